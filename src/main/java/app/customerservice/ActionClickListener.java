/*
 * Click listener that forwards each click to one of two CustomerServiceListener callbacks, chosen
 * by action, and does nothing when the listener is null.
 */
package app.customerservice;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 calls onCustomerServiceFinderClicked, and any other value calls
     * onLocationPermissionRequestClicked.
     */
    public final int action;
    public final CustomerServiceListener listener;

    public ActionClickListener(CustomerServiceListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CustomerServiceListener customerServiceListener = this.listener;
                // A null listener makes the click do nothing in either branch.
                if (customerServiceListener != null) {
                    customerServiceListener.onCustomerServiceFinderClicked();
                    return;
                }
                return;
            default:
                CustomerServiceListener permissionListener = this.listener;
                if (permissionListener != null) {
                    permissionListener.onLocationPermissionRequestClicked();
                    return;
                }
                return;
        }
    }
}
