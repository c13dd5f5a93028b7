/*
 * Represents the loaded dashboard as one immutable DashboardViewState. It gathers the partner
 * model, the system and outage messages, the dictation, billing and contacts sub-states, and an
 * optional banner set. equals, hashCode and toString each cover all seven fields, and banners is
 * the only one allowed to be null. The static copy builds a new instance in which a bitmask
 * chooses, field by field, between the source's value and the passed argument, so a caller can
 * replace one sub-state and keep the rest.
 */
package app.presenter;

import partner.model.PartnerViewPresentationModel;
import app.billing.adapter.BannerItems;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import hu.renvolio.android.domain.model.OutageMessage;
import hu.renvolio.android.domain.model.SystemMessage;

public final class DashboardReady extends DashboardViewState
{
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    public final List<SystemMessage> systemMessages;

    public final List<OutageMessage> outageMessages;

    public final DictationViewState dictationViewState;

    public final BillingViewState billingViewState;

    public final ContactsViewState contactsViewState;

    /**
     * The only field that may be null: copy does not reject it, and hashCode maps null to 0.
     */
    public final BannerItems banners;

    public DashboardReady(PartnerViewPresentationModel partnerViewPresentationModel, List<SystemMessage> systemMessages, List<OutageMessage> outageMessages, DictationViewState dictationViewState, BillingViewState billingViewState, ContactsViewState contactsViewState, BannerItems banners) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.systemMessages = systemMessages;
        this.outageMessages = outageMessages;
        this.dictationViewState = dictationViewState;
        this.billingViewState = billingViewState;
        this.contactsViewState = contactsViewState;
        this.banners = banners;
    }

    @Override
    public final boolean equals(Object other) 
    {
        if (this == other) 
        {
            return true;
        } 
        else if (!(other instanceof DashboardReady)) {
            return false;
        } 
        else {
            // Fields are compared in declaration order with Intrinsics.areEqual, which handles
            // null, so a missing banner set equals only another missing one.
            DashboardReady that = (DashboardReady)other;
            if (!Intrinsics.areEqual(this.partnerViewPresentationModel, that.partnerViewPresentationModel)) {
                return false;
            } else if (!Intrinsics.areEqual(systemMessages, that.systemMessages)) {
                return false;
            } else if (!Intrinsics.areEqual(outageMessages, that.outageMessages)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dictationViewState, that.dictationViewState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.billingViewState, that.billingViewState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contactsViewState, that.contactsViewState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.banners, that.banners)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() 
    {
        // The six required fields are folded with the multiplier 31. The trailing multiplication
        // by 31 in the next step leaves room for the banner term added at the end.
        int result = ((this.partnerViewPresentationModel.hashCode() * 31 + this.systemMessages.hashCode()) * 31 + this.outageMessages.hashCode()) * 31 + this.dictationViewState.hashCode();
        result = ((result * 31 + this.billingViewState.hashCode()) * 31 + this.contactsViewState.hashCode()) * 31;
        BannerItems currentBanners = this.banners;
        int bannersHash;
        // A null banner set contributes 0, so hashing never dereferences it.
        if (currentBanners == null) {
            bannersHash = 0;
        } else {
            bannersHash = currentBanners.hashCode();
        }

        return result + bannersHash;
    }

    @Override
    public final String toString() 
    {
        StringBuilder builder = new StringBuilder("DashboardReady(partnerViewPresentationModel=");
        builder.append(this.partnerViewPresentationModel);
        builder.append(", systemMessages=");
        builder.append(this.systemMessages);
        builder.append(", outageMessages=");
        builder.append(this.outageMessages);
        builder.append(", dictationViewState=");
        builder.append(this.dictationViewState);
        builder.append(", billingViewState=");
        builder.append(this.billingViewState);
        builder.append(", contactsViewState=");
        builder.append(this.contactsViewState);
        builder.append(", banners=");
        builder.append(this.banners);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Each set bit in mask discards the matching argument and keeps the source's field: 1 partner
     * model, 2 system messages, 4 outage messages, 8 dictation, 16 billing, 32 contacts, 64
     * banners. For example, mask 111 (127 minus 16) keeps everything from the source except
     * billingViewState, which comes from the argument.
     */
    public static DashboardReady copy(DashboardReady source, PartnerViewPresentationModel partnerViewPresentationModel, List systemMessages, List outageMessages, DictationViewState dictationViewState, BillingViewState billingViewState, ContactsViewState contactsViewState, BannerItems banners, int mask) {

        if ((mask & 1) != 0) {
            partnerViewPresentationModel = source.partnerViewPresentationModel;
        }

        if ((mask & 2) != 0) {
            systemMessages = source.systemMessages;
        }

        if ((mask & 4) != 0) {
            outageMessages = source.outageMessages;
        }

        if ((mask & 8) != 0) {
            dictationViewState = source.dictationViewState;
        }

        if ((mask & 16) != 0) {
            billingViewState = source.billingViewState;
        }

        if ((mask & 32) != 0) {
            contactsViewState = source.contactsViewState;
        }

        if ((mask & 64) != 0) {
            banners = source.banners;
        }

        // The checks run after the mask is applied, so a null argument passes when its bit is set.
        // Any required field still null at this point is rejected, while banners is not checked
        // and may stay null.
        Intrinsics.checkNotNullParameter(partnerViewPresentationModel, "partnerViewPresentationModel");
        Intrinsics.checkNotNullParameter(systemMessages, "systemMessages");
        Intrinsics.checkNotNullParameter(outageMessages, "outageMessages");
        Intrinsics.checkNotNullParameter(dictationViewState, "dictationViewState");
        Intrinsics.checkNotNullParameter(billingViewState, "billingViewState");
        Intrinsics.checkNotNullParameter(contactsViewState, "contactsViewState");
        return new DashboardReady(partnerViewPresentationModel, systemMessages, outageMessages, dictationViewState, billingViewState, contactsViewState, banners);
    }
}
