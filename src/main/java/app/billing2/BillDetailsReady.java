/*
 * Ready state of the bill details screen. It holds the optional partner model, the bill
 * presentation model, whether a PDF download is running, and the files downloaded so far.
 * Instances never change, so a new state is built for each change, usually through copy. equals
 * and hashCode compare all four fields, so two states with the same values count as the same
 * state.
 */
package app.billing2;

import partner.model.PartnerViewPresentationModel;

import java.util.List;

public final class BillDetailsReady extends BillDetailsState {
    public final BillPresentationModel detailsPresentationModel;
    public final boolean isDownloadingPdf;
    /**
     * Must not be null. The short constructor sets it to an empty list.
     */
    public final List downloadedFiles;
    public final PartnerViewPresentationModel partnerViewPresentationModel;

    /**
     * The partner model may be null, but the bill model and the file list are checked, and either
     * being null throws here.
     */
    public BillDetailsReady(PartnerViewPresentationModel partnerViewPresentationModel, BillPresentationModel billPresentationModel, boolean z, List list) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billPresentationModel, "detailsPresentationModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "downloadedFiles");
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.detailsPresentationModel = billPresentationModel;
        this.isDownloadingPdf = z;
        this.downloadedFiles = list;
    }

    /**
     * Starting state: not downloading, and downloadedFiles set to kotlin.collections.CollectionsKt.emptyList().
     */
    public BillDetailsReady(PartnerViewPresentationModel partnerViewPresentationModel, BillPresentationModel billPresentationModel) {
        this(partnerViewPresentationModel, billPresentationModel, false, kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * Returns a new state that keeps this state's partner and bill models. isDownloadingPdf always
     * comes from z. The i mask only decides the file list: when bit 8 is set, the old list is kept
     * and list is ignored. For example, i = 8 keeps the current files, while i = 0 takes list.
     */
    public static BillDetailsReady copy(BillDetailsReady billDetailsReady, boolean z, List list, int i) {
        PartnerViewPresentationModel partnerViewPresentationModel2 = billDetailsReady.partnerViewPresentationModel;
        BillPresentationModel billPresentationModel2 = billDetailsReady.detailsPresentationModel;
        boolean isDownloadingPdf = z;
        // Only bit 8 of i picks the field here. Any other bits in the mask have no effect.
        List downloadedFiles = (i & 8) != 0 ? billDetailsReady.downloadedFiles : list;

        billDetailsReady.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billPresentationModel2, "detailsPresentationModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadedFiles, "downloadedFiles");
        return new BillDetailsReady(partnerViewPresentationModel2, billPresentationModel2, isDownloadingPdf, downloadedFiles);
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. The nullable
     * partner model is compared with a null-tolerant equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillDetailsReady)) {
            return false;
        }
        BillDetailsReady other = (BillDetailsReady) obj;

        PartnerViewPresentationModel partnerViewPresentationModel2 = other.partnerViewPresentationModel;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(partnerViewPresentationModel, partnerViewPresentationModel2)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(detailsPresentationModel, other.detailsPresentationModel)) {
            return false;
        }
        if (isDownloadingPdf != other.isDownloadingPdf) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(downloadedFiles, other.downloadedFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        int result2 = partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode();
        // Uses the standard multiply-by-31 chaining, with 0 for a null partner and 1 or 0 for the
        // flag. For example: partner null, bill hash 5, downloading true, files hash 1 gives
        // ((0*31+5)*31+1)*31+1 = 4837.
        return ((((((result2 * 31) + detailsPresentationModel.hashCode()) * 31) + (isDownloadingPdf ? 1 : 0)) * 31) + downloadedFiles.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BillDetailsReady(");
        sb.append("partnerViewPresentationModel=");
        sb.append(partnerViewPresentationModel);
        sb.append(", detailsPresentationModel=");
        sb.append(detailsPresentationModel);
        sb.append(", isDownloadingPdf=");
        sb.append(isDownloadingPdf);
        sb.append(", downloadedFiles=");
        return sb.append(downloadedFiles).append(')').toString();
    }
}
