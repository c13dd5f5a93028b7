/*
 * Shows a full-screen dialog that asks the user to confirm deleting a user ID, and reports the
 * choice through listener. The secondary constructor stores its values in the fragment arguments.
 * onCreate reads them back into the properties, then onCreateView inflates the layout and fills it
 * from those properties, so onCreate must run before initListeners. The listener is not kept in
 * the arguments and is cleared in onDestroyView, so the owner has to set it again on any instance
 * that the system recreates.
 */
package hu.renvolio.android.ui.profile.userid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType

class DeleteUserIdConfirmationDialogFragment : DialogFragment {

    /**
     * Set in onCreate from the arguments; reading it before onCreate throws, because it is
     * lateinit.
     */
    lateinit var partnerId: String
    lateinit var type: ServiceType
    var isBusiness: Boolean = false
    var name: String? = null
    /**
     * Gets true from the confirm button and false from the cancel button; a background tap
     * dismisses the dialog without calling it.
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * When the framework recreates the fragment it uses this no-argument constructor, so the
     * values must come back through the arguments rather than through constructor parameters.
     */
    constructor()

    constructor(partnerId: String, type: ServiceType, isBusiness: Boolean, name: String?) : this() {
        // Kept in the arguments, so a dialog that the system creates again gets them back.
        arguments = Bundle().apply {
            putString(PARTNER_ID_KEY, partnerId)
            putSerializable(TYPE_KEY, type)
            putBoolean(IS_BUSINESS_KEY, isBusiness)
            putString(NAME_KEY, name)
        }
    }

    /**
     * Runs on the freshly inflated view, so every visibility is set explicitly instead of relying
     * on the layout defaults.
     */
    private fun initListeners(view: View) {
        view.findViewById<TextView>(R.id.deleteUserIdPartnerIdTextView).text = partnerId

        // BOTH shows the electricity rows and the gas rows together; each icon follows the
        // visibility of its label.
        val isElectricity = type == ServiceType.ELECTRICAL || type == ServiceType.BOTH
        view.findViewById<TextView>(R.id.electricityTextView).visibility = if (isElectricity) View.VISIBLE else View.GONE
        view.findViewById<AppCompatImageView>(R.id.electricityIcon).visibility = if (isElectricity) View.VISIBLE else View.GONE

        val isGas = type == ServiceType.GAS || type == ServiceType.BOTH
        view.findViewById<TextView>(R.id.gasTextView).visibility = if (isGas) View.VISIBLE else View.GONE
        view.findViewById<AppCompatImageView>(R.id.gasIcon).visibility = if (isGas) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.businessIndicatorTextView).visibility = if (isBusiness) View.VISIBLE else View.GONE

        // Both name rows are hidden for a null or empty name, for example when the caller passes
        // null because the partner has no separate user ID.
        view.findViewById<TextView>(R.id.deleteUserIdNameTitleTextView).visibility =
            if (name.isNullOrEmpty().not()) View.VISIBLE else View.GONE

        view.findViewById<TextView>(R.id.deleteUserIdNameValueTextView).visibility =
            if (name.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.deleteUserIdNameValueTextView).text = name

        view.findViewById<Button>(R.id.deleteUserIdCancelButton).setOnClickListener { cancelClicked(it) }
        view.findViewById<Button>(R.id.deleteUserIdConfirmButton).setOnClickListener { confirmClicked(it) }
        // A tap that reaches the root view closes the dialog with no result.
        view.setOnClickListener { backgroundClicked(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.UserIdDialogAnimations)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The partner ID is required: if the key is missing the !! throws here, during creation,
        // not later when the view is bound.
        partnerId = requireArguments().getString(PARTNER_ID_KEY)!!
        // The service type must have been stored with putSerializable under TYPE_KEY, otherwise
        // this cast fails.
        type = requireArguments().getSerializable(TYPE_KEY) as ServiceType
        isBusiness = requireArguments().getBoolean(IS_BUSINESS_KEY)
        name = requireArguments().getString(NAME_KEY)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.alert_dialog_delete_user_id, container, false).also {
            initListeners(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lambda holds a reference to its owner, so it is dropped together with the view; the
        // owner reattaches it when it finds the dialog again by TAG.
        listener = null
    }

    /**
     * Dismisses before reporting, so the listener runs while the dialog is already closing.
     */
    fun cancelClicked(view: View) {
        dismiss()
        listener?.invoke(false)
    }

    fun confirmClicked(view: View) {
        dismiss()
        listener?.invoke(true)
    }

    fun backgroundClicked(view: View) {
        dismiss()
    }

    companion object {

        /**
         * Used as the fragment-manager tag when showing the dialog and when looking it up, which
         * is how a shown instance is found again.
         */
        val TAG = DeleteUserIdConfirmationDialogFragment::class.simpleName

        private const val PARTNER_ID_KEY = "PARTNER_ID_KEY"
        private const val TYPE_KEY = "TYPE_KEY"
        private const val IS_BUSINESS_KEY = "IS_BUSINESS_KEY"
        private const val NAME_KEY = "NAME_KEY"
    }
}
