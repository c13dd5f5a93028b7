/*
 * View state for a loaded screen, bundling the partner view model, the manual dictation model and
 * whether the device has internet. It is a value type with field-wise equals, hashCode and
 * toString.
 */
package app.ui;


import partner.model.PartnerViewPresentationModel;

import java.util.Objects;

public final class ManualDictationReady extends ManualDictationViewState {
    public final boolean hasInternet;

    public final ManualDictationPresentationModel manualDictationPresentationModel;

    public final PartnerViewPresentationModel partnerViewPresentationModel;

    /**
     * The partner model may be null; equals and hashCode both handle that case.
     */
    public ManualDictationReady(PartnerViewPresentationModel partnerViewPresentationModel, ManualDictationPresentationModel manualDictationPresentationModel, boolean hasInternet) {
        this.partnerViewPresentationModel = partnerViewPresentationModel;
        this.manualDictationPresentationModel = manualDictationPresentationModel;
        this.hasInternet = hasInternet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualDictationReady)) {
            return false;
        }
        ManualDictationReady manualDictationReady = (ManualDictationReady) obj;
        return Objects.equals(this.partnerViewPresentationModel, manualDictationReady.partnerViewPresentationModel) && Objects.equals(this.manualDictationPresentationModel, manualDictationReady.manualDictationPresentationModel) && this.hasInternet == manualDictationReady.hasInternet;
    }

    public final int hashCode() {
        PartnerViewPresentationModel partnerViewPresentationModel = this.partnerViewPresentationModel;
        // A null partner model hashes to 0, but the dictation model must be non-null here.
        // Example: partner hash p and model hash m give (m + p*31)*31, then +1 when online.
        int hashCode = (this.manualDictationPresentationModel.hashCode() + ((partnerViewPresentationModel == null ? 0 : partnerViewPresentationModel.hashCode()) * 31)) * 31;
        return hashCode + (this.hasInternet ? 1 : 0);
    }

    public final String toString() {
        // Prints ManualDictationReady(partnerViewPresentationModel=...,
        // manualDictationPresentationModel=..., hasInternet=...).
        StringBuilder sb = new StringBuilder("ManualDictationReady(partnerViewPresentationModel=");
        sb.append(this.partnerViewPresentationModel);
        sb.append(", manualDictationPresentationModel=");
        sb.append(this.manualDictationPresentationModel);
        sb.append(", hasInternet=");
        return sb.append(this.hasInternet).append(')').toString();
    }
}
