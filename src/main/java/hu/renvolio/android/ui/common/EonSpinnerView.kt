/*
 * Wraps an AppCompatSpinner with a title label that acts as a floating placeholder. With no value
 * selected, the title sits at full size in the placeholder colour; once a non-null value is
 * selected, it shrinks to 75% and moves up by titleOffset. Items are SpinnerItem objects held in
 * one list that the ArrayAdapter reads directly, so setItems refills that list and notifies the
 * adapter. Selection reaches callers through onItemSelectedListener, wired on attach, and both the
 * selection paths and setEnabled restyle the title, chevron, border and shown row.
 */
package hu.renvolio.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import colors.ColorResolver
import hu.renvolio.android.R

class EonSpinnerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    companion object {
        const val defaultIndex = 0
    }

    private val views = mutableMapOf<Int, View>()
    /**
     * This is the same list instance the adapter was built over, so changes reach the adapter only
     * through notifyDataSetChanged.
     */
    private val items = mutableListOf<SpinnerItem>()
    private val adapter = ArrayAdapter(context, R.layout.spinner_eon_item, R.id.spinner_eon_item_text, items)
    /**
     * -12 dp converted to pixels for this display, used as the title's upward translationY when a
     * value is selected; for example, about -36 px at 3x density.
     */
    internal var titleOffset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        -12f,
        context.resources.displayMetrics
    )
    private var placeholderColor = ColorResolver.resolveColor(context, R.color.iron)
    @JvmField internal var activeColor = ColorResolver.resolveColor(context, R.color.eon_green_dark)
    @JvmField internal var disabledColor = ColorResolver.resolveColor(context, R.color.stone)
    /**
     * Receives the selected SpinnerItem's value, or null when nothing is selected or the selected
     * item's value is null.
     */
    var onItemSelectedListener: ((Any?) -> Unit)? = null

    init {
        View.inflate(context, R.layout.spinner_eon_layout, this)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.EonSpinnerView).apply {
                try {
                    // The title comes from attribute index 0; a missing attribute gives an empty
                    // title.
                    title = getString(0) ?: ""
                } finally {
                    recycle()
                }
            }
        }
        (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).adapter = adapter
        adapter.setDropDownViewResource(R.layout.spinner_eon_dropdown_item)
        // Tapping anywhere on the layout opens the inner spinner's dropdown.
        this.setOnClickListener {

            (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).performClick()
        }
    }

    /**
     * Both listeners are set on every attach, and gaining focus opens the dropdown just as a click
     * does.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).performClick() }
        // The selection body that R8 merged into SpinnerSelectionListener (mode 0), whose other mode
        // belongs to appcompat's ListPopupWindow.
        (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = items[position].value
                onItemSelectedListener?.invoke(item)
                (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                    // A null value counts as no selection: the title returns to full size and the
                    // placeholder colour, and the shown row's text is cleared so only the title is
                    // visible.
                    if (item == null) {
                        translationY = 0.0f
                        setTextColor(if (this@EonSpinnerView.isEnabled) placeholderColor else disabledColor)
                        textScaleX = 1.0f
                        scaleY = 1.0f
                        (view as? TextView)?.text = null
                    } else {
                        translationY = titleOffset
                        setTextColor(if (this@EonSpinnerView.isEnabled) activeColor else disabledColor)
                        textScaleX = 0.75f
                        scaleY = 0.75f
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                onItemSelectedListener?.invoke(null)
                (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                    translationY = 0.0f
                    // Unlike onItemSelected, this uses the placeholder colour even when the view
                    // is disabled.
                    setTextColor(placeholderColor)
                    textScaleX = 1.0f
                    scaleY = 1.0f
                }
            }
        }
    }

    var title: String
        get() = (findCachedView<TextView>(R.id.spinnerTitle)).text.toString()
        set(value) {
            (findCachedView<TextView>(R.id.spinnerTitle)).text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When enabled, the title colour follows whether a value is selected. The chevron shows
        // only if the inner spinner is enabled, which setItems turns off for fewer than two items.
        if (isEnabled) {
            (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                setTextColor((if (selectedItem != null) activeColor else placeholderColor))
            }
            (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).apply {
                (getChildAt(0) as? TextView)?.apply {
                    // getChildAt(0) is the row the spinner currently shows; while it has none,
                    // this step is skipped.
                    setTextColor(activeColor)
                }
            }
            (findCachedView<AppCompatImageView>(R.id.spinnerChevronIcon)).apply {
                visibility = if ((findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).isEnabled) View.VISIBLE else View.INVISIBLE
            }
            (findCachedView<View>(R.id.spinner_eon_view)).setBackgroundResource(
                if (isEnabled) R.drawable.spinner_eon_border else R.drawable.spinner_eon_border_disabled
            )
        } else {
            (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                setTextColor((disabledColor))
            }
            (findCachedView<AppCompatImageView>(R.id.spinnerChevronIcon)).apply {
                // Disabling makes the chevron GONE, while too few items in setItems only make it
                // INVISIBLE and keep its space.
                visibility = View.GONE
            }
            (findCachedView<View>(R.id.spinner_eon_view)).setBackgroundResource(
                if (isEnabled) R.drawable.spinner_eon_border else R.drawable.spinner_eon_border_disabled
            )
            (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).apply {
                (getChildAt(0) as? TextView)?.apply {
                    setTextColor((disabledColor))
                }
            }
        }
    }

    /**
     * Reads and sets by SpinnerItem.value, not by position. Setting picks the first item whose
     * value equals the given one, so with duplicate values the earliest wins, and a value not in
     * the list passes -1 to setSelection.
     */
    var selectedItem: Any?
        get() = ((findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).selectedItem as? SpinnerItem)?.value
        set(value) {
            (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).setSelection(items.indexOfFirst { it.value == value })
            // The title is styled here directly so it matches the value at once. Afterwards, the
            // posted isEnabled = isEnabled re-runs setEnabled later on the spinner's message
            // queue, so the shown row, which may not exist yet, gets its colour.
            if (value != null) {
                (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                    translationY = titleOffset
                    setTextColor(if (this@EonSpinnerView.isEnabled) activeColor else disabledColor)
                    setTextScaleX(0.75f)
                    scaleY = 0.75f
                }
            } else {
                (findCachedView<TextView>(R.id.spinnerTitle)).apply {
                    translationY = 0.0f
                    setTextColor(if (this@EonSpinnerView.isEnabled) placeholderColor else disabledColor)
                    setTextScaleX(1.0f)
                    scaleY = 1.0f
                }
            }
            (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).post { isEnabled = isEnabled }
        }

    fun setItems(items: List<SpinnerItem>) {
        this.items.apply {
            clear()
            // With zero or one item there is nothing to choose, so the border and chevron are
            // hidden and the inner spinner is disabled; with two or more, they are shown and it is
            // enabled. A single item still fills the list.
            if (items.size <= 1) {
                addAll(items)
                (findCachedView<View>(R.id.spinner_eon_view)).visibility = View.INVISIBLE
                (findCachedView<AppCompatImageView>(R.id.spinnerChevronIcon)).visibility = View.INVISIBLE
                (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).isEnabled = false
            } else {
                addAll(items)
                (findCachedView<View>(R.id.spinner_eon_view)).visibility = View.VISIBLE
                (findCachedView<AppCompatImageView>(R.id.spinnerChevronIcon)).visibility = View.VISIBLE
                (findCachedView<AppCompatSpinner>(R.id.spinner_eon_spinner)).isEnabled = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    // Looks a child view up by id once and caches it; yields null when the id is not found
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedViewById(id: Int): T = findCachedView(id)

    fun <T : View?> findCachedView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view as T
    }
}
