/*
 * Type checks that tell the contacts adapter delegates which list item each one handles. Each of
 * the seven shared constants fixes an index. For that index, invoke answers with an instanceof
 * test of the item against one model class. The list and position arguments are only checked and
 * take no part in the decision.
 */
package app.contacts.presentation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTypeFilter
extends Lambda
implements kotlin.jvm.functions.Function3
{
    /**
     * Arity 3 matches invoke's item, list and position arguments.
     */
    public static final ItemTypeFilter BUSINESS_TYPE_SELECTOR = new ItemTypeFilter(3, 0);
    public static final ItemTypeFilter BUSINESS_TYPE_TOGGLE = new ItemTypeFilter(3, 1);
    public static final ItemTypeFilter EMAIL_CONTACTS = new ItemTypeFilter(3, 2);
    public static final ItemTypeFilter ERROR_REPORT_SECTION = new ItemTypeFilter(3, 3);
    public static final ItemTypeFilter MAILING_FAX = new ItemTypeFilter(3, 4);
    public static final ItemTypeFilter PHONE_CONTACTS = new ItemTypeFilter(3, 5);
    public static final ItemTypeFilter SERVICE_SELECTOR = new ItemTypeFilter(3, 6);

    // selects which list item type is matched
    public final int index;

    public ItemTypeFilter(final int arity, final int index)
    {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3)
    {
        List pastList = (List) o2;
        // The third argument must be a non-null Number, or this cast or the intValue call throws
        // before any test runs.
        Number number = (Number) o3;
        number.intValue();



        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                // A null item is never an instance of anything, so every index answers false for
                // null.
                return o instanceof BusinessTypeSelectorModel;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof BusinessTypeToggleModel;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof EmailContactsModel;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof ErrorReportSectionPresentationModel;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof MailingFaxPresentationModel;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof PhoneContactsPresentationModel;
            }
            // Index 6, and any index outside 0 to 5, matches the service selector item.
            default: {
                Intrinsics.checkNotNullParameter(pastList, "<anonymous parameter 1>");
                return o instanceof ServiceSelectorPresentationModel;
            }
        }
    }

}
