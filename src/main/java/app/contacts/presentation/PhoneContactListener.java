/*
 * Callback handed to the click listener of every phone row that PhoneContactsBinder inflates.
 */
package app.contacts.presentation;

public abstract interface PhoneContactListener {
    void onPhoneContactClick(String str);
}
