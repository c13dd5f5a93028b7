/*
 * View model for the bill details screen. It starts in a Loading state with no partner model and
 * keeps the non-null presenter it is given.
 */
package app.billing2;

public final class BillDetailsViewModel extends co.zsmb.rainbowcake.base.RainbowCakeViewModel<BillDetailsState> {
    public final BillDetailsPresenter billDetailsPresenter;

    public BillDetailsViewModel(BillDetailsPresenter billDetailsPresenter) {
        super(new Loading(null));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billDetailsPresenter, "billDetailsPresenter");
        this.billDetailsPresenter = billDetailsPresenter;
    }
}
