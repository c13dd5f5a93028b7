/*
 * Fills address fields in the profile editor's list and sets up three kinds of row views, with one
 * instance per job and the int caseIndex, fixed when it is built, choosing which branch invoke
 * runs against the shared ProfileEditorFragment. Cases 0 and 1 take an Address and write its
 * postcode, city and (in case 0) country and street into InputItems of the fragment's
 * profileEditorAdapter, found by numeric id, then call notifyDataSetChanged. Case 0 also reshapes
 * the item list when the country moves to or from Hungary, working on a copy that it hands back
 * with setItems. Cases 2 and 3 and the default take an AdapterDelegateViewHolder, attach listeners
 * to views inside its itemView and register a HolderBinder. The adapter is read from the fragment
 * on each call, so while it is null the Address cases change nothing.
 */
package profile.editor;

import hu.renvolio.android.R;
import app.dictation.SwitchLambda;

import kotlin.Unit;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.domain.model.Address;
import hu.renvolio.android.domain.model.CountryCode;
import hu.renvolio.android.ui.common.EonInputLayout;
import hu.renvolio.android.ui.common.EonSpinnerView;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.inputs.DoubleInputValue;
import app.inputs.IdItem;
import app.inputs.InputFocusListener;
import app.inputs.InputTextWatcher;

import kotlin.jvm.functions.Function1;

import recycler.BillingRecyclerAdapter;
import adapter.ListItem;

import countryselect.CountrySelectItem;

import singleinput.InputItem;
import input.TouchListener;

import form.ErrorMessage;
import form.InputState;
import form.ItemType;

import placeholder.PlaceholderItem;

import checkbox.CheckedChangeListener;

import app.cards.HolderBinder;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

/**
 * Extends Kotlin's Lambda with arity 1 and implements Function1, so an instance can be passed
 * wherever a one-argument Kotlin function is expected; the argument type invoke needs depends on
 * caseIndex.
 */
public final class ProfileEditorAddressHandler extends Lambda implements Function1 {
    /**
     * 0 and 1 expect an Address; 2, 3 and every other value expect an AdapterDelegateViewHolder.
     * Passing the other type fails the cast with ClassCastException before any work is done.
     */
    public final int caseIndex;
    /**
     * Supplies the adapter, string resources and listener targets; nothing from it is cached here,
     * so each call sees the fragment's current adapter.
     */
    public final ProfileEditorFragment fragment;

    public ProfileEditorAddressHandler(ProfileEditorFragment profileEditorFragment, int caseIndex) {
        // The 1 passed to Lambda is the function's arity and must match Function1's single
        // argument.
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = profileEditorFragment;
    }

