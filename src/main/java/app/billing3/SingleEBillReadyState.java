/*
 * Ready state pairing a required partner view with a SingleEBillPresentationModel, the type
 * EBillPresenter.createDetails returns. Both fields are checked non-null on construction, and
 * equality, hashing and toString combine them, so a state rebuilt from equal contents equals the
 * previous one.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class SingleEBillReadyState extends ViewState {

	public final PartnerViewPresentationModel partnerView;

	public final SingleEBillPresentationModel singleEBillReady;

	public SingleEBillReadyState(PartnerViewPresentationModel partnerView, SingleEBillPresentationModel singleEBillReady) {
		super();
		Intrinsics.checkNotNullParameter(partnerView, "partnerViewPresentationModel");
		Intrinsics.checkNotNullParameter(singleEBillReady, "singleEBillReady");
		this.partnerView = partnerView;
		this.singleEBillReady = singleEBillReady;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SingleEBillReadyState)) {
			return false;
		} else {
			SingleEBillReadyState that = (SingleEBillReadyState) other;
			if (!Intrinsics.areEqual(this.partnerView, that.partnerView)) {
				return false;
			} else if (!Intrinsics.areEqual(this.singleEBillReady, that.singleEBillReady)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		int result = this.partnerView.hashCode();
		// Example: a partner hash of 7 and a model hash of 2 give 7 * 31 + 2 = 219.
		result = result * 31 + this.singleEBillReady.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "SingleEBillReady(partnerViewPresentationModel=" + this.partnerView + ", singleEBillReady=" + this.singleEBillReady + ")";
	}
}
