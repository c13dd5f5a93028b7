/*
 * Shows a dialog with two radio buttons for choosing between a business contact and a private
 * person. The initial choice comes from a boolean in the arguments under IS_BUSINESS, which
 * onCreate reads before onViewCreated checks the matching button. The change listener is attached
 * only after that initial check, so the preselection does not fire a callback. Picking a button
 * reports the choice to the optional listener and then closes the dialog; a tap on the root view
 * also closes it.
 */
package hu.renvolio.android.ui.contacts.businessselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R
import selector.PartnerChangingViewState

class BusinessTypeSelectorFragment : DialogFragment() {
    /**
     * Receives the choice. When it is null, a selection still closes the dialog but nothing is
     * reported.
     */
    var listener: PartnerChangingViewState? = null

    /**
     * Defaults to false, so with no arguments the private person button is preselected.
     */
    private var isBusiness = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isBusiness = it.getBoolean(IS_BUSINESS)
        }
        setStyle(
            STYLE_NO_TITLE,
            R.style.DialogStyle
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_business_request_selector, container, false)
        rootView.setOnClickListener { dismiss() }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBusiness) {
            requireView().findViewById<RadioButton>(R.id.businessContactButton).isChecked =
                true
        } else {
            requireView().findViewById<RadioButton>(R.id.privatePersonContactButton).isChecked =
                true
        }
        requireView().findViewById<RadioGroup>(R.id.businessSelectorRadioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Any checked id other than these two reports nothing, but dismiss below still
                    // runs.
                    R.id.businessContactButton -> listener?.onBusinessSelected()
                    R.id.privatePersonContactButton -> listener?.onPrivatePersonSelected()
                }
                dismiss()
            }
    }

    companion object {
        const val IS_BUSINESS = "IS_BUSINESS"

        val TAG = BusinessTypeSelectorFragment::class.simpleName

        /** A tap outside the choices closes the dialog. */
        @JvmStatic
        fun dismissOnClick(fragment: BusinessTypeSelectorFragment, view: View?) = fragment.dismiss()
    }
}
