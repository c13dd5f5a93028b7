/*
 * Sends a checked change from a switch or checkbox row to its screen. The item is read from the
 * row's view holder at the moment of the change, and kind picks which screen gets the change and
 * which id is passed.
 */
package app.listeners

import android.widget.CompoundButton
import billing.bills.Bill
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.profile.notifications.ProfileNotificationsFragment
import notificationitems.ProfileNotificationPresentationModel

/**
 * One checked-change listener for the switch and checkbox rows of several screens; [kind] picks
 * what the new state is handed to.
 */
class CheckedChangeListener(
    @JvmField val target: Any?,
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Either DSL holder type may be given. Reading the holder's item on each change means a
        // recycled row reports the item bound now.
        val item = if (holder is AdapterDelegateLayoutContainerViewHolder<*>) holder.item
        else (holder as AdapterDelegateViewHolder<*>).item
        when (kind) {
            // Kind 0 passes the notification's id. Every other kind goes to the billing screen
            // with the bill's index.
            0 -> (target as ProfileNotificationsFragment).onNotificationChecked((item as ProfileNotificationPresentationModel).id, isChecked)
            else -> (target as BillingFragment).onBillSelectionChanged((item as Bill).billIndex, isChecked)
        }
    }
}
