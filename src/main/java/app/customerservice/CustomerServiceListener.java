/*
 * Callbacks raised by customer service views, including the two that ActionClickListener triggers.
 */
package app.customerservice;

public interface CustomerServiceListener {
    void onCustomerServiceFinderClicked();

    void onLocationPermissionRequestClicked();

    void onNearestCustomerServiceDetailsClicked(String id);
}
