/*
 * Forwards a click to a DashboardBillingListener, calling onPayClicked when kind is 0 and
 * onOpenBillingClicked otherwise. The listener is read on each click, and a null listener makes
 * the click do nothing.
 */
package dashboard.billing;

import android.view.View;

public final class DashboardBillingClickListener implements View.OnClickListener {
    // 0 handles the pay button, any other value the open billing button.
    public final int kind;
    public final DashboardBillingListener listener;
    public DashboardBillingClickListener(DashboardBillingListener listener, int kind){
        this.kind = kind;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DashboardBillingListener listener = this.listener;
                if (listener != null) {
                    listener.onPayClicked();
                }
                break;
            // Every kind except 0 ends here, opening billing.
            default:
                listener = this.listener;
                if (listener != null) {
                    listener.onOpenBillingClicked();
                }
            }
        }
}
