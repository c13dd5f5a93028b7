/*
 * Lets the user pick a POD prefix in a spinner, then shows either a single 39N input or three HU
 * part inputs. The properties read and write those inputs' text, looking each view up on every
 * access. When the view is attached, it fills the spinner from PodOptions.codes and switches which
 * inputs are visible when the selection changes. It also wires text and icon callbacks that
 * receive this group and an index. isValidPod then checks the entered parts against length rules
 * chosen by the selected prefix.
 */
package hu.renvolio.android.ui.common.podinput

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import app.passwordrequest.StringLengthPredicate
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonSpinnerView
import hu.renvolio.android.ui.common.InputValidator
import hu.renvolio.android.ui.common.SpinnerItem

class PODInputLayoutGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var onPODChangedListener: (() -> Unit)? = null

    /**
     * Makes sure onAttachedToWindow registers the text callbacks only once.
     */
    private var textCallbacksAdded = false

    init {
        // Inflates the layout into this group, and every property and findViewById lookup below
        // relies on it.
        View.inflate(context, R.layout.pod_input_layout_group, this)
    }

    /**
     * Setting writes the same message to all four inputs, while getting returns only the 39N
     * input's error.
     */
    var error: String?
        get() = findViewById<EonInputLayout>(R.id.pod_input_39n).error
        set(value) {
            findViewById<EonInputLayout>(R.id.pod_input_39n).error = value
            findViewById<EonInputLayout>(R.id.pod_input_hu_part1).error = value
            findViewById<EonInputLayout>(R.id.pod_input_hu_part2).error = value
            findViewById<EonInputLayout>(R.id.pod_input_hu_part3).error = value
        }

    /**
     * Each part property reads and writes its input's text directly and keeps no copy of its own.
     */
    var pod39N: String
        get() = findViewById<EonInputLayout>(R.id.pod_input_39n).value
        set(value) {
            findViewById<EonInputLayout>(R.id.pod_input_39n).value = value
        }

    var podHUPart1: String
        get() = findViewById<EonInputLayout>(R.id.pod_input_hu_part1).value
        set(value) {
            findViewById<EonInputLayout>(R.id.pod_input_hu_part1).value = value
        }

    var podHUPart2: String
        get() = findViewById<EonInputLayout>(R.id.pod_input_hu_part2).value
        set(value) {
            findViewById<EonInputLayout>(R.id.pod_input_hu_part2).value = value
        }

    var podHUPart3: String
        get() = findViewById<EonInputLayout>(R.id.pod_input_hu_part3).value
        set(value) {
            findViewById<EonInputLayout>(R.id.pod_input_hu_part3).value = value
        }

    /**
     * Gives an empty string when nothing is selected or the selection is not a String.
     */
    var podSelectorValue: String
        get() = (findViewById<EonSpinnerView>(R.id.pod_input_selector).selectedItem as? String) ?: ""
        set(value) {
            findViewById<EonSpinnerView>(R.id.pod_input_selector).selectedItem = value
        }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null codes are listed with the label "--", and the items are rebuilt on each attach.
        findViewById<EonSpinnerView>(R.id.pod_input_selector).setItems(PodOptions.codes.map { SpinnerItem(it, it ?: "--") })
        // The body that R8 merged into app.delegates.DelegateFunction (kind 18): the chosen prefix
        // shows its fields and empties the others.
        findViewById<EonSpinnerView>(R.id.pod_input_selector).onItemSelectedListener = { selected ->
            val isThreePartPod = selected in PodOptions.codes.drop(2)
            val parts = if (isThreePartPod) View.VISIBLE else View.GONE
            findViewById<EonInputLayout>(R.id.pod_input_hu_part1).visibility = parts
            findViewById<EonInputLayout>(R.id.pod_input_hu_part2).visibility = parts
            findViewById<EonInputLayout>(R.id.pod_input_hu_part3).visibility = parts
            findViewById<EonInputLayout>(R.id.pod_input_39n).visibility = if (selected == "39N") View.VISIBLE else View.GONE
            if (selected != "39N") pod39N = ""
            if (!isThreePartPod) {
                // These assignments go through the property setters, so they write to the same
                // inputs that carry the text callbacks added below.
                podHUPart1 = ""
                podHUPart2 = ""
                podHUPart3 = ""
            }
        }
        // Without this flag, each re-attach would call addTextChangedCallback again on every
        // input. The icon listeners below are set again on every attach.
        if (!textCallbacksAdded) {
            textCallbacksAdded = true
            findViewById<EonInputLayout>(R.id.pod_input_39n).addTextChangedCallback(PodTextCallback(this, 0))
            findViewById<EonInputLayout>(R.id.pod_input_hu_part1).addTextChangedCallback(PodTextCallback(this, 1))
            findViewById<EonInputLayout>(R.id.pod_input_hu_part2).addTextChangedCallback(PodTextCallback(this, 2))
            findViewById<EonInputLayout>(R.id.pod_input_hu_part3).addTextChangedCallback(PodTextCallback(this, 3))
        }
        findViewById<EonInputLayout>(R.id.pod_input_39n).setIconClickedListener(PodIconClickListener(this, 1))
        findViewById<EonInputLayout>(R.id.pod_input_hu_part1).setIconClickedListener(PodIconClickListener(this, 2))
        findViewById<EonInputLayout>(R.id.pod_input_hu_part2).setIconClickedListener(PodIconClickListener(this, 3))
        findViewById<EonInputLayout>(R.id.pod_input_hu_part3).setIconClickedListener(PodIconClickListener(this, 0))
    }

    // Checks the entered POD against the length rules of the selected prefix; no selection is invalid.
    fun isValidPod(): Boolean {
        val selected = findViewById<EonSpinnerView>(R.id.pod_input_selector).selectedItem as? String ?: return false
        // For example, "39N" needs exactly 13 characters, and any listed HU prefix needs parts of
        // 4, 1 and 20 characters, 25 in total. Any other selected string passes with no check.
        return when (selected) {
            "39N" -> pod39N.length == 13
            "HU000110", "HU000120", "HU000130", "HU000210", "HU000220", "HU000310", "HU001000" ->
                podHUPart1.length == 4 && podHUPart2.length == 1 && podHUPart3.length == 20
            else -> true
        }
    }

    companion object {
        @JvmStatic
        fun createSpinnerItem(requiredCount: Int): InputValidator {
            // Builds an InputValidator from a StringLengthPredicate over requiredCount and 1, with
            // a single space as its second argument, and reads none of the group's views.
            return InputValidator(StringLengthPredicate(requiredCount, 1), " ")
        }
    }
}
