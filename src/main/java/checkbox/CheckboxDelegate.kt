package checkbox

import adapter.ListItem
import android.widget.CheckBox
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.renvolio.android.R
import ui.adapter.SingleCheckboxPresentationModel

/** The form's single check box; each change is stored in the row and goes to [onCheckedChanged]. */
fun checkboxAdapterDelegate(onCheckedChanged: (SingleCheckboxPresentationModel) -> Unit) =
    adapterDelegate<SingleCheckboxPresentationModel, ListItem>(R.layout.item_single_checkbox) {
        val checkBox = findViewById<CheckBox>(R.id.sameAddressCheckBox)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (item.value != isChecked) {
                item.value = isChecked
                onCheckedChanged(item)
            }
        }
        bind {
            checkBox.setText(R.string.single_checkbox_title)
            checkBox.isChecked = item.value
        }
    }

/** The form's single check box, under the name the profile editor uses. */
typealias CheckboxPresentationModel = SingleCheckboxPresentationModel

val SingleCheckboxPresentationModel.checked: Boolean get() = value
