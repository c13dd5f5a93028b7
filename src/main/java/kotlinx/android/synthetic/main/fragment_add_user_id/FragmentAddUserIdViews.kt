// The views of layout fragment_add_user_id, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_add_user_id

import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup

/**
 * Finds the view by id in the fragment's view. T comes from the declared property type, so each
 * getter below casts to its own type. requireView throws when the fragment has no view.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.toolbar: Toolbar get() = find(R.id.toolbar)
val Fragment.toolbarLeftIcon: AppCompatImageView get() = find(R.id.toolbarLeftIcon)
val Fragment.textViewToolbarTitle: TextView get() = find(R.id.textViewToolbarTitle)
val Fragment.scrollViewMain: ScrollView get() = find(R.id.scrollViewMain)
val Fragment.errorCardView: CommonCardView get() = find(R.id.errorCardView)
val Fragment.textViewEmail: TextView get() = find(R.id.textViewEmail)
/**
 * From here on the property names differ from the layout ids; the id, not the name, picks the
 * view.
 */
val Fragment.inputViewPartnerId: EonInputLayout get() = find(R.id.addUserIdPartnerIdInputLayout)
/**
 * Typed as the group, not as one input layout.
 */
val Fragment.podWidgetGroup: PODInputLayoutGroup get() = find(R.id.addUserIdSelectPodInputLayoutGroup)
val Fragment.inputViewPartnerName: EonInputLayout get() = find(R.id.addUserIdPrivateNameInputLayout)
/**
 * The counter text that sits under the private name id.
 */
val Fragment.textViewCharacterCounter: TextView get() = find(R.id.addUserIdPrivateNameCounterTextView)
val Fragment.inputViewStreet: EonInputLayout get() = find(R.id.addUserIdStreetInputLayout)
val Fragment.inputViewCountry: EonInputLayout get() = find(R.id.addUserIdCountryInputLayout)
val Fragment.inputViewZipCode: EonInputLayout get() = find(R.id.addUserIdZipCodeInputLayout)
val Fragment.inputViewCity: EonInputLayout get() = find(R.id.addUserIdCityInputLayout)
val Fragment.inputViewPhoneNumber: EonInputLayout get() = find(R.id.addUserIdPhoneNumberInputLayout)
/**
 * Each read runs a new lookup and no view is kept, so the getters stay valid after the view is
 * recreated.
 */
val Fragment.btnSubmit: Button get() = find(R.id.addUserIdSubmitButton)
val Fragment.loadingView: EonLoadingView get() = find(R.id.loadingView)
