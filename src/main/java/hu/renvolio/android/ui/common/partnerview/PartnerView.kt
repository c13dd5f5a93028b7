/*
 * Renders one partner row from a PartnerViewPresentationModel: the name with an optional id, which
 * service icons appear, business tag, chevron, radio button, divider and an inactive look. The
 * constructor inflates the fixed layout into this view, and bindPartner sets every child it
 * touches on each call, so a reused view shows nothing left over from an earlier model. A null
 * model hides the whole view instead. Child views are found through a per-instance cache keyed by
 * view id.
 */
package hu.renvolio.android.ui.common.partnerview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import partner.model.PartnerViewPresentationModel
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintSet

class PartnerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Child views by id, kept for the life of this view so repeated binds skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        View.inflate(context, R.layout.common_partner_view, this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(@IdRes viewId: Int): T {
        return (viewCache[viewId] ?: findViewById<T>(viewId)
            ?.also { viewCache[viewId] = it }) as T
    }

    fun bindPartner(model: PartnerViewPresentationModel?) {
        if (model == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        val partnerName = findCachedView<TextView>(R.id.partner_name)
        val partnerId = model.partnerId
        // With id "42" and name "Home" the text is "Home - 42": characters 0 to 4 get the 18sp
        // accent style and 4 to 9, " - 42", the 14sp neutral style.
        partnerName.text = if (partnerId == null) {
            model.name
        } else {
            SpannableStringBuilder().apply {
                append(model.name)
                append(" - ")
                append(partnerId)

                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_Accent_OpenSans_Regular_18sp),
                    0,
                    model.name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_Neutral_OpenSans_Regular_14sp),
                    model.name.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.let { SpannedString(it) }
        }

        // Each branch sets all four icon and label views, so no visibility carries over from a
        // previous bind.
        when (model.type) {
            ServiceType.ELECTRICAL -> {
                findCachedView<AppCompatImageView>(R.id.electricityIcon).visibility = View.VISIBLE
                findCachedView<TextView>(R.id.electricityTextView).visibility = View.VISIBLE
                findCachedView<AppCompatImageView>(R.id.gasIcon).visibility = View.GONE
                findCachedView<TextView>(R.id.gasTextView).visibility = View.GONE
            }
            ServiceType.GAS -> {
                findCachedView<AppCompatImageView>(R.id.electricityIcon).visibility = View.GONE
                findCachedView<TextView>(R.id.electricityTextView).visibility = View.GONE
                findCachedView<AppCompatImageView>(R.id.gasIcon).visibility = View.VISIBLE
                findCachedView<TextView>(R.id.gasTextView).visibility = View.VISIBLE
            }
            ServiceType.BOTH -> {
                findCachedView<AppCompatImageView>(R.id.electricityIcon).visibility = View.VISIBLE
                findCachedView<TextView>(R.id.electricityTextView).visibility = View.VISIBLE
                findCachedView<AppCompatImageView>(R.id.gasIcon).visibility = View.VISIBLE
                findCachedView<TextView>(R.id.gasTextView).visibility = View.VISIBLE
            }
            ServiceType.UNKNOWN -> {
                findCachedView<AppCompatImageView>(R.id.electricityIcon).visibility = View.GONE
                findCachedView<TextView>(R.id.electricityTextView).visibility = View.GONE
                findCachedView<AppCompatImageView>(R.id.gasIcon).visibility = View.GONE
                findCachedView<TextView>(R.id.gasTextView).visibility = View.GONE
            }
        }

        findCachedView<TextView>(R.id.businessIndicatorTextView).run {
            visibility = if (model.isBusiness) View.VISIBLE else View.GONE
        }
        findCachedView<AppCompatImageView>(R.id.chevronIcon).run {
            visibility = if (model.needsChevron) View.VISIBLE else View.GONE
        }
        // The notification view is hidden on every bind.
        findCachedView<View>(R.id.notificationView).run {
            visibility = View.GONE
        }
        findCachedView<RadioButton>(R.id.partnerIsActiveRadioButton).run {
            visibility = if (model.needsRadioButton) View.VISIBLE else View.GONE
        }
        findCachedView<RadioButton>(R.id.partnerIsActiveRadioButton).run {
            isChecked = model.isSelected
        }

        findCachedView<View>(R.id.partnerViewBottomDividerView).run {
            visibility = if (model.showBottomDivider) View.VISIBLE else View.GONE
        }

        // Clones the container's current constraints, changes only the business label's start
        // margin and applies them back; UNKNOWN, where both service icons are gone, uses 0 dp and
        // other types 20 dp, e.g. 40 px at density 2.0.
        ConstraintSet().apply {
            val container = findCachedView<ConstraintLayout>(R.id.partner_summary_container)
            clone(container)

            val baseLineMargin = if (model.type == ServiceType.UNKNOWN) {
                0f
            } else {
                20f
            }

            val businessMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseLineMargin, context.resources.displayMetrics).toInt()
            setMargin(R.id.businessIndicatorTextView, ConstraintSet.START, businessMargin)

            applyTo(container)
            container.setConstraintSet(null)
        }

        findCachedView<ConstraintLayout>(R.id.partner_summary_container).run {
            // Inactive partners are drawn at half opacity with the info text shown; the radio
            // button's checked state still follows isSelected.
            alpha = if (model.inactive) {
                0.5f
            } else {
                1.0f
            }
        }

        findCachedView<TextView>(R.id.cannotBeSelectedInfoTextView).run {
            visibility = if (model.inactive) View.VISIBLE else View.GONE
        }
    }
}
