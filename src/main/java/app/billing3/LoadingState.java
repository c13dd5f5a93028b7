/*
 * ViewState holding a partner view that the constructor rejects when null through Kotlin's
 * parameter check. Equality, hashing and the string form all derive from that one field, so two
 * loading states with equal partner views compare equal and hash alike.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import partner.model.PartnerViewPresentationModel;

public final class LoadingState extends ViewState {

	public final PartnerViewPresentationModel partnerView;

	public LoadingState(PartnerViewPresentationModel partnerView) {
		super();
		Intrinsics.checkNotNullParameter(partnerView, "partnerViewPresentationModel");
		this.partnerView = partnerView;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof LoadingState)) {
			return false;
		} else {
			LoadingState that = (LoadingState) other;
			if (!Intrinsics.areEqual(this.partnerView, that.partnerView)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		return this.partnerView.hashCode();
	}

	@Override
	public String toString() {
		return "Loading(partnerViewPresentationModel=" + this.partnerView + ")";
	}
}
