/*
 * Holds the billing section's display state as one immutable value: three flags, the dashboard
 * billing card and the bill summary items. Equality, hashing and a readable string are built from
 * all five fields. equals and hashCode read the same fields in the same order, so two models built
 * from equal inputs compare equal and hash alike.
 */
package app.presenter;

import dashboard.billing.DashboardBillingCard;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BillingPresentationModel 
{
    public final boolean isForeign;
    public final boolean hasExpiredBill;
    public final boolean hasOpenBills;
    public final DashboardBillingCard dashboardBillingCard;
    /**
     * Declared as a raw List but filled from the constructor's ArrayList, which is stored as given
     * rather than copied.
     */
    public final List billSummaryItems;

    public BillingPresentationModel(boolean isForeign, boolean hasExpiredBill, boolean hasOpenBills, DashboardBillingCard dashboardBillingCard, ArrayList billSummaryItems) 
    {
        this.isForeign = isForeign;
        this.hasExpiredBill = hasExpiredBill;
        this.hasOpenBills = hasOpenBills;
        this.dashboardBillingCard = dashboardBillingCard;
        this.billSummaryItems = billSummaryItems;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) 
        {
            return true;
        } 
        else if (!(other instanceof BillingPresentationModel)) 
        {
            return false;
        } 
        else 
        {
            BillingPresentationModel that = (BillingPresentationModel)other;
            // A differing flag ends the comparison at once. The card and the list are then
            // compared with Intrinsics.areEqual, which accepts null on either side.
            if (this.isForeign != that.isForeign) 
            {
                return false;
            } 
            else if (this.hasExpiredBill != that.hasExpiredBill) 
            {
                return false;
            } 
            else if (this.hasOpenBills != that.hasOpenBills) 
            {
                return false;
            } 
            else if (!Intrinsics.areEqual(this.dashboardBillingCard, that.dashboardBillingCard)) 
            {
                return false;
            } 
            else {
                if (!Intrinsics.areEqual(this.billSummaryItems, that.billSummaryItems)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() 
    {
        // Each field is folded in with the multiplier 31. For isForeign=true, hasExpiredBill=false
        // and hasOpenBills=true, the flags give 1, then 1*31+0=31, then 31*31+1=962, before the
        // card and list hashes are mixed in.
        int result = this.isForeign ? 1 : 0;
        result = result * 31 + (this.hasExpiredBill ? 1 : 0);
        result = result * 31 + (this.hasOpenBills ? 1 : 0);
        result = result * 31 + this.dashboardBillingCard.hashCode();
        return result * 31 + this.billSummaryItems.hashCode();
    }

    @Override
    public final String toString() 
    {
        StringBuilder builder = new StringBuilder("BillingPresentationModel(isForeign=");
        builder.append(this.isForeign);
        builder.append(", hasExpiredBill=");
        builder.append(this.hasExpiredBill);
        builder.append(", hasOpenBills=");
        builder.append(this.hasOpenBills);
        builder.append(", dashboardBillingCardPresentationModel=");
        builder.append(this.dashboardBillingCard);
        builder.append(", billSummaryItems=");
        builder.append(this.billSummaryItems);
        builder.append(')');
        return builder.toString();
    }
}
