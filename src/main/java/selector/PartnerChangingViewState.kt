package selector

/**
 * Receives the customer type picked in BusinessTypeSelectorFragment.
 */
interface PartnerChangingViewState {
    fun onBusinessSelected()
    fun onPrivatePersonSelected()
}
