package callbacks

import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment
import kotlinx.android.synthetic.main.fragment_add_user_id.inputViewCity
import kotlinx.android.synthetic.main.fragment_add_user_id.inputViewCountry
import kotlinx.android.synthetic.main.fragment_add_user_id.inputViewZipCode

/**
 * Hands the address picked in the autocomplete flow back to the form that opened it. Kind 8 fills
 * the country, postcode and city of the add-user-id form.
 */
class FragmentCallback(private val fragment: AddUserIdFragment, private val kind: Int) : (Address) -> Unit {

    override fun invoke(address: Address) {
        when (kind) {
            8 -> {
                fragment.inputViewCountry.value = address.countryCode?.let { fragment.getString(it.stringRes) } ?: ""
                fragment.inputViewZipCode.value = address.city?.postcode ?: ""
                fragment.inputViewCity.value = address.city?.name ?: ""
            }
        }
    }
}
