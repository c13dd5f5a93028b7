/*
 * Ready state pairing a partner view with a MultipleEBillsPresentationModel, both rejected when
 * null by the constructor. Equality compares the partner view first and then the whole model, and
 * toString lists both under the names used in the null checks.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class MultipleEBillsReadyState extends ViewState {

	public final PartnerViewPresentationModel partnerView;

	public final MultipleEBillsPresentationModel multipleEBillsReady;

	public MultipleEBillsReadyState(PartnerViewPresentationModel partnerView, MultipleEBillsPresentationModel multipleEBillsReady) {
		super();
		Intrinsics.checkNotNullParameter(partnerView, "partnerViewPresentationModel");
		Intrinsics.checkNotNullParameter(multipleEBillsReady, "multipleEBillsReady");
		this.partnerView = partnerView;
		this.multipleEBillsReady = multipleEBillsReady;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof MultipleEBillsReadyState)) {
			return false;
		} else {
			MultipleEBillsReadyState that = (MultipleEBillsReadyState) other;
			if (!Intrinsics.areEqual(this.partnerView, that.partnerView)) {
				return false;
			} else if (!Intrinsics.areEqual(this.multipleEBillsReady, that.multipleEBillsReady)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		int result = this.partnerView.hashCode();
		// Folds in only the model's eBills list, not the whole model that equals compares: hash =
		// partnerHash * 31 + eBillsHash, e.g. 5 and 3 give 158.
		result = result * 31 + this.multipleEBillsReady.eBills.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "MultipleEBillsReady(partnerViewPresentationModel=" + this.partnerView + ", multipleEBillsReady=" + this.multipleEBillsReady + ")";
	}
}