    /**
     * Every path, early exits included, returns Unit.INSTANCE, so callers get no signal whether
     * anything was changed.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        ProfileEditorFragment profileEditorFragment = this.fragment;
        switch (this.caseIndex) {
            // Applies a chosen Address to the main address block. The country select item (id 3),
            // postcode input (id 4) and city input (id 5) must all be present; if any is missing
            // the call returns before the adapter is touched.
            case 0: {
                Address address = (Address) obj;
                Intrinsics.checkNotNullParameter(address, "address");
                BillingRecyclerAdapter billingRecyclerAdapter = profileEditorFragment.profileEditorAdapter;
                // A null adapter, or a null item list, drops to the return at the end of the case
                // with no change.
                if (billingRecyclerAdapter != null) {
                    List currentItems = billingRecyclerAdapter.getItems();
                    if (currentItems != null) {
                        // The shallow copy lets the Hungary branches insert and remove entries
                        // without altering the adapter's own list until setItems below. The item
                        // objects are shared, so updateValue and state changes on them reach the
                        // shown rows directly.
                        ArrayList items = new ArrayList((Collection) currentItems);

                        // Linear search for the first CountrySelectItem with id 3; running off the
                        // end leaves the candidate null, and the instanceof test below turns any
                        // non-match into null as well.
                        Iterator countryIterator = items.iterator();
                        Object countryCandidate;
                        while (true) {
                            if (!countryIterator.hasNext()) {
                                countryCandidate = null;
                                break;
                            }
                            countryCandidate = countryIterator.next();
                            ListItem listItem = (ListItem) countryCandidate;
                            if (listItem instanceof CountrySelectItem && ((ItemType) listItem).getId() == 3) {
                                break;
                            }
                        }
                        CountrySelectItem countrySelectItem =
                                countryCandidate instanceof CountrySelectItem ? (CountrySelectItem) countryCandidate : null;
                        if (countrySelectItem == null) {
                            return result;
                        }

                        // Same search for the postcode input; only an InputItem counts, and if ids
                        // repeat the first match wins.
                        Iterator postcodeIterator = items.iterator();
                        Object postcodeCandidate;
                        while (true) {
                            if (!postcodeIterator.hasNext()) {
                                postcodeCandidate = null;
                                break;
                            }
                            postcodeCandidate = postcodeIterator.next();
                            ListItem listItem = (ListItem) postcodeCandidate;
                            if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 4) {
                                break;
                            }
                        }
                        InputItem postcodeItem =
                                postcodeCandidate instanceof InputItem ? (InputItem) postcodeCandidate : null;
                        if (postcodeItem == null) {
                            return result;
                        }

                        // Same search for the city input, id 5.
                        Iterator cityIterator = items.iterator();
                        Object cityCandidate;
                        while (true) {
                            if (!cityIterator.hasNext()) {
                                cityCandidate = null;
                                break;
                            }
                            cityCandidate = cityIterator.next();
                            ListItem listItem = (ListItem) cityCandidate;
                            if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 5) {
                                break;
                            }
                        }
                        InputItem cityItem = cityCandidate instanceof InputItem ? (InputItem) cityCandidate : null;
                        if (cityItem == null) {
                            return result;
                        }

                        // A null country code skips the whole country block, so the list keeps its
                        // shape and countryName, but city and street below still apply.
                        CountryCode countryCode = address.getCountryCode();
                        // Kept for the city updates further down; item 5 is only given new values
                        // in this method and never replaced, so this stays the state of the listed
                        // city row.
                        InputState cityState = cityItem.state;
                        if (countryCode != null) {
                            CountryCode hungary = CountryCode.HUNGARY;
                            // Hungary makes the city read-only and turns the picker on for both
                            // city and postcode; any other country makes the city typeable and
                            // turns both pickers off. Example: HUNGARY gives editable false and
                            // pickerEnabled true twice.
                            cityState.editable = address.getCountryCode() != hungary;
                            cityItem.pickerEnabled = address.getCountryCode() == hungary;
                            postcodeItem.pickerEnabled = address.getCountryCode() == hungary;
                            // Change is detected by comparing localized display names, not codes:
                            // the new country's name against the countryName stored in the item.
                            // Picking the same country again matches and skips any restructure.
                            String string = profileEditorFragment.getString(address.getCountryCode().getStringRes());
                            Intrinsics.checkNotNullExpressionValue(string, "getString(address.countryCode.stringRes)");
                            if (!Intrinsics.areEqual(countrySelectItem.countryName, string)) {
                                // If the stored name is Hungary's, the new, different country is
                                // not Hungary, which selects the first branch; otherwise the
                                // second branch runs only when the new name is Hungary's, and a
                                // switch between two non-Hungarian countries reshapes nothing.
                                String hungaryName = profileEditorFragment.getString(hungary.getStringRes());
                                Intrinsics.checkNotNullExpressionValue(hungaryName, "getString(CountryCode.HUNGARY.stringRes)");
                                if (Intrinsics.areEqual(countrySelectItem.countryName, hungaryName)) {
                                    // Country changed away from Hungary: clear items 4 and 5, replace item 6
                                    // with items 7, 16 and 8, and reset items 9 and 10
                                    Iterator clearPostcodeIterator = items.iterator();
                                    Object clearPostcodeCandidate;
                                    while (true) {
                                        if (!clearPostcodeIterator.hasNext()) {
                                            clearPostcodeCandidate = null;
                                            break;
                                        }
                                        clearPostcodeCandidate = clearPostcodeIterator.next();
                                        ListItem listItem = (ListItem) clearPostcodeCandidate;
                                        if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 4) {
                                            break;
                                        }
                                    }
                                    InputItem clearedPostcodeItem = clearPostcodeCandidate instanceof InputItem
                                            ? (InputItem) clearPostcodeCandidate : null;
                                    // Unlike the lookups at the top, a missing item here is
                                    // skipped rather than ending the call.
                                    if (clearedPostcodeItem != null) {
                                        // Emptied so the postcode and city chosen under the
                                        // previous country do not remain on the rows.
                                        clearedPostcodeItem.updateValue("");
                                    }

                                    Iterator clearCityIterator = items.iterator();
                                    Object clearCityCandidate;
                                    while (true) {
                                        if (!clearCityIterator.hasNext()) {
                                            clearCityCandidate = null;
                                            break;
                                        }
                                        clearCityCandidate = clearCityIterator.next();
                                        ListItem listItem = (ListItem) clearCityCandidate;
                                        if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 5) {
                                            break;
                                        }
                                    }
                                    InputItem clearedCityItem = clearCityCandidate instanceof InputItem
                                            ? (InputItem) clearCityCandidate : null;
                                    if (clearedCityItem != null) {
                                        clearedCityItem.updateValue("");
                                    }

                                    // Counts positions to find where input 6 sits, so the
                                    // replacement rows go into the same slot.
                                    Iterator streetIndexIterator = items.iterator();
                                    int streetIndex = 0;
                                    while (true) {
                                        if (!streetIndexIterator.hasNext()) {
                                            streetIndex = -1;
                                            break;
                                        }
                                        ListItem listItem = (ListItem) streetIndexIterator.next();
                                        if (listItem instanceof InputItem && ((InputItem) listItem).id == 6) {
                                            break;
                                        }
                                        streetIndex++;
                                    }
                                    // Removing first and then addAll at the same index puts 7, 16
                                    // and 8 where 6 was, in that order, shifting later items.
                                    // Example: 6 at position 5 gives 7 at 5, the placeholder at 6,
                                    // 8 at 7, and the former position-6 item moves to 8.
                                    items.remove(streetIndex);
                                    String string2 = profileEditorFragment.getString(R.string.profile_field_required);
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.profi…itor_empty_error_message)");
                                    // Each new required input starts empty, with its own
                                    // ErrorMessage built from the profile_field_required text.
                                    List errors = kotlin.collections.CollectionsKt.listOf(new ErrorMessage(PartnerChangingViewState.FIRST, string2));
                                    InputState inputState = new InputState(0, false, null, null, null, errors, 895);
                                    InputItem firstInputItem = new InputItem(7, "", R.string.profile_street_name, inputState, false);
                                    PlaceholderItem placeholderItem = new PlaceholderItem(16);
                                    String string3 = profileEditorFragment.getString(R.string.profile_field_required);
                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.profi…itor_empty_error_message)");
                                    List secondErrors = kotlin.collections.CollectionsKt.listOf(new ErrorMessage(PartnerChangingViewState.SECOND, string3));
                                    InputState secondInputState = new InputState(0, false, null, null, null, secondErrors, 895);
                                    items.addAll(streetIndex, (Collection) kotlin.collections.CollectionsKt.listOf(new ListItem[]{firstInputItem, placeholderItem,
                                            new InputItem(8, "", R.string.profile_street_type, secondInputState, false)}));

                                    // Input 9 is located by position so it can be replaced in
                                    // place with set, keeping the list order.
                                    Iterator firstIdIterator = items.iterator();
                                    int firstIdIndex = 0;
                                    while (true) {
                                        if (!firstIdIterator.hasNext()) {
                                            firstIdIndex = -1;
                                            break;
                                        }
                                        ListItem listItem = (ListItem) firstIdIterator.next();
                                        if (listItem instanceof IdItem && ((IdItem) listItem).id == 9) {
                                            break;
                                        }
                                        firstIdIndex++;
                                    }
                                    String string4 = profileEditorFragment.getString(R.string.profile_field_required);
                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.profi…itor_empty_error_message)");
                                    List thirdErrors = kotlin.collections.CollectionsKt.listOf(new ErrorMessage(PartnerChangingViewState.THIRD, string4));
                                    InputState thirdInputState = new InputState(0, false, null, null, null, thirdErrors, 895);
                                    // Replaced with a fresh IdItem holding two empty values under
                                    // the house number and staircase labels, carrying a
                                    // required-field error.
                                    items.set(firstIdIndex, new IdItem(9, new DoubleInputValue(new String(), new String()), R.string.profile_house_number, R.string.profile_staircase, thirdInputState, 32));

                                    // Input 10 is replaced the same way under the floor and door
                                    // labels, but with null where 9 had an error state, so it
                                    // starts with no error.
                                    Iterator secondIdIterator = items.iterator();
                                    int secondIdIndex = 0;
                                    while (true) {
                                        if (!secondIdIterator.hasNext()) {
                                            secondIdIndex = -1;
                                            break;
                                        }
                                        ListItem listItem = (ListItem) secondIdIterator.next();
                                        if (listItem instanceof IdItem && ((IdItem) listItem).id == 10) {
                                            break;
                                        }
                                        secondIdIndex++;
                                    }
                                    items.set(secondIdIndex, new IdItem(10, new DoubleInputValue(new String(), new String()), R.string.profile_floor, R.string.profile_door, null, 48));
                                } else if (string.equals(hungaryName)) {
                                    // Country changed to Hungary: remove items 7 and 16 and replace item 8 with item 6
                                    Iterator firstInputIterator = items.iterator();
                                    int firstInputIndex = 0;
                                    while (true) {
                                        if (!firstInputIterator.hasNext()) {
                                            firstInputIndex = -1;
                                            break;
                                        }
                                        ListItem listItem = (ListItem) firstInputIterator.next();
                                        if (listItem instanceof InputItem && ((InputItem) listItem).id == 7) {
                                            break;
                                        }
                                        firstInputIndex++;
                                    }
                                    // The second remove at the same index drops whatever followed
                                    // item 7. With the order the other branch builds, that is
                                    // placeholder 16, which leaves item 8 at this index for the
                                    // set to overwrite with input 6. Example: 7, 16, 8 at 5, 6, 7
                                    // becomes 6 at 5. Items 9 and 10 are not touched in this
                                    // direction.
                                    items.remove(firstInputIndex);
                                    items.remove(firstInputIndex);
                                    String string4 = profileEditorFragment.getString(R.string.profile_field_required);
                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.profi…itor_empty_error_message)");
                                    List fourthErrors = kotlin.collections.CollectionsKt.listOf(new ErrorMessage(PartnerChangingViewState.FOURTH, string4));
                                    InputState fourthInputState = new InputState(0, false, null, null, null, fourthErrors, 895);
                                    // The new input 6 starts empty with its own required-field
                                    // error; the street value, if any, is written into it further
                                    // down.
                                    items.set(firstInputIndex, new InputItem(6, "", R.string.profile_street_name, fourthInputState, true));
                                }
                            }
                            // Stored after any restructure so the next call compares against the
                            // country just applied; it is rewritten whenever a code is present,
                            // even if unchanged.
                            countrySelectItem.countryName = profileEditorFragment.getString(address.getCountryCode().getStringRes());
                        }
                        // A city sets both postcode and city values and clears each field's
                        // errorMessage and validationError, so errors left from earlier input
                        // disappear once a city is picked.
                        if (address.getCity() != null) {
                            postcodeItem.updateValue(address.getCity().getPostcode());
                            InputState postcodeState = postcodeItem.state;
                            postcodeState.errorMessage = null;
                            postcodeState.validationError = null;
                            cityItem.updateValue(address.getCity().getName());
                            cityState.errorMessage = null;
                            cityState.validationError = null;
                        }
                        if (address.getStreet() != null) {
                            // Item 6 is searched for again rather than kept from earlier, because
                            // the branches above may have removed it or added a new one.
                            Iterator streetIterator = items.iterator();
                            Object streetCandidate;
                            while (true) {
                                if (!streetIterator.hasNext()) {
                                    streetCandidate = null;
                                    break;
                                }
                                streetCandidate = streetIterator.next();
                                ListItem listItem = (ListItem) streetCandidate;
                                // Searched after any restructure above, so item 6 is found only if
                                // it is still in the list. When it is missing, the street value is
                                // skipped, and the list changes made above are still handed to the
                                // adapter.
                                if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 6) {
                                    break;
                                }
                            }
                            InputItem streetItem = streetCandidate instanceof InputItem ? (InputItem) streetCandidate : null;
                            if (streetItem != null) {
                                // The street is written as its toString() result, and that field's
                                // errors are cleared as for postcode and city.
                                streetItem.updateValue(address.getStreet().toString());
                                InputState streetState = streetItem.state;
                                streetState.errorMessage = null;
                                streetState.validationError = null;
                            }
                        }
                        // The edited copy replaces the adapter's list here; without this the
                        // inserted and removed rows would never reach the adapter.
                        BillingRecyclerAdapter billingRecyclerAdapter2 = profileEditorFragment.profileEditorAdapter;
                        if (billingRecyclerAdapter2 != null) {
                            billingRecyclerAdapter2.setItems(items);
                        }
                        RecyclerView.Adapter adapter = profileEditorFragment.profileEditorAdapter;
                        if (adapter != null) {
                            // The only change notice sent, covering value edits and structural
                            // edits alike, so every row is rebound.
                            adapter.notifyDataSetChanged();
                        }
                        return result;
                    }
                }
                return result;
            }

            // Fills a second address block from the address's city only: postcode input id 15 and
            // city input id 16. Country and street are ignored, and the adapter's own list is
            // edited in place, so no copy or setItems is needed.
            case 1: {
                Address address = (Address) obj;
                Intrinsics.checkNotNullParameter(address, "address");
                // With no city nothing changes and the adapter is not notified.
                if (address.getCity() != null) {
                    BillingRecyclerAdapter billingRecyclerAdapter = profileEditorFragment.profileEditorAdapter;
                    List list = billingRecyclerAdapter != null ? billingRecyclerAdapter.getItems() : null;
                    if (list != null) {
                        // Iterated twice; the same list backs both searches and the later edits.
                        Iterable iterable = (Iterable) list;
                        Iterator postcodeIterator = iterable.iterator();
                        Object postcodeCandidate;
                        while (true) {
                            if (!postcodeIterator.hasNext()) {
                                postcodeCandidate = null;
                                break;
                            }
                            postcodeCandidate = postcodeIterator.next();
                            ListItem listItem = (ListItem) postcodeCandidate;
                            if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 15) {
                                break;
                            }
                        }
                        InputItem postcodeItem =
                                postcodeCandidate instanceof InputItem ? (InputItem) postcodeCandidate : null;
                        if (postcodeItem == null) {
                            return result;
                        }
                        Iterator cityIterator = iterable.iterator();
                        Object cityCandidate;
                        while (true) {
                            if (!cityIterator.hasNext()) {
                                cityCandidate = null;
                                break;
                            }
                            cityCandidate = cityIterator.next();
                            ListItem listItem = (ListItem) cityCandidate;
                            // The InputItem test matters: after case 0's non-Hungary branch the
                            // same adapter list also holds PlaceholderItem 16, which must not be
                            // taken as the city input.
                            if (listItem instanceof InputItem && ((ItemType) listItem).getId() == 16) {
                                break;
                            }
                        }
                        InputItem cityItem = cityCandidate instanceof InputItem ? (InputItem) cityCandidate : null;
                        if (cityItem == null) {
                            return result;
                        }
                        // Both items must exist before either is written, so a missing city input
                        // leaves the postcode untouched too.
                        postcodeItem.updateValue(address.getCity().getPostcode());
                        InputState postcodeState = postcodeItem.state;
                        postcodeState.errorMessage = null;
                        postcodeState.validationError = null;
                        cityItem.updateValue(address.getCity().getName());
                        InputState cityState = cityItem.state;
                        cityState.errorMessage = null;
                        cityState.validationError = null;
                        RecyclerView.Adapter adapter = profileEditorFragment.profileEditorAdapter;
                        if (adapter != null) {
                            // Required because updateValue and the state changes alone send no
                            // change notice to the adapter.
                            adapter.notifyDataSetChanged();
                        }
                        return result;
                    }
                }
                return result;
            }

            // Sets up the row holding sameAddressCheckBox: its check-change listener gets both the
            // holder and the fragment, and HolderBinder with selector 17 is registered through
            // bind.
            case 2: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
                // Fails fast on a null holder before any view lookup, as the Address cases do on
                // their argument.
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                ((CheckBox) holder.itemView.findViewById(R.id.sameAddressCheckBox)).setOnCheckedChangeListener(new CheckedChangeListener(holder, profileEditorFragment));
                holder.bind(new HolderBinder(holder, 17));
                return result;
            }

            // Sets up a single-input row: focus and text listeners on singleInputLayout take the
            // holder with selector 2, and two touch listeners, on the inner edit text and on
            // inputLayoutClickOverlay, take the fragment and holder with selectors 0 and 1.
            case 3: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                View view = holder.itemView;
                ((EonInputLayout) view.findViewById(R.id.singleInputLayout)).setFocusChangeListener(new InputFocusListener(holder, 2));
                ((EonInputLayout) view.findViewById(R.id.singleInputLayout)).addTextChangedListener(new InputTextWatcher(holder, 2));
                ((AppCompatEditText) ((EonInputLayout) view.findViewById(R.id.singleInputLayout)).findCachedViewById(R.id.inputLayoutEditText))
                        .setOnTouchListener(new TouchListener(profileEditorFragment, holder, 0));
                // The overlay gets its own touch listener, separate from the edit text's, with
                // selector 1.
                view.findViewById(R.id.inputLayoutClickOverlay).setOnTouchListener(new TouchListener(profileEditorFragment, holder, 1));
                // Registered after the listeners; HolderBinder here uses selector 24's neighbour
                // 19, distinct from the other row kinds.
                holder.bind(new HolderBinder(holder, 19));
                return result;
            }

            // Any caseIndex other than 0 to 3 lands here and treats the argument as a holder for a
            // spinner row.
            default: {
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                View view = holder.itemView;
                ((EonSpinnerView) view.findViewById(R.id.spinnerView)).setOnItemSelectedListener(new SwitchLambda(17, holder, profileEditorFragment));
                ((AppCompatSpinner) ((EonSpinnerView) view.findViewById(R.id.spinnerView)).findCachedView(R.id.spinner_eon_spinner))
                        .setOnTouchListener(new TouchListener(holder, profileEditorFragment, 2));
                // Registers HolderBinder with selector 24 for this row kind, after both spinner
                // listeners are attached.
                holder.bind(new HolderBinder(holder, 24));
                return result;
            }
        }
    }
}
