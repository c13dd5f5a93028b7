/*
 * Builds a labelled text field from the view_input layout: an edit text with a floating label, an
 * optional prefix, postfix, postfix image and right icon, a note line and an error line, all over
 * a touchable background. In init, XML attributes are read through the same property setters that
 * callers use, so setting a property from XML or from code has the same effect. The label and the
 * error line are moved by 150 ms ValueAnimators. Each frame is applied by
 * InputLayoutAnimatorListener, which reads hintFocusedOffset and errorOffset from this view.
 * Focus, text and click listeners are attached in onAttachedToWindow and removed in
 * onDetachedFromWindow, so they exist only while the view is in a window.
 */
package hu.renvolio.android.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import focus.InputFocusChangeListener
import hu.renvolio.android.R

class EonInputLayout(context: Context,
	attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

	companion object {
		/** Read by the layout's listener classes when they are created (kept from the first build). */
		const val DEFAULT_INDEX = 0
	}
	
	/**
	 * How far the floated label is lifted: -12dp converted with the screen density, so at density
	 * 3 it is -36px. A negative value moves the label up.
	 */
	val hintFocusedOffset = TypedValue
		.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -12f, context.resources.displayMetrics)
	
	/**
	 * How far the error line travels while fading: -16dp in pixels, for example -32px at density
	 * 2. The fade-in starts at this offset and ends at 0.
	 */
	val errorOffset = TypedValue
		.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -16f, context.resources.displayMetrics)
	
	private val defaultTextColor = ContextCompat.getColor(context, R.color.colorOnSurfaceMedium)
	private val activeTextColor = ContextCompat.getColor(context, R.color.colorOnSurfaceHigh)
	
	/**
	 * Holds the current fade. The value and error setters cancel it first, so a stale animation
	 * frame cannot overwrite the state they set.
	 */
	var animator: ValueAnimator? = null

	/**
	 * Kept so that onDetachedFromWindow removes exactly the watcher that onAttachedToWindow added.
	 */
	private var labelTextWatcher: TextWatcher? = null

	val editText: AppCompatEditText
		get() = findViewById(R.id.inputLayoutEditText)
	
	/**
	 * Backing flag for hideErrorWhenEmpty. When true, a cleared error hides the error line at once
	 * instead of fading it out.
	 */
	private var showErrorAlways: Boolean = false
	
	@JvmField
	var iconClickedListener: (() -> Unit)? = null
	/**
	 * Reads and writes the edit text. The setter also places the label directly, without
	 * animation. It goes to its resting place (full size, default colour) only when the new text
	 * is empty and the field has no focus; otherwise it goes to the floated place (0.75 scale,
	 * active colour).
	 */
	var value: String
		get() = findViewById<AppCompatEditText>(R.id.inputLayoutEditText).text?.toString().orEmpty()
		@JvmName("assignValue") set(value) {
			animator?.cancel()
			findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setText(value)
			if (value.isEmpty() && !findViewById<AppCompatEditText>(R.id.inputLayoutEditText).hasFocus()) {
				findViewById<TextView>(R.id.labelView).run {
					translationY = 0f
					setTextColor(defaultTextColor)
					textScaleX = 1f
					scaleY = 1f
				}
			} else {
				findViewById<TextView>(R.id.labelView).run {
					translationY = hintFocusedOffset
					setTextColor(activeTextColor)
					textScaleX = 0.75f
					scaleY = 0.75f
				}
			}
		}
	
	var hint = ""
		@JvmName("assignHint") set(value) {
			field = value
			findViewById<TextView>(R.id.labelView).text = value
		}
	var focusChangeListener: View.OnFocusChangeListener? = null
	/**
	 * Each change of input type also re-applies the R.style.EditText text appearance to the edit
	 * text.
	 */
	var inputType: Int
		get() = findViewById<AppCompatEditText>(R.id.inputLayoutEditText).inputType
		@JvmName("assignInputType") set(value) {
			findViewById<AppCompatEditText>(R.id.inputLayoutEditText).inputType = value
			findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setTextAppearance(R.style.EditText)
		}
	
	/**
	 * Null or empty hides the prefix view but leaves its old text, so the getter can still return
	 * the previous text while the view is gone.
	 */
	var prefix: String?
		get() = findViewById<TextView>(R.id.inputLayoutPrefixTextView).text?.toString()
		@JvmName("assignPrefix") set(value) {
			if (value.isNullOrEmpty()) {
				findViewById<TextView>(R.id.inputLayoutPrefixTextView).visibility = View.GONE
			} else {
				findViewById<TextView>(R.id.inputLayoutPrefixTextView).visibility = View.VISIBLE
				findViewById<TextView>(R.id.inputLayoutPrefixTextView).text = value
			}
		}
	
	/**
	 * Works like prefix: null or empty hides the postfix view and keeps its old text for the
	 * getter.
	 */
	var postfix: String?
		get() = findViewById<TextView>(R.id.inputLayoutPostfixTextView).text?.toString()
		@JvmName("assignPostfix") set(value) {
			if (value.isNullOrEmpty()) {
				findViewById<TextView>(R.id.inputLayoutPostfixTextView).visibility = View.GONE
			} else {
				findViewById<TextView>(R.id.inputLayoutPostfixTextView).visibility = View.VISIBLE
				findViewById<TextView>(R.id.inputLayoutPostfixTextView).text = value
			}
		}
	
	/**
	 * The note is shown only while it is non-empty and there is no error. The error setter checks
	 * this again when an error is cleared.
	 */
	var note: String = ""
		set(value) {
			field = value
			findViewById<TextView>(R.id.noteTextView).text = value
			findViewById<TextView>(R.id.noteTextView).visibility =
				if (value.isNotEmpty() && error.isNullOrEmpty()) View.VISIBLE else View.GONE
		}
	
	/**
	 * Null, empty and non-empty are three separate states. Null clears the error with the normal
	 * background. An empty string clears it but keeps the focused background. Any other text is
	 * shown as an error with the focused background. Setting the same value again returns early,
	 * but only after the running animation is cancelled.
	 */
	var error: String? = null
		@JvmName("assignError") set(value) {
			animator?.cancel()
			if (field == value) return
			field = value
			// Unless hideErrorWhenEmpty is on, the error line stays VISIBLE and is hidden only
			// through alpha, so the space it takes in the layout does not change.
			if (!showErrorAlways) {
				if (findViewById<TextView>(R.id.inputLayoutErrorTextView).visibility != View.VISIBLE) {
					findViewById<TextView>(R.id.inputLayoutErrorTextView).visibility = View.VISIBLE
				}
			}
			findViewById<TextView>(R.id.inputLayoutErrorTextView).text = value
			when {
				value.isNullOrEmpty() -> {
					findViewById<TextView>(R.id.noteTextView).visibility =
						if (note.isNotEmpty()) View.VISIBLE else View.GONE
					if (value == null) {
						findViewById<View>(R.id.touchLayout)
							.setBackgroundResource(R.drawable.input_layout_touch_normal)
					} else {
						findViewById<View>(R.id.touchLayout)
							.setBackgroundResource(R.drawable.input_layout_touch_focused)
					}
					// Mode 1 fades alpha from 1 to 0 while moving the text from 0 to errorOffset.
					if (!showErrorAlways) {
						// Fade the previous error text out
						animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150)
						animator?.interpolator = DecelerateInterpolator()
						animator?.addUpdateListener(InputLayoutAnimatorListener(this, 1))
						animator?.start()
					} else {
						// With hideErrorWhenEmpty on, the line is removed at once, with no
						// animation.
						findViewById<TextView>(R.id.inputLayoutErrorTextView).visibility = View.GONE
					}
				}
				else -> {
					findViewById<TextView>(R.id.noteTextView).visibility = View.GONE
					// Fade the new error text in
					animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150)
					animator?.interpolator = DecelerateInterpolator()
					// Mode 0 fades alpha from 0 to 1 and moves the text from errorOffset up to 0.
					// With hideErrorWhenEmpty on, the view may be GONE, so it is made visible
					// before the animation starts.
					val showAlways = showErrorAlways
					animator?.addUpdateListener(InputLayoutAnimatorListener(this, 0))
					if (showAlways) {
						findViewById<TextView>(R.id.inputLayoutErrorTextView).visibility = View.VISIBLE
					}
					animator?.start()
					findViewById<View>(R.id.touchLayout)
						.setBackgroundResource(R.drawable.input_layout_touch_focused)
				}
			}
		}
	
	/**
	 * Replaces every filter on the edit text, including a maxLength filter set from XML.
	 */
	fun setInputFilters(filters: List<InputFilter>) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).filters = filters.toTypedArray()
	}
	
	/**
	 * -1 is the "no resource" default used in init. It is stored as null and, like null, hides the
	 * right icon.
	 */
	var icon: Int ? = null
		set(value) {
			field = when (value) {
				-1 -> null
				else -> value
			}
			when (value) {
				null, -1 -> findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).visibility = View.GONE
				else -> {
					findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).setImageResource(value)
					findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).visibility = View.VISIBLE
				}
			}
		}
	
	/**
	 * Both the getter and the setter work on showErrorAlways. Turning it on while there is no
	 * error parks the error line at errorOffset, where the mode 0 fade-in begins, and hides it.
	 */
	var hideErrorWhenEmpty
		get() = showErrorAlways
		set(value) {
			showErrorAlways = value
			if (value) {
				if (error.isNullOrEmpty()) {
					findViewById<TextView>(R.id.inputLayoutErrorTextView).translationY = errorOffset
					findViewById<TextView>(R.id.inputLayoutErrorTextView).visibility = View.GONE
				}
			}
		}
	
	init {
		// The child layout must be inflated before any setter below runs, since every setter looks
		// up its views by id.
		View.inflate(context, R.layout.view_input, this)
		attrs?.let {
			context.obtainStyledAttributes(attrs, R.styleable.EonInputLayout).apply {
				try {
					hint = getString(R.styleable.EonInputLayout_hint).orEmpty()
					icon = getResourceId(R.styleable.EonInputLayout_icon, -1)
					// These setters run before the view is attached, so the label watcher is not
					// installed yet and only the value setter places the label.
					hideErrorWhenEmpty = getBoolean(R.styleable.EonInputLayout_hideErrorWhenEmpty, false)
					value = getString(R.styleable.EonInputLayout_android_text).orEmpty()
					inputType = getInt(R.styleable.EonInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT)
					prefix = getString(R.styleable.EonInputLayout_prefix)
					postfix = getString(R.styleable.EonInputLayout_postfix)
					note = getString(R.styleable.EonInputLayout_note).orEmpty()
					// -1 marks a missing attribute for imeOptions, postfixIcon and maxLength, so
					// the edit text keeps its own defaults when they are absent.
					getInt(R.styleable.EonInputLayout_android_imeOptions, -1).let {
						if (it != -1) {
							findViewById<AppCompatEditText>(R.id.inputLayoutEditText).imeOptions = it
						}
					}
					getResourceId(R.styleable.EonInputLayout_postfixIcon, -1).let {
						if (it != -1) {
							setPostfixIcon(it)
						}
					}
					// maxLength becomes a single LengthFilter; for example, 8 limits input to 8
					// characters. It replaces any earlier filters.
					getInt(R.styleable.EonInputLayout_android_maxLength, -1).let {
						if (it != -1) {
							findViewById<AppCompatEditText>(R.id.inputLayoutEditText).filters =
								arrayOf(InputFilter.LengthFilter(it))
						}
					}
				} finally {
					// The TypedArray is recycled even if reading an attribute throws.
					recycle()
				}
			}
		}
	}
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Listeners are created fresh on each attach and cleared on detach, so attaching again
		// does not stack duplicates.
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).onFocusChangeListener =
			InputFocusChangeListener(this, 4)
		// The listener classes that R8 merged these bodies into (app.pincode.FormTextWatcher kind 5,
		// app.dictation.listeners.DictationFocusListener) also reach into screens that need this
		// view, so the bodies stand here.
		labelTextWatcher = findViewById<AppCompatEditText>(R.id.inputLayoutEditText).doOnTextChanged { text, _, _, _ ->
			// Shrink and move the hint label once there is text
			if (text != null && text.isNotBlank()) {
				// This watcher only moves the label up. Clearing the text does not bring the label
				// back, and whitespace-only text leaves it where it is.
				findViewById<TextView>(R.id.labelView).textScaleX = 0.75f
				findViewById<TextView>(R.id.labelView).scaleY = 0.75f
				findViewById<TextView>(R.id.labelView).translationY = hintFocusedOffset
			}
		}
		// One click listener class serves both the right icon (mode 0) and the touch area (mode
		// 1).
		findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).setOnClickListener(InputLayoutClickListener(this, 0))
		findViewById<View>(R.id.touchLayout).setOnClickListener(InputLayoutClickListener(this, 1))
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).onFocusChangeListener = null
		// Removes only the label watcher. Watchers added through addTextWatcher or
		// addTextChangedCallback stay on the edit text.
		labelTextWatcher?.let { findViewById<AppCompatEditText>(R.id.inputLayoutEditText).removeTextChangedListener(it) }
		labelTextWatcher = null
		findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).setOnClickListener(null)
		findViewById<View>(R.id.touchLayout).setOnClickListener(null)
	}
	
	/**
	 * Replaces focusChangeListener with a validator chain. When focus is lost, the validators run
	 * in order and error becomes the message of the first one that fails, or null when all pass,
	 * which clears the error. For example, if A passes and B fails, B's message is shown. The
	 * result of validatorFn is cast to Boolean, so it must return one.
	 */
	fun setFocusListeners(vararg validators: InputValidator) {
		focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			// Validation runs only when focus is lost; the first failing validator's message is shown.
			if (!hasFocus) {
				error = validators.firstOrNull { !(it.validatorFn.invoke(value) as Boolean) }?.errorMessage
			}
		}
	}
	/**
	 * The same callback is attached to both the edit text and the touch area, each through its own
	 * TouchUpListener mode.
	 */
	fun setTouchListeners(listener: () -> Unit) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setOnTouchListener(TouchUpListener(listener, 0))
		findViewById<View>(R.id.touchLayout).setOnTouchListener(TouchUpListener(listener, 1))
	}
	
	fun setSelection(index: Int) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setSelection(index)
	}
	
	fun setPostfixIcon(postfixIcon: Int?) {
		if (postfixIcon != null) {
			findViewById<AppCompatImageView>(R.id.inputLayoutPostfixImageView).visibility = View.VISIBLE
			findViewById<AppCompatImageView>(R.id.inputLayoutPostfixImageView).setImageResource(postfixIcon)
		} else {
			findViewById<AppCompatImageView>(R.id.inputLayoutPostfixImageView).visibility = View.GONE
		}
	}
	
	fun setRightIconVisible(visible: Boolean) {
		findViewById<AppCompatImageView>(R.id.inputLayoutRightIcon).visibility = when (visible) {
			true -> View.VISIBLE
			false -> View.GONE
		}
	}
	
	fun addTextWatcher(watcher: TextWatcher) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).addTextChangedListener(watcher)
	}
	
	fun removeTextWatcher(watcher: TextWatcher) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).removeTextChangedListener(watcher)
	}
	
	/**
	 * The watcher created here is not kept, so removeTextWatcher cannot remove it.
	 */
	fun addTextChangedCallback(callback: (CharSequence?, Int, Int, Int) -> Unit) {
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).doOnTextChanged(callback)
	}
	
	fun setValue(value: String) {
		this.value = value
	}

	fun setHint(hint: String) {
		this.hint = hint
	}

	fun setInputType(inputType: Int) {
		this.inputType = inputType
	}

	fun setPrefix(prefix: String?) {
		this.prefix = prefix
	}

	fun setPostfix(postfix: String?) {
		this.postfix = postfix
	}

	fun setError(error: String?) {
		this.error = error
	}

	fun setIconClickedListener(listener: (() -> Unit)?) {
		iconClickedListener = listener
	}

	fun addTextChangedListener(watcher: TextWatcher) = addTextWatcher(watcher)

	/**
	 * Both lookups call findViewById on every use; nothing is cached.
	 */
	fun <T : View> findCachedView(id: Int): T = findViewById(id)

	fun <T : View> findCachedViewById(id: Int): T = findViewById(id)

	/**
	 * Disabling hides the touch area and shows dummyTouchLayout, both toggled with INVISIBLE so
	 * each keeps its layout space. It also greys the text and label and disables the edit text.
	 * Enabling sets the label colour back according to whether there is text.
	 */
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		if (enabled) {
			findViewById<View>(R.id.touchLayout).visibility = View.VISIBLE
			findViewById<View>(R.id.dummyTouchLayout).visibility = View.INVISIBLE
			findViewById<AppCompatEditText>(R.id.inputLayoutEditText)
				.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurfaceHigh))
			findViewById<TextView>(R.id.labelView).setTextColor(if (value.isNotEmpty()) activeTextColor else defaultTextColor)
		} else {
			findViewById<View>(R.id.touchLayout).visibility = View.INVISIBLE
			findViewById<View>(R.id.dummyTouchLayout).visibility = View.VISIBLE
			val color = ContextCompat.getColor(context, R.color.colorOnSurfaceDisabled)
			findViewById<AppCompatEditText>(R.id.inputLayoutEditText).setTextColor(color)
			findViewById<TextView>(R.id.labelView).setTextColor(color)
		}
		findViewById<AppCompatEditText>(R.id.inputLayoutEditText).isEnabled = enabled
	}
}
