package checkbox

import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment
import ui.adapter.SingleCheckboxPresentationModel

/** The profile editor's post box check box: stores the choice and rebuilds the address rows. */
class CheckedChangeListener(
    private val holder: AdapterDelegateViewHolder<*>,
    private val fragment: ProfileEditorFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val item = holder.item as SingleCheckboxPresentationModel
        if (item.value == isChecked) return
        item.value = isChecked
        fragment.onCheckedChanged(item)
    }
}
