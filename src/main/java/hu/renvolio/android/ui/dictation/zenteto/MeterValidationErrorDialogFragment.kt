/*
 * Tells the user that a reading was rejected. It shows the meter id, the read value, the minimum
 * value with a unit chosen by service type, and the register id when one was given. Arguments are
 * read at the start of onCreateView, so a missing required argument throws before any view is
 * inflated. The accept and cancel buttons dismiss the dialog and invoke the new-reading or abort
 * callback. A tap on the root view only dismisses it. The callbacks are properties the owner
 * assigns and are not saved in arguments.
 */
package hu.renvolio.android.ui.dictation.zenteto

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import app.common.util.NumberFormats

class MeterValidationErrorDialogFragment : DialogFragment() {

    var newReadingClickedListener: (() -> Unit)? = null

    var abortDictationClickedListener: (() -> Unit)? = null

    private lateinit var meterId: String

    private lateinit var formattedMeterId: String

    /**
     * Holds -1 only until initArguments replaces it from the arguments.
     */
    private var value: Int = -1

    /**
     * Null when the argument is absent or not a String; both register rows are then hidden.
     */
    private var registerId: String? = null

    private var minValue: Int = -1

    private lateinit var type: ServiceType

    /**
     * The lint warning is suppressed because the read value's text is built by concatenation
     * below.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must run before any field below is read, or the lateinit fields throw.
        initArguments()

        val view = inflater.inflate(R.layout.fragment_meter_validation_error_dialog, container, false)

        initListeners(view)

        view.findViewById<TextView>(R.id.meter_id).text = formattedMeterId

        // Any service type besides ELECTRICAL and GAS gets an empty unit, so the read value's text
        // ends in a single space.
        val typeString = when(type) {
            ServiceType.ELECTRICAL -> getString(R.string.unit_kWh)
            ServiceType.GAS -> getString(R.string.unit_m3)
            else -> ""
        }

        val valueString = NumberFormats.formatInteger(value)
        // The value text is only touched when an id exists; visibility below decides whether it
        // shows.
        registerId?.let { view.findViewById<TextView>(R.id.meterValidationErrorRegisterIdValueTextView).text = it }
        // Title and value are always shown or hidden together, depending only on registerId.
        view.findViewById<TextView>(R.id.meterValidationErrorRegisterIdTitleTextView).visibility = if(registerId != null) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.meterValidationErrorRegisterIdValueTextView).visibility = if(registerId != null) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.read_value).text = "$valueString $typeString"
        // The string resource takes two arguments: the formatted minimum and the unit, which may
        // be empty.
        view.findViewById<TextView>(R.id.min_value).text = getString(R.string.min_value_information, NumberFormats.formatInteger(minValue), typeString)

        return view
    }

    private fun initListeners(view: View) {
        // A tap on the root view closes the dialog without invoking either callback.
        view.setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(R.id.accept).setOnClickListener {
            dismiss()
            // Runs after dismiss; a null listener makes accept a plain close.
            newReadingClickedListener?.invoke()
        }

        view.findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
            // Runs after dismiss; a null listener makes cancel a plain close.
            abortDictationClickedListener?.invoke()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped if no dialog was created.
        dialog?.window?.setWindowAnimations(R.style.WholeScreenDialogWindowAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before DialogFragment creates the dialog, so no title bar is shown.
        setStyle(STYLE_NO_TITLE, R.style.MeterReadingDialogTheme)
    }

    private fun initArguments() {
        meterId = requireArguments().requireValue(METER_ID_KEY)
        formattedMeterId = requireArguments().requireValue(FORMATTED_METER_ID_KEY)
        // The reified Int check needs an Int in the bundle; a Long stored under this key throws
        // IllegalStateException.
        value = requireArguments().requireValue(VALUE_KEY)
        // Never throws: a missing key or a non-String value leaves registerId null.
        registerId = requireArguments().optionalValue(REGISTER_ID_KEY)
        minValue = requireArguments().requireValue(MIN_VALUE_KEY)
        type = requireArguments().requireValue(TYPE_KEY)
    }

    companion object {
        private const val METER_ID_KEY = "METER_ID_KEY"
        private const val FORMATTED_METER_ID_KEY = "FORMATTED_METER_ID_KEY"
        private const val VALUE_KEY = "VALUE_KEY"
        /**
         * Callers must put the register id under this constant, whatever its string says.
         */
        private const val REGISTER_ID_KEY = "REGISTER_VALUE_KEY"
        private const val MIN_VALUE_KEY = "MIN_VALUE_KEY"
        private const val TYPE_KEY = "TYPE_KEY"

        /**
         * Nullable, because simpleName can be null.
         */
        val TAG = MeterValidationErrorDialogFragment::class.simpleName

        /** The background tap's action, for click listeners that are given the dialog. */
        @JvmStatic
        fun onDismissClicked(fragment: MeterValidationErrorDialogFragment, view: View?) {
            fragment.dismiss()
        }

        /** The new-reading button's action, for click listeners that are given the dialog. */
        @JvmStatic
        fun onNewReadingClicked(fragment: MeterValidationErrorDialogFragment, view: View?) {
            fragment.dismiss()
            fragment.newReadingClickedListener?.invoke()
        }

        /** The abort button's action, for click listeners that are given the dialog. */
        @JvmStatic
        fun onAbortDictationClicked(fragment: MeterValidationErrorDialogFragment, view: View?) {
            fragment.dismiss()
            fragment.abortDictationClickedListener?.invoke()
        }
    }
}

// Reads a required argument, failing on a missing key or a value of the wrong type.
private inline fun <reified T : Any> Bundle.requireValue(key: String): T {
    // Throws IllegalArgumentException when the key is absent.
    require(containsKey(key)) { "Bundle has no key $key" }
    // A key holding null also fails here, since the safe cast of null gives null.
    return get(key) as? T ?: throw IllegalStateException("Wrong type found in Bundle for key $key")
}

// Reads an optional argument; a missing key or a value of the wrong type gives null.
private inline fun <reified T : Any> Bundle.optionalValue(key: String): T? =
    if (containsKey(key)) get(key) as? T else null
