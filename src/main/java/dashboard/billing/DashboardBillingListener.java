/*
 * Callbacks for the dashboard billing card's open-billing and pay clicks.
 */
package dashboard.billing;

public interface DashboardBillingListener {
    void onOpenBillingClicked();

    void onPayClicked();
}
