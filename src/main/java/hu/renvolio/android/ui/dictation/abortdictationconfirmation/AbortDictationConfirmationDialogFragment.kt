/*
 * Asks the user to confirm aborting a meter reading dictation, with texts and analytics depending
 * on whether the dictation is manual or photo based. newInstance writes the service type and
 * dictation method, which are required, and the optional meter counts into the arguments.
 * onCreateView calls initArguments first, so the lateinit fields are set before the listeners or
 * texts use them. Confirming logs a method-specific event, dismisses and passes true to listener;
 * the cancel button passes false. A tap on the root only dismisses. onDestroyView clears listener,
 * so callers must set it again after the view is recreated.
 */
package hu.renvolio.android.ui.dictation.abortdictationconfirmation

import analytics.firebaseAnalytics
import app.common.util.ServiceStatusMapper
import util.bundleOfNotNull
import androidx.fragment.app.DialogFragment
import logging.Logger
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class AbortDictationConfirmationDialogFragment : DialogFragment() {

    /**
     * Receives true when the abort is confirmed and false when declined; a root tap dismisses
     * without calling it.
     */
    var listener: ((Boolean) -> Unit)? = null
    private lateinit var type: ServiceType
    private lateinit var dictationMethod: DictationMethod
    private var numberOfMeters: Int? = null
    private var numberOfRemainingMeters: Int? = null

    /**
     * Throws IllegalArgumentException when a required key is absent and IllegalStateException when
     * its value has the wrong type; requireArguments itself throws if no arguments were set.
     */
    private fun initArguments() {
        type = if (requireArguments().containsKey(TYPE_KEY)) {
            val value = requireArguments().get(TYPE_KEY)
            if (value is ServiceType) {
                value
            } else {
                throw IllegalStateException("Wrong type found in Bundle for key TYPE_KEY")
            }
        } else {
            throw IllegalArgumentException("Bundle has no key TYPE_KEY")
        }

        dictationMethod = if (requireArguments().containsKey(DICTATION_METHOD_KEY)) {
            val value = requireArguments().get(DICTATION_METHOD_KEY)
            if (value is DictationMethod) {
                value
            } else {
                throw IllegalStateException("Wrong type found in Bundle for key DICTATION_METHOD_KEY")
            }
        } else {
            throw IllegalArgumentException("Bundle has no key DICTATION_METHOD_KEY")
        }

        // The count is null when the key is missing or the stored value is not an Int.
        numberOfMeters = if (!requireArguments().containsKey(NUMBER_OF_METERS_KEY)) {
            null
        } else {
            requireArguments().get(NUMBER_OF_METERS_KEY) as? Int
        }

        numberOfRemainingMeters = if (requireArguments().containsKey(NUMBER_OF_REMAINING_METERS_KEY)) {
            requireArguments().get(NUMBER_OF_REMAINING_METERS_KEY) as? Int
        } else {
            null
        }
    }

    private fun initListeners(view: View) {
        // The button with id btn_confirmation_cancel confirms the abort; btnCancel declines it.
        view.findViewById<Button>(R.id.btn_confirmation_cancel).setOnClickListener {
            confirmAbort()
        }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            declineAbort()
        }
        view.setOnClickListener {
            dismiss()
        }
    }

    private fun confirmAbort() {
        when (dictationMethod) {
            DictationMethod.MANUAL -> {
                val serviceTypeParameter = ServiceStatusMapper.toServiceKind(type)
                val bundle = bundleOfNotNull(serviceTypeParameter?.toPair())
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                // "business" only when a partner exists and isBusiness is true; a missing partner
                // counts as "private".
                bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
                Logger.debug("name=manual_meter_reading_cancel_confirm;parameters=$bundle")
                firebaseAnalytics.logEvent("manual_meter_reading_cancel_confirm", bundle)
            }
            DictationMethod.PHOTO -> {
                val serviceTypeParameter = ServiceStatusMapper.toServiceKind(type)
                // Missing counts are logged as 1; for example newInstance(type, PHOTO, 3) logs
                // number_of_meters 3 and number_of_remaining_meters 1.
                val bundle = bundleOfNotNull(
                    serviceTypeParameter?.toPair(),
                    "number_of_meters" to (numberOfMeters ?: 1),
                    "number_of_remaining_meters" to (numberOfRemainingMeters ?: 1)
                )
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
                Logger.debug("name=photo_meter_reading_cancel;parameters=$bundle")
                firebaseAnalytics.logEvent("photo_meter_reading_cancel", bundle)
            }
        }

        // dismiss() schedules the removal instead of running it at once, so onDestroyView has not
        // yet cleared listener when it is invoked on the next line.
        dismiss()
        listener?.invoke(true)
    }

    private fun declineAbort() {
        dismiss()
        listener?.invoke(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.eon_dialog_bottom_to_top)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.eon_dialog_dialer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come first: the lateinit type and dictationMethod are read by the when block below
        // and later by confirmAbort.
        initArguments()
        val view = inflater.inflate(R.layout.fragment_abort_dictation_confirmation_dialog, container, false)

        initListeners(view)
        // The manual branch logs its cancel event every time the view is created, including after
        // recreation; the photo branch only sets texts and logs nothing here.
        when (dictationMethod) {
            DictationMethod.MANUAL -> {
                val serviceTypeParameter = ServiceStatusMapper.toServiceKind(type)
                val bundle = bundleOfNotNull(serviceTypeParameter?.toPair())
                val partner = ServiceStatusMapper.inMemoryDataSource.partner
                bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
                Logger.debug("name=manual_meter_reading_cancel;parameters=$bundle")
                firebaseAnalytics.logEvent("manual_meter_reading_cancel", bundle)

                view.findViewById<TextView>(R.id.tv_confirmation_message).setText(R.string.maintenance_index_abort_confirmation_message)
                view.findViewById<TextView>(R.id.tv_confirmation_title).setText(R.string.maintenance_index_abort_confirmation_title)
            }
            DictationMethod.PHOTO -> {
                view.findViewById<TextView>(R.id.tv_confirmation_message).setText(R.string.meter_change_abort_confirmation_message)
                view.findViewById<TextView>(R.id.tv_confirmation_title).setText(R.string.meter_change_abort_confirmation_title)
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the caller's lambda once the view is gone; a recreated dialog has no listener
        // until one is set again.
        listener = null
    }

    companion object {
        val TAG: String? = AbortDictationConfirmationDialogFragment::class.simpleName
        private const val TYPE_KEY = "TYPE_KEY"
        private const val DICTATION_METHOD_KEY = "DICTATION_METHOD_KEY"
        private const val NUMBER_OF_METERS_KEY = "NUMBER_OF_METERS_KEY"
        private const val NUMBER_OF_REMAINING_METERS_KEY = "NUMBER_OF_REMAINING_METERS_KEY"

        /**
         * The counts are put into the bundle only when non-null, so an omitted count reads back as
         * null in initArguments and is logged as 1 for photo dictation.
         */
        fun newInstance(
            type: ServiceType,
            dictationMethod: DictationMethod,
            numberOfMeters: Int? = null,
            numberOfRemainingMeters: Int? = null
        ) = AbortDictationConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TYPE_KEY, type)
                putSerializable(DICTATION_METHOD_KEY, dictationMethod)
                numberOfMeters?.let { putInt(NUMBER_OF_METERS_KEY, it) }
                numberOfRemainingMeters?.let { putInt(NUMBER_OF_REMAINING_METERS_KEY, it) }
            }
        }
    }
}
