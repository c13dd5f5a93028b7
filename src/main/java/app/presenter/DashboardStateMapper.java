/*
 * Maps loaded data into dashboard presentation values through one function class whose kind field
 * picks the behaviour, exposed as two shared single-argument instances. Kind 0 wraps a list into
 * BannerItems, and any other kind turns Contacts into a PhoneContactsPresentationModel. The
 * contacts path keeps only customer-service phone contacts and takes the first non-empty mobile
 * and the first non-empty landline among them. Each becomes a titled phone number entry, mobile
 * first. Opening hours come from the first such contact, falling back to always-closed hours.
 */
package app.presenter;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Contacts;
import hu.renvolio.android.domain.model.EverydayOpenHours;
import hu.renvolio.android.domain.model.PhoneContact;

import kotlin.collections.CollectionsKt;
import app.billing.adapter.BannerItems;
import app.contacts.presentation.ContactsPhoneNumberModel;
import app.contacts.presentation.PhoneContactsPresentationModel;
import app.contacts.presentation.TitleResIdModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DashboardStateMapper extends Lambda implements Function1
{
    /**
     * Selects the branch in invoke: 0 for banners, every other value for contacts.
     */
    public final int kind;

    public DashboardStateMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) 
    {
        switch (kind) 
        {
            case 0:
            {
                List items = (List)value;
                Intrinsics.checkNotNullParameter(items, "it");
                return new BannerItems(items);
            }
            default:
            {
                Contacts contacts = (Contacts)value;
                Intrinsics.checkNotNullParameter(contacts, "contacts");

                Iterable<PhoneContact> phoneContacts = contacts.getPhoneContacts();
                List<PhoneContact> customerServiceContacts = new ArrayList<>();

                for (PhoneContact phoneContact : phoneContacts) {
                    if (phoneContact.getCaseType() == PhoneContact.CaseType.CUSTOMER_SERVICE) {
                        customerServiceContacts.add(phoneContact);
                    }
                }
                // An empty filtered list becomes null, so the lookups below go straight to their
                // no-data results.
                if (customerServiceContacts.isEmpty()) {
                    customerServiceContacts = null;
                }

                List phoneNumbers = new ArrayList();

                String mobile = null;
                if (customerServiceContacts != null) {
                    // Contacts are scanned in order and the first one with a non-empty mobile
                    // wins, even if an earlier contact had only a landline.
                    for (PhoneContact phoneContact : customerServiceContacts) {
                        if (phoneContact.getMobile().length() > 0) {
                            mobile = phoneContact.getMobile();
                            break;
                        }
                    }
                }

                String phone = null;
                if (customerServiceContacts != null) {
                    for (PhoneContact phoneContact : customerServiceContacts) {
                        if (phoneContact.getPhone().length() > 0) {
                            phone = phoneContact.getPhone();
                            break;
                        }
                    }
                }

                TitleResIdModel titleModel;
                if (mobile != null) {

                    String formattedMobile;
                    titleModel = new TitleResIdModel(R.string.contacts_mobile_title);
                    // Strip the known mobile prefix and separate the digit groups with spaces
                    if(!StringsKt.startsWith(mobile, "06-20", false)){ if(!StringsKt.startsWith(mobile, "06-30", false)){ if(!StringsKt.startsWith(mobile, "06-70", false)){ formattedMobile = " ";} else{ formattedMobile = StringsKt.replace(StringsKt.removePrefix(mobile, "06-70"), "-", " ", false);}} else{ formattedMobile = StringsKt.replace(StringsKt.removePrefix(mobile, "06-30"), "-", " ", false);}} else{ formattedMobile = StringsKt.replace(StringsKt.removePrefix(mobile, "06-20"), "-", " ", false);}
                        // For example, "06-30-123-4567" loses the "06-30" prefix and becomes " 123
                        // 4567", which is added under the mobile title.
                        phoneNumbers.add(new ContactsPhoneNumberModel(titleModel, formattedMobile));
                }

                if (phone != null) 
                {
                    titleModel = new TitleResIdModel(R.string.contacts_phone_title);
                    // Every hyphen becomes a space, so "1-234-5678" is shown as "1 234 5678".
                    String formattedPhone = StringsKt.replace(phone, "-", " ", false);
                    phoneNumbers.add(new ContactsPhoneNumberModel(titleModel, formattedPhone));
                }

                EverydayOpenHours openHours = null;
                PhoneContact phoneContact;
                if (customerServiceContacts != null) 
                {
                    // Opening hours come from the first customer-service contact only, even if
                    // that contact's numbers were empty and skipped above.
                    phoneContact = (PhoneContact) CollectionsKt.firstOrNull(customerServiceContacts);
                    if (phoneContact != null) 
                    {
                        openHours = phoneContact.getOpenHours();
                    }
                }
                // Covers both the case of no customer-service contacts and the case of a first
                // contact without hours, falling back to always-closed hours.
                if (openHours == null) {
                    openHours = EverydayOpenHours.Companion.alwaysClosed();
                }
                return new PhoneContactsPresentationModel(openHours, phoneNumbers);
            }
        }
    }

    /**
     * Shared instances: bannersMapper runs kind 0 and contactsMapper runs kind 1, and both take
     * one argument.
     */
    public static final DashboardStateMapper bannersMapper = new DashboardStateMapper(1, 0);
    public static final DashboardStateMapper contactsMapper = new DashboardStateMapper(1, 1);
}
