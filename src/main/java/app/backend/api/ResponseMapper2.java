/*
 * Converts network response objects into domain values, one mapping per shared instance. Each
 * static constant fixes an index, and invoke switches on that index to cast its single argument to
 * the matching response type and build the result. Most mappings copy lists element by element
 * through per-item conversion methods. A few apply rules of their own: picking previous-bills
 * messages, reading the legal-agreement flag, assembling outage addresses and comparing app
 * versions. An argument of the wrong type fails at the cast with ClassCastException, and every
 * branch rejects a null argument through its parameter check.
 */
package app.backend.api;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import hu.renvolio.android.data.network.model.RetCodes;
import hu.renvolio.android.data.network.model.billing.InvoicesNetworkModel;
import hu.renvolio.android.data.network.model.billing.InvoicesResponse;
import hu.renvolio.android.data.network.model.billing.OpenItemsResponse;
import hu.renvolio.android.data.network.model.billing.PaymentStatusCheckResponse;
import hu.renvolio.android.data.network.model.billing.PaymentStatusNetworkModel;
import hu.renvolio.android.data.network.model.contacts.ContactsResult;
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementResponse;
import hu.renvolio.android.data.network.model.message.BannerNetworkModel;
import hu.renvolio.android.data.network.model.message.GetBannerResponse;
import hu.renvolio.android.data.network.model.message.MessageNetworkModel;
import hu.renvolio.android.data.network.model.message.OutageMessageNetworkModel;
import hu.renvolio.android.data.network.model.message.OutageMessageResponse;
import hu.renvolio.android.data.network.model.message.SystemMessageNetworkModel;
import hu.renvolio.android.data.network.model.message.SystemMessageResponse;
import hu.renvolio.android.data.network.model.meter.MeterDateNetworkModel;
import hu.renvolio.android.data.network.model.meter.MeterDateResult;
import hu.renvolio.android.data.network.model.meter.MeterReadResult;
import hu.renvolio.android.data.network.model.meter.PreviousMeterValuesResult;
import hu.renvolio.android.data.network.model.notification.NotificationSettingsItemNetworkModel;
import hu.renvolio.android.data.network.model.notification.NotificationSettingsResponse;
import hu.renvolio.android.data.network.model.partner.MarketingResponse;
import hu.renvolio.android.data.network.model.partner.PinCodeResponse;
import hu.renvolio.android.data.network.model.partner.PostCodeNetworkModel;
import hu.renvolio.android.data.network.model.partner.PostCodeResponse;
import hu.renvolio.android.data.network.model.partner.StreetNetworkModel;
import hu.renvolio.android.data.network.model.partner.StreetResponse;
import hu.renvolio.android.data.network.model.premise.PremiseResult;
import hu.renvolio.android.data.network.model.recaptcha.RecaptchaVerificationResponse;
import hu.renvolio.android.data.network.model.session.SessionResult;
import hu.renvolio.android.data.network.model.version.VersionNetworkModel;
import hu.renvolio.android.data.network.model.version.VersionResult;
import hu.renvolio.android.domain.model.Banner;
import hu.renvolio.android.domain.model.Invoices;
import hu.renvolio.android.domain.model.LegalAgreement;
import hu.renvolio.android.domain.model.OutageMessage;
import hu.renvolio.android.domain.model.OutageMessageStatus;
import hu.renvolio.android.domain.model.PinCode;
import hu.renvolio.android.domain.model.PreviousBillsMessage;
import hu.renvolio.android.domain.model.ServiceType;
import hu.renvolio.android.domain.model.SystemMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Extends Lambda and implements Function1, so each constant can be used wherever a one-argument
 * Kotlin function is accepted.
 */
public final class ResponseMapper2 extends Lambda implements Function1 {

    public static final ResponseMapper2 RECAPTCHA_RESULT = new ResponseMapper2(1, 0);

    public static final ResponseMapper2 INVOICES = new ResponseMapper2(1, 1);

    public static final ResponseMapper2 OPEN_ITEMS = new ResponseMapper2(1, 2);

