package input

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import countryselect.CountrySelectItem
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment
import singleinput.InputItem

/**
 * A tap on a profile editor field: kinds 0 and 1 (the text and the field around it) open the
 * address picker of a field that has one, kind 2 (the country spinner) opens the country picker.
 */
class TouchListener private constructor(
    private val fragment: ProfileEditorFragment,
    private val holder: AdapterDelegateViewHolder<*>,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") unit: Unit,
) : View.OnTouchListener {

    constructor(fragment: ProfileEditorFragment, holder: AdapterDelegateViewHolder<*>, kind: Int) : this(fragment, holder, kind, Unit)

    constructor(holder: AdapterDelegateViewHolder<*>, fragment: ProfileEditorFragment, kind: Int) : this(fragment, holder, kind, Unit)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind == 2) {
            if (event.action == MotionEvent.ACTION_UP) fragment.onSpinnerClicked(holder.item as CountrySelectItem)
            return true
        }
        val item = holder.item as InputItem
        // A field without a picker takes the touch as usual (focus, cursor).
        if (!item.pickerEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) fragment.onSingleInputClicked(item)
        return true
    }
}
