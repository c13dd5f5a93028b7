package app.billing3;

import co.zsmb.rainbowcake.base.d_2;
import partner.model.PartnerViewPresentationModel;
import u9.d0_2;

public final class EBillViewModel extends d_2<ViewState> {

	public final EBillPresenter eBillPresenter;

	public d0_2 state;

	public EBillViewModel(
		EBillPresenter eBillPresenter
	) {
		super(IdleState.INSTANCE);
		this.eBillPresenter = eBillPresenter;
	}

	/**
	 * A null partner leads to NoPartnerState without starting a BillRefreshCoroutine.
	 */
	public final void loadBills(String accountNumber, PartnerViewPresentationModel partnerView) {
		if (partnerView == null) {
			f(NoPartnerState.INSTANCE);
		} else {
			h(false, new BillRefreshCoroutine(this, null, accountNumber, partnerView));
		}
	}

}