    public static final ResponseMapper2 PAYMENT_STATUSES = new ResponseMapper2(1, 3);

    public static final ResponseMapper2 CONTACTS = new ResponseMapper2(1, 4);

    public static final ResponseMapper2 METER_DATES = new ResponseMapper2(1, 5);

    public static final ResponseMapper2 PREVIOUS_METER_VALUES = new ResponseMapper2(1, 6);

    public static final ResponseMapper2 METER_READ = new ResponseMapper2(1, 7);

    public static final ResponseMapper2 PREMISE = new ResponseMapper2(1, 8);

    public static final ResponseMapper2 LEGAL_AGREEMENT = new ResponseMapper2(1, 9);

    public static final ResponseMapper2 BANNERS = new ResponseMapper2(1, 10);

    public static final ResponseMapper2 NOTIFICATION_SETTINGS = new ResponseMapper2(1, 11);

    public static final ResponseMapper2 OUTAGE_MESSAGES = new ResponseMapper2(1, 12);

    public static final ResponseMapper2 SYSTEM_MESSAGES = new ResponseMapper2(1, 13);

    /**
     * Index 14 runs the same code as index 11, so NOTIFICATION_SETTINGS and
     * NOTIFICATION_SETTINGS_ALT give identical results.
     */
    public static final ResponseMapper2 NOTIFICATION_SETTINGS_ALT = new ResponseMapper2(1, 14);

    public static final ResponseMapper2 SESSION = new ResponseMapper2(1, 15);

    public static final ResponseMapper2 CITIES = new ResponseMapper2(1, 16);

    public static final ResponseMapper2 MARKETING_DATA = new ResponseMapper2(1, 17);

    public static final ResponseMapper2 PIN_CODE = new ResponseMapper2(1, 18);

    public static final ResponseMapper2 STREETS = new ResponseMapper2(1, 19);

    /**
     * MARKETING_DATA_ALT (20) repeats MARKETING_DATA (17), and PIN_CODE_ALT (21) below repeats
     * PIN_CODE (18), branch for branch.
     */
    public static final ResponseMapper2 MARKETING_DATA_ALT = new ResponseMapper2(1, 20);

    public static final ResponseMapper2 PIN_CODE_ALT = new ResponseMapper2(1, 21);

    /**
     * VERSION_CHECK has no case label of its own, so index 22 is handled by the default branch.
     */
    public static final ResponseMapper2 VERSION_CHECK = new ResponseMapper2(1, 22);
    /**
     * Selects the branch in invoke. It is final, so each instance always performs the same
     * mapping, and any index outside 0 to 21 falls to the version check.
     */
    public final int index;

