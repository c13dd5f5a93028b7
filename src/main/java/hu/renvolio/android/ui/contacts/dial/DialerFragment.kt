/*
 * Shows a bottom dialog with three rows whose labels come from string resources formatted with a
 * postfix read from the arguments bundle. Tapping a row opens the system dialer with that row's
 * label text as the number. Tapping the cancel button or the root view dismisses the dialog.
 * newInstance stores the postfix, onCreate reads it back, and onViewCreated formats the labels, so
 * the labels carry the postfix only when the fragment was built through newInstance.
 */
package hu.renvolio.android.ui.contacts.dial

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R

class DialerFragment : DialogFragment() {

    /**
     * Stays null until onCreate reads the arguments, and stays null if the bundle has no
     * PHONE_NUMBER_POSTFIX entry; it is then passed to the format calls as null.
     */
    private var phoneNumberPostfix: String? = null

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call; the tel:
     * URI is built from the raw text given.
     */
    private fun startDialer(phoneNumber: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phoneNumber"))
        startActivity(dialIntent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists only once the dialog has been created, hence the null-safe
        // calls; this sets its enter and exit animation.
        dialog?.window?.setWindowAnimations(R.style.eon_dialog_bottom_to_top)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumberPostfix = it.getString(PHONE_NUMBER_POSTFIX)
        }
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.eon_dialog_dialer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialer, container, false)
        // A tap on the root view outside the rows and buttons closes the dialog.
        view.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click listeners below read these labels back, so whatever these format calls produce
        // is what gets dialled.
        this.view!!.findViewById<TextView>(R.id.btnDialFirstNumber).text = getString(R.string.call_someone_at_number_first, phoneNumberPostfix)
        this.view!!.findViewById<TextView>(R.id.btnDialSecondNumber).text = getString(R.string.call_someone_at_number_second, phoneNumberPostfix)
        this.view!!.findViewById<TextView>(R.id.btnDialThirdNumber).text = getString(R.string.call_someone_at_number_third, phoneNumberPostfix)

        this.view!!.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        this.view!!.findViewById<View>(R.id.layoutDialFirstNumber).setOnClickListener {
            // The label is read at click time, not cached, so a label changed later is dialled as
            // shown.
            val phoneNumber = this.view!!.findViewById<TextView>(R.id.btnDialFirstNumber).text.toString()
            startDialer(phoneNumber)
        }
        this.view!!.findViewById<View>(R.id.layoutDialSecondNumber).setOnClickListener {
            val phoneNumber = this.view!!.findViewById<TextView>(R.id.btnDialSecondNumber).text.toString()
            startDialer(phoneNumber)
        }
        this.view!!.findViewById<View>(R.id.layoutDialThirdNumber).setOnClickListener {
            val phoneNumber = this.view!!.findViewById<TextView>(R.id.btnDialThirdNumber).text.toString()
            startDialer(phoneNumber)
        }
    }

    // Dials the number a row shows (the merged click listener's row handlers).
    private fun dialShownNumber(buttonId: Int) =
        startDialer(requireView().findViewById<TextView>(buttonId).text.toString())

    companion object {
        // Nullable because KClass.simpleName is nullable.
        val TAG: String? = DialerFragment::class.simpleName

        // Exposed as static methods on the class for Java callers; each dial function forwards to
        // dialShownNumber with its row's label id.
        @JvmStatic
        fun dialFirstNumber(fragment: DialerFragment, view: View) = fragment.dialShownNumber(R.id.btnDialFirstNumber)

        @JvmStatic
        fun dialSecondNumber(fragment: DialerFragment, view: View) = fragment.dialShownNumber(R.id.btnDialSecondNumber)

        @JvmStatic
        fun dialThirdNumber(fragment: DialerFragment, view: View) = fragment.dialShownNumber(R.id.btnDialThirdNumber)

        @JvmStatic
        fun dismissOnCloseClick(fragment: DialerFragment, view: View) = fragment.dismiss()

        // Same effect as dismissOnCloseClick: both only dismiss.
        @JvmStatic
        fun dismissOnRootClick(fragment: DialerFragment, view: View) = fragment.dismiss()

        const val PHONE_NUMBER_POSTFIX = "PHONE_NUMBER_POSTFIX"

        // The postfix goes into the arguments bundle, so it survives fragment recreation and is
        // read back in onCreate.
        fun newInstance(phoneNumberPostfix: String): DialerFragment {
            val dialerFragment = DialerFragment()
            dialerFragment.arguments = Bundle().apply {
                putString(PHONE_NUMBER_POSTFIX, phoneNumberPostfix)
            }

            return dialerFragment
        }

    }

}
