/*
 * View model that starts in IdleState: loadBills shows NoPartnerState at once when there is no
 * partner view, otherwise launches a BillRefreshCoroutine through execute, and updateState lets
 * other code set any ViewState directly.
 */
package app.billing3;

import co.zsmb.rainbowcake.base.RainbowCakeViewModel;
import kotlinx.coroutines.Job;
import partner.model.PartnerViewPresentationModel;

public final class EBillViewModel extends RainbowCakeViewModel<ViewState> {

	public final EBillPresenter eBillPresenter;

	public Job state;

	public EBillViewModel(
		EBillPresenter eBillPresenter
	) {
		super(IdleState.INSTANCE);
		this.eBillPresenter = eBillPresenter;
	}

	public final void loadBills(String accountNumber, PartnerViewPresentationModel partnerView) {
		if (partnerView == null) {
			setViewState(NoPartnerState.INSTANCE);
		} else {
			execute(false, new BillRefreshCoroutine(this, null, accountNumber, partnerView));
		}
	}

	public final void updateState(ViewState viewState) {
		setViewState(viewState);
	}
}
