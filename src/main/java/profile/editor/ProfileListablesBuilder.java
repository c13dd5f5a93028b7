/*
 * Fills the address section of the profile editor: invoked with a ListablesBuilder, it appends
 * items to that builder's items list in display order and returns Unit. The fragment supplies
 * strings and the business flag, and the address model supplies each field's starting text. A
 * header always comes first, then either a checkbox holding addressPresent for business users or a
 * spacer. addressPresent then chooses between post-box fields and a full address with country,
 * zip, city, street and house details. For business users, several fields carry a required-field
 * ErrorMessage built on one of InputValidator's non-empty checks.
 */
package profile.editor;

import hu.renvolio.android.R;
import listables.ListablesBuilder;

import app.inputs.DoubleInputValue;
import app.inputs.IdItem;
import app.profile2.AddressInfoPresentationModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import sectionheader.BillingSectionHeaderItem;

import placeholder.PlaceholderItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.domain.model.CountryCode;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment;

import kotlin.text.StringsKt;

import form.ErrorMessage;
import form.InputState;

import ui.adapter.SingleCheckboxPresentationModel;

import singleinput.InputItem;
import countryselect.CountrySelectItem;

import android.text.InputFilter;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ProfileListablesBuilder extends Lambda implements Function1 {
  public final ProfileEditorFragment fragment;
  public final boolean addressPresent;
  public final AddressInfoPresentationModel profile;

  public ProfileListablesBuilder(ProfileEditorFragment fragment, boolean addressPresent, AddressInfoPresentationModel profile) {
    super(1);
    this.fragment = fragment;
    this.addressPresent = addressPresent;
    this.profile = profile;
  }

  @Override
  public final Object invoke(Object paramObject) {
    // Casts the argument, so invoking with anything but a ListablesBuilder throws
    // ClassCastException. Items go straight onto its list, so anything already there stays ahead
    // of this section.
    ArrayList arrayList = ((ListablesBuilder)paramObject).items;
    BillingSectionHeaderItem item = new BillingSectionHeaderItem(R.string.profile_address_section, true, 48.0F, 0.0F, null, 0, 56);
    arrayList.add(item);
    if (this.fragment.isBusiness()) {
      SingleCheckboxPresentationModel model = new SingleCheckboxPresentationModel();
      model.value = this.addressPresent;
      arrayList.add(model);
    } else {
      arrayList.add(new PlaceholderItem(16));
    }
    // Starts as the empty no-errors list, which non-business fields reuse. It is only overwritten
    // just before its last use (the post box number or the house number), so every earlier
    // fallback stays empty.
    List list4 = CollectionsKt.emptyList();
    String str1;
    String str2;
    if (this.addressPresent) {
      arrayList.add(new InputItem(15, this.profile.postBoxZipCode, R.string.profile_postal_code, new InputState(0, this.fragment.isBusiness(), null, null, null, null, 1021), true));
      arrayList.add(new PlaceholderItem(24));
      str1 = this.profile.postBoxCity;
      String str = str1;
      if (str1.length() == 0) {
        str = this.fragment.getString(R.string.profile_post_box_city);
      }
      arrayList.add(new InputItem(16, str, R.string.profile_city, new InputState(0, false, null, null, null, null, 1021), false));
      arrayList.add(new PlaceholderItem(24));
      // Caps the post box number at 10 characters, and it is the only field in this section given
      // an input filter.
      List list5 = CollectionsKt.listOf(new InputFilter.LengthFilter(10));
      if (this.fragment.isBusiness()) {
        str1 = this.fragment.getString(R.string.profile_field_required);
        list4 = CollectionsKt.listOf(new ErrorMessage(InputValidator.b, str1));
      }
      arrayList.add(new InputItem(14, this.profile.postBoxNumber, R.string.profile_post_box_number, new InputState(0, this.fragment.isBusiness(), null, null, list5, list4, 829), false));
      arrayList.add(new PlaceholderItem(24));
      // Returns early, so the country, street and house fields are never added alongside the
      // post-box fields.
      return Unit.INSTANCE;
    }
    // Shows the selected country's name, falling back to Hungary's name when the profile has no
    // country.
    CountryCode countryCode = this.profile.country;
    if (countryCode != null) {
      str2 = this.fragment.getString(countryCode.getStringRes());
    } else {
      str2 = this.fragment.getString(CountryCode.HUNGARY.getStringRes());
    }
    // The options are every CountryCode in enum order, each resolved through the fragment to its
    // string resource.
    CountryCode[] arrayOfCountryCode = CountryCode.values();
    ArrayList<String> arrayList1 = new ArrayList(arrayOfCountryCode.length);
    int j = arrayOfCountryCode.length;
    for (int i = 0; i < j; i++) {
      String str3 = this.fragment.getString(arrayOfCountryCode[i].getStringRes());
      arrayList1.add(str3);
    }
    arrayList.add(new CountrySelectItem(str2, arrayList1, this.fragment.isBusiness()));
    arrayList.add(new PlaceholderItem(8));
    CountryCode countryCode1 = CountryCode.HUNGARY;
    CountryCode selectedCountry = this.profile.country;
    // Is true when the country is HUNGARY or unset, and is passed as the last InputItem argument
    // of the zip, city and combined street fields.
    boolean bool = true;
    if (selectedCountry != countryCode1 && selectedCountry != null)
      bool = false;
    List list2;
    if (this.fragment.isBusiness()) {
      str2 = this.fragment.getString(R.string.profile_field_required);
      list2 = CollectionsKt.listOf(new ErrorMessage(InputValidator.c, str2));
    } else {
      list2 = list4;
    }
    arrayList.add(new InputItem(4, this.profile.zipCode, R.string.profile_postal_code, new InputState(2, this.fragment.isBusiness(), null, null, null, list2, 892), bool));
    arrayList.add(new PlaceholderItem(24));
    List list3;
    if (this.fragment.isBusiness()) {
      str1 = this.fragment.getString(R.string.profile_field_required);
      list3 = CollectionsKt.listOf(new ErrorMessage(InputValidator.d, str1));
    } else {
      list3 = list4;
    }
    // In the other InputStates the second argument is plain isBusiness, but the city's is true
    // only for business users whose country is not HUNGARY. For example, a business profile in
    // HUNGARY gets false here, while its zip still gets true.
    boolean bool5 = this.fragment.isBusiness() && selectedCountry != countryCode1;
    arrayList.add(new InputItem(5, this.profile.city, R.string.profile_city, new InputState(0, bool5, null, null, null, list3, 893), bool));
    arrayList.add(new PlaceholderItem(24));
    // When the country is not HUNGARY, street name and street type get separate inputs, and each
    // has its own required-field check for business users.
    if (selectedCountry != countryCode1) {
      List list5;
      if (this.fragment.isBusiness()) {
        str1 = this.fragment.getString(R.string.profile_field_required);
        list5 = CollectionsKt.listOf(new ErrorMessage(InputValidator.e, str1));
      } else {
        list5 = list4;
      }
      arrayList.add(new InputItem(7, this.profile.streetName, R.string.profile_street_name, new InputState(0, this.fragment.isBusiness(), null, null, null, list5, 893), false));
      arrayList.add(new PlaceholderItem(24));
      List list6;
      if (this.fragment.isBusiness()) {
        str1 = this.fragment.getString(R.string.profile_field_required);
        list6 = CollectionsKt.listOf(new ErrorMessage(InputValidator.f, str1));
      } else {
        list6 = list4;
      }
      arrayList.add(new InputItem(8, this.profile.streetType, R.string.profile_street_type, new InputState(0, this.fragment.isBusiness(), null, null, null, list6, 893), false));
    } else {
      // Hungarian addresses show the street name and type in a single field
      String streetName = this.profile.streetName;
      // Joins the untrimmed name and type with a space, unless the trimmed name is "." or both
      // trimmed parts are empty. For example, "Main" and "street" give "Main street", " " and ""
      // give an empty field, and "" with "street" gives " street".
      if (!Intrinsics.areEqual(StringsKt.trim((CharSequence) streetName).toString(), ".") && (StringsKt.trim((CharSequence) streetName).toString().length() != 0 || StringsKt.trim((CharSequence) this.profile.streetType).toString().length() != 0)) {
        str1 = streetName + ' ' + this.profile.streetType;
      } else {
        str1 = new String();
      }
      List list7;
      if (this.fragment.isBusiness()) {
        String str = this.fragment.getString(R.string.profile_field_required);
        list7 = CollectionsKt.listOf(new ErrorMessage(InputValidator.h, str));
      } else {
        list7 = list4;
      }
      arrayList.add(new InputItem(6, str1, R.string.profile_street_name, new InputState(0, this.fragment.isBusiness(), null, null, null, list7, 893), bool));
    }
    // House number and staircase share one IdItem with two InputStates, and only the first one,
    // the house number, gets the required-field errors for business users.
    DoubleInputValue doubleInputValue = new DoubleInputValue(this.profile.houseNumber, this.profile.staircase);
    if (this.fragment.isBusiness()) {
      String str = this.fragment.getString(R.string.profile_field_required);
      list4 = CollectionsKt.listOf(new ErrorMessage(InputValidator.i, str));
    }
    arrayList.add(new IdItem(9, doubleInputValue, R.string.profile_house_number, R.string.profile_staircase, new InputState(0, this.fragment.isBusiness(), null, null, null, list4, 893), new InputState(0, this.fragment.isBusiness(), null, null, null, null, 1021)));
    DoubleInputValue doubleInputValue1 = new DoubleInputValue(this.profile.floor, this.profile.door);
    // Floor and door are never given error messages, for either kind of user.
    arrayList.add(new IdItem(10, doubleInputValue1, R.string.profile_floor, R.string.profile_door, new InputState(0, this.fragment.isBusiness(), null, null, null, null, 1021), new InputState(0, this.fragment.isBusiness(), null, null, null, null, 1021)));
    return Unit.INSTANCE;
  }
}