    /**
     * The first argument is passed to Lambda as the function's arity, which is 1 for every
     * constant here; the second becomes index.
     */
    public ResponseMapper2(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.index) {
            case 0:
                RecaptchaVerificationResponse recaptchaVerificationResponse = (RecaptchaVerificationResponse) p0;
                Intrinsics.checkNotNullParameter(recaptchaVerificationResponse, "it");
                // Returns isHuman boxed as a Boolean and reads nothing else from the response.
                return Boolean.valueOf(recaptchaVerificationResponse.isHuman());
            case 1:
                InvoicesResponse invoicesResponse = (InvoicesResponse) p0;
                Intrinsics.checkNotNullParameter(invoicesResponse, "it");
                Iterable<InvoicesNetworkModel> results = invoicesResponse.getInvoices().getResults();
                // collectionSizeOrDefault presizes the list with the collection's size, or 10 when
                // results is not a Collection. Invoices are converted through toInvoice and keep
                // their server order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
                Iterator<InvoicesNetworkModel> it = results.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().toInvoice());
                }
                // first message that refers to previous bills
                MessageNetworkModel previousBillsModel = null;
                // Scanning stops at the first message whose code is either previous-bills code, so
                // later matches are ignored. With no match, previousBillsModel stays null and no
                // PreviousBillsMessage is built.
                Iterator<MessageNetworkModel> it2 = invoicesResponse.getMessages().getResults().iterator();
                while (it2.hasNext()) {
                    MessageNetworkModel messageNetworkModel = it2.next();
                    if (Intrinsics.areEqual(messageNetworkModel.getCode(), RetCodes.INSTANCE.getRETCODE_PREVIOUS_BILLS_WW())
                            || Intrinsics.areEqual(messageNetworkModel.getCode(), RetCodes.INSTANCE.getRETCODE_PREVIOUS_BILLS_XX())) {
                        previousBillsModel = messageNetworkModel;
                        break;
                    }
                }
                // The top-level message is kept only when retCode equals RETCODE_FOREIGN_SERVICE;
                // any other retCode gives null.
                String foreignServiceMessage = Intrinsics.areEqual(invoicesResponse.getRetCode(), RetCodes.INSTANCE.getRETCODE_FOREIGN_SERVICE()) ? invoicesResponse.getMessage() : null;
                PreviousBillsMessage previousBillsMessage = null;
                if (previousBillsModel != null) {
                    // The message id is carried only for the WW code. A message matched by the XX
                    // code keeps its text but gets a null id.
                    previousBillsMessage = new PreviousBillsMessage(previousBillsModel.getMessage(), Intrinsics.areEqual(previousBillsModel.getCode(), RetCodes.INSTANCE.getRETCODE_PREVIOUS_BILLS_WW()) ? previousBillsModel.getId() : null);
                }
                return new Invoices(foreignServiceMessage, previousBillsMessage, arrayList);
            case 2:
                OpenItemsResponse openItemsResponse = (OpenItemsResponse) p0;
                Intrinsics.checkNotNullParameter(openItemsResponse, "it");
                // Conversion is left entirely to the response's own toOpenItems.
                return openItemsResponse.toOpenItems();
            case 3:
                PaymentStatusCheckResponse paymentStatusCheckResponse = (PaymentStatusCheckResponse) p0;
                Intrinsics.checkNotNullParameter(paymentStatusCheckResponse, "it");
                // Each payment status is converted in order through toPaymentStatus, and an empty
                // results list gives an empty list.
                Iterable<PaymentStatusNetworkModel> results2 = paymentStatusCheckResponse.getPaymentStatuses().getResults();
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results2, 10));
                Iterator<PaymentStatusNetworkModel> it3 = results2.iterator();
                while (it3.hasNext()) {
                    arrayList2.add(it3.next().toPaymentStatus());
                }
                return arrayList2;
            case 4:
                ContactsResult contactsResult = (ContactsResult) p0;
                Intrinsics.checkNotNullParameter(contactsResult, "it");
                return contactsResult.toContacts();
            case 5:
                MeterDateResult meterDateResult = (MeterDateResult) p0;
                Intrinsics.checkNotNullParameter(meterDateResult, "it");
                Iterable<MeterDateNetworkModel> results3 = meterDateResult.getMeterDates().getResults();
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results3, 10));
                Iterator<MeterDateNetworkModel> it4 = results3.iterator();
                while (it4.hasNext()) {
                    arrayList3.add(it4.next().toDomainModel());
                }
                return arrayList3;
            case 6:
                Intrinsics.checkNotNullParameter((PreviousMeterValuesResult) p0, "it");
                // The response contents are not read here, and every result maps to the same
                // value, kotlin.collections.CollectionsKt.emptyList().
                return kotlin.collections.CollectionsKt.emptyList();
            case 7:
                // As with index 6, the meter-read result is only null-checked and then replaced by
                // an empty list.
                Intrinsics.checkNotNullParameter((MeterReadResult) p0, "it");
                return kotlin.collections.CollectionsKt.emptyList();
            case 8:
                // Premise results are also reduced to an empty list without any field being read.
                Intrinsics.checkNotNullParameter((PremiseResult) p0, "it");
                return kotlin.collections.CollectionsKt.emptyList();
            case 9:
                GetLegalAgreementResponse getLegalAgreementResponse = (GetLegalAgreementResponse) p0;
                Intrinsics.checkNotNullParameter(getLegalAgreementResponse, "it");
                String premiseId = getLegalAgreementResponse.getPremiseId();
                String legalText = getLegalAgreementResponse.getLegalText();
                // Lowercasing uses the device default locale, so both "X" and "x" become "x" and
                // count as accepted. For example, "X" gives TRUE, "" gives FALSE and "y" gives
                // null.
                String lowerCase = getLegalAgreementResponse.isAccepted().toLowerCase(Locale.getDefault());
                // This check guards the lowercased string. toLowerCase does not return null, so it
                // passes whenever isAccepted itself was non-null.
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // "x" means accepted, an empty value means not accepted, anything else is unknown
                Boolean bool = lowerCase.equals("x") ? Boolean.TRUE : lowerCase.equals("") ? Boolean.FALSE : null;
                // isStatic is passed through unchanged next to the tri-state acceptance flag.
                return new LegalAgreement(premiseId, legalText, bool, getLegalAgreementResponse.isStatic());
            case 10:
                GetBannerResponse getBannerResponse = (GetBannerResponse) p0;
                Intrinsics.checkNotNullParameter(getBannerResponse, "it");
                Iterable<BannerNetworkModel> results4 = getBannerResponse.getBanners().getResults();
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results4, 10));
                Iterator<BannerNetworkModel> it5 = results4.iterator();
                while (it5.hasNext()) {
                    BannerNetworkModel next = it5.next();
                    // Each Banner is built from imageUrl and imageEvent alone.
                    arrayList4.add(new Banner(next.getImageUrl(), next.getImageEvent()));
                }
                return arrayList4;
            case 11:
                NotificationSettingsResponse notificationSettingsResponse = (NotificationSettingsResponse) p0;
                Intrinsics.checkNotNullParameter(notificationSettingsResponse, "response");
                // Items are read from notifyEvent.results and converted one by one through
                // toNotificationSettingsItem, keeping server order.
                Iterable<NotificationSettingsItemNetworkModel> results5 = notificationSettingsResponse.getNotifyEvent().getResults();
                ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results5, 10));
                Iterator<NotificationSettingsItemNetworkModel> it6 = results5.iterator();
                while (it6.hasNext()) {
                    arrayList5.add(it6.next().toNotificationSettingsItem());
                }
                return arrayList5;
            case 12:
                OutageMessageResponse outageMessageResponse = (OutageMessageResponse) p0;
                Intrinsics.checkNotNullParameter(outageMessageResponse, "it");
                Iterable<OutageMessageNetworkModel> results6 = outageMessageResponse.getOutageMessages().getResults();
                ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results6, 10));
                Iterator<OutageMessageNetworkModel> it7 = results6.iterator();
                while (it7.hasNext()) {
                    OutageMessageNetworkModel next2 = it7.next();
                    String serviceType = next2.getServiceType();
                    // Service type "01" maps to ELECTRICAL and "02" to GAS. The code is compared
                    // untrimmed, so any other value, including a padded one such as " 01", maps to
                    // UNKNOWN.
                    ServiceType serviceType2 = Intrinsics.areEqual(serviceType, "01") ? ServiceType.ELECTRICAL : Intrinsics.areEqual(serviceType, "02") ? ServiceType.GAS : ServiceType.UNKNOWN;
                    String status = next2.getStatus();
                    // Status codes "01", "02" and "03" map to NEW, MODIFIED and DELETED, again
                    // compared untrimmed, and anything else maps to UNKNOWN.
                    OutageMessageStatus outageMessageStatus = Intrinsics.areEqual(status, "01") ? OutageMessageStatus.NEW : Intrinsics.areEqual(status, "02") ? OutageMessageStatus.MODIFIED : Intrinsics.areEqual(status, "03") ? OutageMessageStatus.DELETED : OutageMessageStatus.UNKNOWN;
                    // city2 is added only when it holds something other than dots
                    String city2Part = "";
                    // A city2 that is empty, blank or only dots, such as " ... ", leaves city2Part
                    // empty. Otherwise the first non-dot character triggers appending the whole
                    // trimmed value with a leading dash, so " North " gives "-North".
                    if (next2.getCity2().length() != 0) {
                        String trimmedCity2 = kotlin.text.StringsKt.trim((CharSequence) next2.getCity2()).toString();
                        for (int i = 0; i < trimmedCity2.length(); i++) {
                            if (trimmedCity2.charAt(i) != '.') {
                                city2Part = "-" + kotlin.text.StringsKt.trim((CharSequence) next2.getCity2()).toString();
                                break;
                            }
                        }
                    }
                    // Every part is trimmed, then joined as postcode, space, city1 plus city2Part,
                    // comma and space, and street, streetType and houseNumber separated by spaces.
                    // For example, "1234", "Town", "-North", "Main", "St", "5" give "1234
                    // Town-North, Main St 5".
                    StringBuilder stringBuilder = new StringBuilder().append(kotlin.text.StringsKt.trim((CharSequence) next2.getPostCode()).toString())
                            .append(' ').append(kotlin.text.StringsKt.trim((CharSequence) next2.getCity1()).toString()).append(city2Part).append(", ")
                            .append(kotlin.text.StringsKt.trim((CharSequence) next2.getStreet()).toString()).append(' ')
                            .append(kotlin.text.StringsKt.trim((CharSequence) next2.getStreetType()).toString()).append(' ')
                            .append(kotlin.text.StringsKt.trim((CharSequence) next2.getHouseNumber()).toString());
                    // The building is appended straight after the house number with no separator,
                    // so "5" and "A" end as "...Main St 5A". An empty building adds nothing.
                    String building = next2.getBuilding().length() == 0 ? "" : kotlin.text.StringsKt.trim((CharSequence) next2.getBuilding()).toString();
                    String sb = stringBuilder.append(building).toString();
                    // The id is the hash of serviceType followed by status: "01" and "02" hash
                    // "0102", so outages sharing both codes share an id. Date, start time and end
                    // time are copied unchanged.
                    arrayList6.add(new OutageMessage(("" + next2.getServiceType() + next2.getStatus()).hashCode(), serviceType2, outageMessageStatus, sb, next2.getDate(), next2.getStartTime(), next2.getEndTime()));
                }
                return arrayList6;
            case 13:
                SystemMessageResponse systemMessageResponse = (SystemMessageResponse) p0;
                Intrinsics.checkNotNullParameter(systemMessageResponse, "it");
                Iterable<SystemMessageNetworkModel> results7 = systemMessageResponse.getSystemMessages().getResults();
                ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results7, 10));
                Iterator<SystemMessageNetworkModel> it8 = results7.iterator();
                while (it8.hasNext()) {
                    SystemMessageNetworkModel next3 = it8.next();
                    // The id is the hashCode of the message text, so two system messages with
                    // identical text get the same id whatever their titles.
                    arrayList7.add(new SystemMessage(next3.getMessage().hashCode(), next3.getTitle(), next3.getMessage()));
                }
                return arrayList7;
            case 14:
                NotificationSettingsResponse notificationSettingsResponse2 = (NotificationSettingsResponse) p0;
                Intrinsics.checkNotNullParameter(notificationSettingsResponse2, "response");
                Iterable<NotificationSettingsItemNetworkModel> results8 = notificationSettingsResponse2.getNotifyEvent().getResults();
                ArrayList arrayList8 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results8, 10));
                Iterator<NotificationSettingsItemNetworkModel> it9 = results8.iterator();
                while (it9.hasNext()) {
                    arrayList8.add(it9.next().toNotificationSettingsItem());
                }
                return arrayList8;
            case 15:
                SessionResult sessionResult = (SessionResult) p0;
                Intrinsics.checkNotNullParameter(sessionResult, "it");
                return sessionResult.toSession();
            case 16:
                PostCodeResponse postCodeResponse = (PostCodeResponse) p0;
                Intrinsics.checkNotNullParameter(postCodeResponse, "it");
                Iterable<PostCodeNetworkModel> results9 = postCodeResponse.getPostCodes().getResults();
                ArrayList arrayList9 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results9, 10));
                Iterator<PostCodeNetworkModel> it10 = results9.iterator();
                while (it10.hasNext()) {
                    // Each postcode entry is converted through toCity, so this mapping yields
                    // cities, in server order.
                    arrayList9.add(it10.next().toCity());
                }
                return arrayList9;
            case 17:
                MarketingResponse marketingResponse = (MarketingResponse) p0;
                Intrinsics.checkNotNullParameter(marketingResponse, "it");
                return marketingResponse.toMarketingData();
            case 18:
                PinCodeResponse pinCodeResponse = (PinCodeResponse) p0;
                Intrinsics.checkNotNullParameter(pinCodeResponse, "it");
                // The second PinCode argument is false when retCode equals either
                // request-not-possible code and true for any other retCode. pinCode and message
                // are copied.
                return new PinCode(pinCodeResponse.getPinCode(), (Intrinsics.areEqual(pinCodeResponse.getRetCode(), RetCodes.INSTANCE.getRETCODE_PINCODE_REQUEST_NOT_POSSIBLE()) || Intrinsics.areEqual(pinCodeResponse.getRetCode(), RetCodes.INSTANCE.getRETCODE_PINCODE_REQUEST_NOT_POSSIBLE_IN_30_DAYS())) ? false : true, pinCodeResponse.getMessage());
            case 19:
                StreetResponse streetResponse = (StreetResponse) p0;
                Intrinsics.checkNotNullParameter(streetResponse, "it");
                Iterable<StreetNetworkModel> results10 = streetResponse.getStreets().getResults();
                ArrayList arrayList10 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results10, 10));
                Iterator<StreetNetworkModel> it11 = results10.iterator();
                while (it11.hasNext()) {
                    // Streets are converted one by one through toStreet, keeping server order.
                    arrayList10.add(it11.next().toStreet());
                }
                return arrayList10;
            case 20:
                MarketingResponse marketingResponse2 = (MarketingResponse) p0;
                Intrinsics.checkNotNullParameter(marketingResponse2, "it");
                // Same as index 17: the result of the response's toMarketingData is returned.
                return marketingResponse2.toMarketingData();
            case 21:
                PinCodeResponse pinCodeResponse2 = (PinCodeResponse) p0;
                Intrinsics.checkNotNullParameter(pinCodeResponse2, "it");
                return new PinCode(pinCodeResponse2.getPinCode(), (Intrinsics.areEqual(pinCodeResponse2.getRetCode(), RetCodes.INSTANCE.getRETCODE_PINCODE_REQUEST_NOT_POSSIBLE()) || Intrinsics.areEqual(pinCodeResponse2.getRetCode(), RetCodes.INSTANCE.getRETCODE_PINCODE_REQUEST_NOT_POSSIBLE_IN_30_DAYS())) ? false : true, pinCodeResponse2.getMessage());
            default:
                // Handles index 22 and any index not listed above, reading the argument as a
                // VersionResult.
                VersionResult versionResult = (VersionResult) p0;
                Intrinsics.checkNotNullParameter(versionResult, "it");
                VersionNetworkModel androidVersion = null;
                Iterator<VersionNetworkModel> it12 = versionResult.getVersions().getResults().iterator();
                while (it12.hasNext()) {
                    VersionNetworkModel versionNetworkModel = it12.next();
                    // Only the first entry whose type is exactly "ANDROID_APP_VERSION" is used,
                    // and later entries of that type are ignored.
                    if (Intrinsics.areEqual(versionNetworkModel.getType(), "ANDROID_APP_VERSION")) {
                        androidVersion = versionNetworkModel;
                        break;
                    }
                }
                String version = androidVersion != null ? androidVersion.getVersion() : null;
                // Returns true only when that entry exists, its version is non-null, and its
                // encodeVersion value exceeds that of "2.5.12". A missing entry, a null version,
                // or an equal or lower encoding gives false.
                return Boolean.valueOf(version != null && VersionRepository.encodeVersion(version) > VersionRepository.encodeVersion("2.5.12"));
        }
    }
}
