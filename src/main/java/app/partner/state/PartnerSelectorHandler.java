package app.partner.state;

import partner.model.PartnerViewPresentationModel;

/**
 * The host that knows the selected partner (customer account) and lets the user switch it.
 */
public interface PartnerSelectorHandler {

    /** The selected partner, or null before the partners are loaded. */
    PartnerViewPresentationModel getSelectedPartner();

    /** Switches to the partner picked in the selector. */
    void selectPartner(PartnerViewPresentationModel partner);

    /** Shows the partner selector, when there is more than one partner. */
    void openPartnerSelector();

    /** Loads the selected partner again, telling the top screen first. */
    void setupPartnerSelection();

    /** True while a partner switch runs. */
    default boolean isPartnerSwitching() {
        return false;
    }
}
