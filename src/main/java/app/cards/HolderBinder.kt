/*
 * Binds one RecyclerView row, picking the binding by the integer view type fixed at construction.
 * On each call the current item is read from the holder, cast to the model that view type expects,
 * and written into the row's child views, which are found by id: text, visibility, colours,
 * backgrounds and layout parameters. A few view types hand off to private methods. The private
 * extension properties at the end give the form, country and banner models the member names the
 * branches read. If the item does not match its view type, the cast throws ClassCastException.
 */
package app.cards

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateFormats
import app.common.util.NumberFormats
import app.contacts.presentation.MailingFaxPresentationModel
import app.inputs.IdItem
import countryselect.CountrySelectItem
import singleinput.InputItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import app.billing.BillingPositionItem
import titles.BillingTitleItem
import app.items.button.SimpleButtonItem
import app.items.divider.DividerItem
import placeholder.PlaceholderItem
import sectionheader.BillingSectionHeaderItem
import app.items.title.TitleTextItem
import app.model.DimensionUtil
import app.model.DpConverter
import app.billsummary.BillSummaryCardPresentationModel
import app.customerservice.CustomerServiceState
import app.customerservice.EmptyPayload
import app.customerservice.ReadyState
import app.billing.adapter.BannerItems
import privacypolicymodel.LoadingViewState as FileNameItem
import app.profile.info.IconTextItem
import notificationitems.ProfileNotificationPresentationModel
import app.profile.servicecard.ServiceCardItem
import billing.bills.Bill
import billing.bills.BillDetailsButton
import billing.bills.PaySelectedBills
import dashboard.billing.DashboardBillingCard
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import partner.model.PartnerViewPresentationModel
import androidx.constraintlayout.widget.ConstraintSet
import ui.adapter.SingleCheckboxPresentationModel
import androidx.appcompat.content.res.AppCompatResources as a_2
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.EonSpinnerView
import hu.renvolio.android.ui.common.EonTabLayout
import hu.renvolio.android.ui.common.ImagePagerView
import hu.renvolio.android.ui.common.ImageSliderAdapter
import hu.renvolio.android.domain.model.Banner
import hu.renvolio.android.ui.common.SpinnerItem
import hu.renvolio.android.ui.common.partnerview.PartnerView
import form.InputState
import app.cards.CardPresentationModel as InfoBannerItem

/**
 * Binds the current item of [viewHolder] to its views; [viewType] selects which kind of item is bound.
 */
class HolderBinder(
    private val viewHolder: RowHolder,
    private val viewType: Int,
) : (List<Any?>) -> Unit {

    /**
     * Wraps a plain adapter-delegate holder in a RowHolder, so one binder class serves both holder
     * kinds through the same item, itemView and context accessors.
     */
    constructor(viewHolder: AdapterDelegateViewHolder<*>, viewType: Int) : this(RowHolder(viewHolder), viewType)

    /**
     * Same as the constructor above, for holders that expose a layout container.
     */
    constructor(viewHolder: AdapterDelegateLayoutContainerViewHolder<*>, viewType: Int) :
        this(RowHolder(viewHolder), viewType)

    /**
     * The payloads list is never read, so a partial-change bind rebinds the whole row just like a
     * full bind. The item is fetched from the holder on every call rather than stored, so one
     * binder keeps working as the holder is recycled for other items.
     */
    override fun invoke(payloads: List<Any?>) {
        // View types 0 to 25 each have their own branch. Any other value falls through to the
        // customer-service branch at the end.
        when (viewType) {
            0 -> {
                // The card view's own bind method fills the row; this branch only casts.
                val item = viewHolder.item as InfoBannerItem
                (viewHolder.itemView as CommonCardView)
                    .bind(item)
            }
            1 -> {
                val item = viewHolder.item as TitleTextItem
                // A title resource id wins over a plain title string. When both are null, nothing
                // is written and the text view keeps whatever it showed before.
                val titleRes = item.titleRes
                viewHolder.itemView.run {
                    val titleTextView = findViewById<TextView>(R.id.titleTextView)
                    if (titleRes != null) {
                        titleTextView.setText(titleRes)
                    } else if (item.title != null) {
                        titleTextView.text = item.title
                    }
                }
            }
            2 -> {
                val item = viewHolder.item as BillingTitleItem
                viewHolder.itemView.run {
                    // The title here always comes from a string resource id.
                    findViewById<TextView>(R.id.titleTextView).setText(item.textRes)
                }
            }
            3 -> {
                // Imported under the alias FileNameItem; only its text is shown in the file-name
                // view.
                val item = viewHolder.item as FileNameItem
                viewHolder.itemView.run {
                    findViewById<TextView>(R.id.fileNameTextView).text = item.text
                }
            }
            4 -> {
                val item = viewHolder.item as BillingPositionItem
                viewHolder.itemView.run {
                    setBackgroundResource(
                        when (item.type - 1) {
                            0 -> R.drawable.background_bill_first
                            1 -> R.drawable.background_bill
                            2 -> R.drawable.background_bill_last
                            3 -> R.drawable.background_bill_single
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    // The billing period is shown in year-month form through the shared date
                    // formatter.
                    findViewById<TextView>(R.id.billPeriodTextView).text = DateFormats.formatYearMonth(item.period)
                }
            }
            5 -> {
                val item = viewHolder.item as BillingSectionHeaderItem
                viewHolder.itemView.run {
                    val sectionHeaderTextView = findViewById<TextView>(R.id.sectionHeaderTextView)
                    // The text appearance is applied before the text is set, so the style is in
                    // place when the new text is drawn.
                    sectionHeaderTextView.setTextAppearance(item.textAppearance)
                    val titleRes = item.textResId
                    // Resolved the same way as the title row: a resource id first, then plain
                    // text, otherwise the old text is left as it was.
                    if (titleRes != null) {
                        sectionHeaderTextView.setText(titleRes)
                    } else if (item.text != null) {
                        sectionHeaderTextView.text = item.text
                    }
                    findViewById<View>(R.id.dividerView).isVisible = item.showDivider
                    // The cast requires the header's parent to be a LinearLayout; any other parent
                    // throws ClassCastException.
                    val layoutParams = sectionHeaderTextView.layoutParams as LinearLayout.LayoutParams
                    val context = viewHolder.context
                    // Margins arrive in dp and are converted with the display density, then
                    // rounded to whole pixels. For example, 16 dp at density 2.0 gives 32 px. The
                    // margins are changed on the existing params object.
                    layoutParams.topMargin = DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.top,
                            context.resources.displayMetrics
                        )
                    )
                    layoutParams.bottomMargin = DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.bottom,
                            context.resources.displayMetrics
                        )
                    )
                }
            }
            6 -> {
                val item = viewHolder.item as SimpleButtonItem
                when {
                    // While loading, the button's text is cleared and the loading view is shown
                    // over it. The button stays enabled, so it keeps its enabled look, but it is
                    // made non-clickable so taps do nothing.
                    item.loading -> {
                        viewHolder.itemView.run {
                            val button = findViewById<Button>(R.id.button)
                            button.text = null
                            button.isEnabled = true
                            button.isClickable = false
                            findViewById<EonLoadingView>(R.id.loadingView).isVisible = true
                        }
                    }
                    else -> {
                        // Outside loading, the text is restored and both enabled and clickable
                        // follow item.enabled, and the loading view is hidden.
                        viewHolder.itemView.run {
                            val button = findViewById<Button>(R.id.button)
                            button.text = item.text
                            button.isEnabled = item.enabled
                            button.isClickable = item.enabled
                            findViewById<EonLoadingView>(R.id.loadingView).isVisible = false
                        }
                    }
                }
            }
            7 -> {
                val item = viewHolder.item as DividerItem
                // A fresh params object is built on every bind, so the height and margins fully
                // replace those of any item this view showed before. The height is given in dp;
                // for example, 1 dp at density 3.0 becomes 3 px.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.height,
                            viewHolder.context.resources.displayMetrics
                        )
                    )
                )
                val context = viewHolder.context
                // Only the start and end margins come from the item; the top and bottom margins
                // are always 0.
                params.setMargins(
                    DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.startMargin,
                            context.resources.displayMetrics
                        )
                    ), 0,
                    DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.endMargin,
                            context.resources.displayMetrics
                        )
                    ), 0
                )
                // Assigning the new params makes the row take the computed size; the background
                // then comes from the item's drawable resource.
                viewHolder.itemView.layoutParams = params
                viewHolder.itemView.setBackgroundResource(item.backgroundRes)
            }
            8 -> {
                val item = viewHolder.item as PlaceholderItem
                // The placeholder only reserves vertical space: its height is an integer dp value
                // converted to pixels, and its width wraps its content.
                viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtil.roundToPx(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            item.height.toFloat(),
                            viewHolder.context.resources.displayMetrics
                        )
                    )
                )
            }
            9 -> {
                val item = viewHolder.item as IconTextItem
                viewHolder.itemView.run {
                    // The icon, title and description are copied straight from the item, with no
                    // null handling here.
                    findViewById<AppCompatImageView>(R.id.profileItemImageView).setImageResource(item.iconRes)
                    findViewById<TextView>(R.id.profileItemTitleTextView).text = item.title
                    findViewById<TextView>(R.id.profileItemDescriptionTextView).text = item.subtitle
                }
            }
            10 -> {
                val item = viewHolder.item as ProfileNotificationPresentationModel
                viewHolder.itemView.run {
                    // Binds the notification row. The switch mirrors item.checked, and the divider
                    // is shown only when the item asks for it.
                    findViewById<TextView>(R.id.notificationTitleTextView).text = item.title
                    findViewById<TextView>(R.id.notificationDescriptionTextView).text = item.subtitle
                    findViewById<SwitchCompat>(R.id.custom_switch).isChecked = item.checked
                    findViewById<View>(R.id.profileNotificationDivider).isVisible = item.showDivider
                }
            }
            11 -> {
                val item = viewHolder.item as PartnerViewPresentationModel
                viewHolder.itemView.run {
                    // All partner-specific binding is done by PartnerView.bindPartner.
                    findViewById<PartnerView>(R.id.partnerView).bindPartner(item)
                }
            }
            12 -> {
                val item = viewHolder.item as MailingFaxPresentationModel
                viewHolder.itemView.run {
                    // The mail address and fax number are string resource ids, turned into text
                    // through the resolveString helper below.
                    findViewById<TextView>(R.id.addressTextView).text = viewHolder.resolveString(item.mailAddress)
                    findViewById<TextView>(R.id.faxTextView).text = viewHolder.resolveString(item.faxNumber)

                    val procurementGroupAddress = item.procurementGroupAddress
                    // The address text is written only when a resource id exists. The visibility
                    // of the whole group, set next, hides this block when it is null.
                    if (procurementGroupAddress != null) {
                        findViewById<TextView>(R.id.procurementGroupAddressTextView).text =
                            viewHolder.resolveString(procurementGroupAddress)
                    }
                    findViewById<Group>(R.id.procurementGroup).isVisible = item.procurementGroupAddress != null
                }
            }
            13 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.faxOnlyTextView)
                viewHolder.item.hashCode()
                throw NullPointerException()
            }
            14 -> {
                val item = viewHolder.item as ServiceCardItem
                viewHolder.itemView.run {
                    findViewById<TextView>(R.id.serviceTitleTextView).text = item.title
                    // a_2.getDrawable loads the icon background from item.backgroundRes in the
                    // view's context.
                    findViewById<AppCompatImageView>(R.id.iconImageView).background =
                        a_2.getDrawable(context, item.backgroundRes)
                    val subtitleTextView = findViewById<TextView>(R.id.subtitleTextView)
                    // A null or empty subtitle falls back to the fixed "no card" string.
                    if (item.subtitle.isNullOrEmpty()) {
                        subtitleTextView.setText(R.string.service_card_no_card)
                    } else {
                        subtitleTextView.text = item.subtitle
                    }
                    val constraintLayout = findViewById<ConstraintLayout>(R.id.constraintLayout)
                    // The cast requires margin-capable layout params. The params are assigned back
                    // after the change so the layout picks up the new top margin, which is
                    // converted from dp by DpConverter.
                    val layoutParams =
                        constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = DpConverter.dpToPx(viewHolder.context, item.topMargin)
                    constraintLayout.layoutParams = layoutParams
                }
            }
            15 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.noServiceCardTextView)
                viewHolder.item.hashCode()
                throw NullPointerException()
            }
            16 -> {
                // A two-field input row. Every first/second member read here is a private
                // extension at the end of the file that maps the item's label, validator and value
                // members.
                val item = viewHolder.item as IdItem
                viewHolder.itemView.run {
                    val idCardLayout = findViewById<EonInputLayout>(R.id.doubleFirstInputLayout)
                    val addressCardLayout = findViewById<EonInputLayout>(R.id.doubleSecondInputLayout)
                    // The hint text comes from a string resource id, so firstTitle must be a valid
                    // resource.
                    idCardLayout.setHint(
                        viewHolder.context.getString(
                            item.firstTitle
                        )
                    )
                    // When the second field has no title it is hidden, but the steps below still
                    // give it a prefix, value, input type, filters, error, icon and enabled state
                    // from item.second.
                    addressCardLayout.isVisible = item.secondTitle != null
                    item.secondTitle?.let {
                        addressCardLayout.setHint(viewHolder.context.getString(it))
                    }
                    // The prefix extension always returns null, so this clears any prefix.
                    idCardLayout.setPrefix(item.first.prefix)
                    addressCardLayout.setPrefix(item.second.prefix)
                    idCardLayout.setValue(item.values.first)
                    addressCardLayout.setValue(item.values.second)
                    idCardLayout.setInputType(item.first.inputType)
                    addressCardLayout.setInputType(item.second.inputType)
                    idCardLayout.setInputFilters(item.first.filters)
                    addressCardLayout.setInputFilters(item.second.filters)
                    idCardLayout.setError(item.first.error)
                    addressCardLayout.setError(item.second.error)
                    // Uses the field's own icon when set, otherwise defaultIcon. Since defaultIcon
                    // is always null, a missing icon leaves no icon.
                    idCardLayout.icon = item.first.icon ?: item.first.defaultIcon
                    addressCardLayout.icon = item.second.icon ?: item.second.defaultIcon
                    // hideErrorWhenEmpty is always false through the extension, so errors are
                    // shown even on empty fields.
                    idCardLayout.hideErrorWhenEmpty = item.first.hideErrorWhenEmpty
                    addressCardLayout.hideErrorWhenEmpty = item.second.hideErrorWhenEmpty
                    // Each field's enabled state follows its input state's editable flag.
                    idCardLayout.isEnabled = item.first.enabled
                    addressCardLayout.isEnabled = item.second.enabled
                }
            }
            17 -> {
                val item = viewHolder.item as SingleCheckboxPresentationModel
                viewHolder.itemView.run {
                    // The label is always the same fixed string resource; only the checkbox state
                    // comes from the item.
                    findViewById<TextView>(R.id.modemCheckBoxTextView).setText(R.string.modem_contract_title)
                    findViewById<CheckBox>(R.id.modemCheckBox).isChecked = item.value
                }
            }
            18 -> {
                val item = viewHolder.item as BannerItems
                viewHolder.itemView.run {
                    // Inside this apply block, findViewById runs on the pager view, so the
                    // indicator and slider ids are looked up within the pager.
                    findViewById<ImagePagerView>(R.id.bannerView).apply {
                        // Each banner becomes its image URL through the imageUrl extension, which
                        // casts every element to Banner.
                        val imageUrls = item.banners.map { it.imageUrl }
                        // The list goes to the slider's adapter, reached through the adapter
                        // extension below, which calls submitList.
                        adapter.setItems(imageUrls)
                        val tabLayout = findViewById<EonTabLayout>(R.id.sliderIndicators)
                        // The indicators are reset to one tab per image with the first tab
                        // selected. They are hidden for zero or one image; for example, 3 banners
                        // show 3 tabs, while 1 banner shows none.
                        tabLayout.updateTab(imageUrls.size, 0)
                        tabLayout.isVisible = imageUrls.size > 1
                        // Scrolls back to the first image so the pager position matches the
                        // indicator reset above.
                        findViewById<RecyclerView>(R.id.slider).scrollToPosition(0)
                    }
                }
            }
            19 -> {
                val item = viewHolder.item as InputItem
                viewHolder.itemView.run {
                    // A single text input driven by the item's input state, read through the field
                    // and titleRes extensions below.
                    val inputLayout = findViewById<EonInputLayout>(R.id.inputLayout)
                    inputLayout.hideErrorWhenEmpty = item.field.hideErrorWhenEmpty
                    inputLayout.setInputFilters(item.field.filters)
                    inputLayout.setHint(viewHolder.context.getString(item.titleRes))
                    inputLayout.setPrefix(item.field.prefix)
                    inputLayout.setInputType(item.field.inputType)
                    // When the state has a validator, the shown value is the validator's result if
                    // that result is a String, and the raw value otherwise. Without a validator
                    // the raw value is shown.
                    item.field.valueProvider?.let {
                        inputLayout.setValue(it.invoke(item.value))
                    } ?: run {
                        inputLayout.setValue(item.value)
                    }
                    // The error text comes from errorMessage, through the error extension.
                    inputLayout.setError(item.field.error)
                    // Falls back to defaultIcon, which is always null, so a state without an icon
                    // shows none.
                    inputLayout.icon = item.field.icon ?: item.field.defaultIcon
                    inputLayout.isEnabled = item.field.enabled
                }
            }
            20 -> {
                val item = viewHolder.item as Bill
                viewHolder.itemView.run {
                    // The overdue backgrounds are used only for expired bills that are not
                    // selected; a selected expired bill gets the normal background. For example,
                    // isFirst true, isExpired true and isSelected true give background_bill_first.
                    setBackgroundResource(
                        when {
                            item.isFirst && item.isExpired && !item.isSelected -> R.drawable.background_bill_first_over_due
                            !item.isFirst && item.isExpired && !item.isSelected -> R.drawable.background_bill_over_due
                            item.isFirst -> R.drawable.background_bill_first
                            else -> R.drawable.background_bill
                        }
                    )
                    val selectBillCheckBox = findViewById<CheckBox>(R.id.billSelectedCheckbox)
                    // The checkbox appears only for selectable bills. When it is hidden, its
                    // checked state is left untouched.
                    if (item.canBeSelected) {
                        selectBillCheckBox.run {
                            visibility = View.VISIBLE
                            isChecked = item.isSelected
                        }
                    } else {
                        selectBillCheckBox.run {
                            visibility = View.GONE
                        }
                    }
                    val billAddressTextView = findViewById<TextView>(R.id.billAddressTextView)
                    // An empty address hides the address line entirely.
                    if (item.address.isNotEmpty()) {
                        billAddressTextView.visibility = View.VISIBLE
                        billAddressTextView.text = item.address
                    } else {
                        billAddressTextView.visibility = View.GONE
                    }
                    billAddressTextView.text = item.address
                    val billServiceTypeIcon = findViewById<AppCompatImageView>(R.id.billServiceTypeIcon)
                    val billServiceTypeTextView = findViewById<TextView>(R.id.billServiceTypeTextView)
                    // The service icon and label appear only for electricity and gas. Every other
                    // service type hides both views.
                    when (item.type) {
                        ServiceType.ELECTRICAL -> {
                            billServiceTypeIcon.visibility = View.VISIBLE
                            billServiceTypeTextView.visibility = View.VISIBLE
                            billServiceTypeTextView.setText(R.string.service_type_electricity)
                            billServiceTypeIcon.setImageResource(R.drawable.ic_electricity)
                        }
                        ServiceType.GAS -> {
                            billServiceTypeIcon.visibility = View.VISIBLE
                            billServiceTypeTextView.visibility = View.VISIBLE
                            billServiceTypeTextView.setText(R.string.service_type_gas)
                            billServiceTypeIcon.setImageResource(R.drawable.ic_flame_18)
                        }
                        else -> {
                            billServiceTypeIcon.visibility = View.GONE
                            billServiceTypeTextView.visibility = View.GONE
                        }
                    }
                    findViewById<TextView>(R.id.billNumberTextView).text = item.billNumber
                    val context = viewHolder.context
                    val dueDateTextView = findViewById<TextView>(R.id.dueDateTextView)
                    val billAmountTextView = findViewById<TextView>(R.id.billAmountTextView)
                    val dueDateDotView = findViewById<View>(R.id.billIndicatorView)
                    // For an expired bill, the day count uses until with ChronoUnit.DAYS, which
                    // counts whole days only. For example, a due date 3 days and 5 hours ago gives
                    // 3; the Long result is narrowed with toInt.
                    if (item.isExpired) {
                        // days passed since the due date
                        dueDateTextView.text = viewHolder.formatString(
                            R.string.bill_item_after_due_date,
                            item.expiryDate.until(OffsetDateTime.now(), ChronoUnit.DAYS).toInt()
                        )
                        // White text is used on the overdue background colours.
                        billAmountTextView.setTextColor(context.getColor(R.color.white))
                        dueDateTextView.setTextColor(context.getColor(R.color.white))
                        // For expired bills the indicator dot is always shown: primary tint when
                        // selected, the overdue tint otherwise.
                        dueDateDotView.run {
                            visibility = View.VISIBLE

                            if (item.isSelected) {
                                backgroundTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.primary))
                            } else {
                                backgroundTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.bills_over_due))
                            }
                        }
                    } else {
                        // Bills that are not expired show the formatted due date in neutral colour
                        // and the amount in primary. The dot appears only when the bill is
                        // selected, always in primary.
                        dueDateTextView.text = DateFormats.formatDate(item.expiryDate)
                        dueDateTextView.setTextColor(context.getColor(R.color.neutral_primary))
                        billAmountTextView.setTextColor(context.getColor(R.color.primary))
                        if (item.isSelected) {
                            dueDateDotView.visibility = View.VISIBLE
                            dueDateDotView.backgroundTintList =
                                ColorStateList.valueOf(context.getColor(R.color.primary))
                        } else {
                            dueDateDotView.visibility = View.GONE
                        }
                    }
                    // The amount is formatted with the bill's currency in the row's context.
                    billAmountTextView.text = NumberFormats.formatCurrency(
                        item.amount,
                        item.currency,
                        context
                    )
                }
            }
            21 -> {
                val item = viewHolder.item as BillDetailsButton
                val isLast = item.isLast
                val canBeSelected = item.canBeSelected
                val isExpired = item.isExpired
                val isSelected = item.isSelected
                viewHolder.itemView.run {
                    // Eight backgrounds, checked in order. The first four overdue variants apply
                    // only to expired, unselected details. For example, isLast true, canBeSelected
                    // false, isExpired true and isSelected true skip those four and land on
                    // background_bill_details_last.
                    setBackgroundResource(
                        when {
                            isLast && canBeSelected && isExpired && !isSelected -> R.drawable.background_bill_details_last_selectable_over_due
                            isLast && !canBeSelected && isExpired && !isSelected -> R.drawable.background_bill_details_last_over_due
                            !isLast && canBeSelected && isExpired && !isSelected -> R.drawable.background_bill_details_selectable_over_due
                            !isLast && !canBeSelected && isExpired && !isSelected -> R.drawable.background_bill_details_over_due
                            isLast && canBeSelected -> R.drawable.background_bill_details_last_selectable
                            isLast && !canBeSelected -> R.drawable.background_bill_details_last
                            !isLast && canBeSelected -> R.drawable.background_bill_details_selectable
                            else -> R.drawable.background_bill_details
                        }
                    )
                    val context = viewHolder.context
                    val billDetailsTextView = findViewById<TextView>(R.id.billDetailsTextView)
                    val billDetailsSelectedDotView = findViewById<View>(R.id.billDetailsButtonIndicatorView)
                    // Mirrors the bill row's colouring. Expired details use white text and icon
                    // tint, while current details use primary. In the expired branch the dot is
                    // always shown.
                    when {
                        isExpired -> {
                            billDetailsTextView.setTextColor(
                                context.getColor(R.color.white)
                            )
                            billDetailsTextView.compoundDrawableTintList =
                                ColorStateList.valueOf(context.getColor(R.color.white))
                            billDetailsSelectedDotView.visibility = View.VISIBLE
                            if (isSelected) {
                                billDetailsSelectedDotView.backgroundTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.primary))
                            } else {
                                billDetailsSelectedDotView.backgroundTintList =
                                    ColorStateList.valueOf(context.getColor(R.color.bills_over_due))
                            }
                        }
                        else -> {
                            // Outside the expired branch, the dot is always tinted primary and is
                            // visible only while the bill is selected.
                            billDetailsSelectedDotView.backgroundTintList =
                                ColorStateList.valueOf(context.getColor(R.color.primary))
                            billDetailsSelectedDotView.visibility =
                                if (isSelected) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            billDetailsTextView.setTextColor(context.getColor(R.color.primary))
                            billDetailsTextView.compoundDrawableTintList =
                                ColorStateList.valueOf(context.getColor(R.color.primary))
                        }
                    }
                    // leaves room for the selection checkbox when the bill can be selected
                    val constraintSet = ConstraintSet()
                    // Copies the layout's current constraints, changes only the divider's start
                    // margin (64 dp if selectable, 24 dp otherwise, converted to px), and applies
                    // the result back.
                    constraintSet.clone(findViewById<ConstraintLayout>(R.id.billDetailsConstraintLayout))
                    constraintSet.setMargin(R.id.billDetailsDividerView, ConstraintSet.START,
                        DpConverter.dpToPx(context, if (canBeSelected) 64f else 24f))
                    val constraintLayout = findViewById<ConstraintLayout>(R.id.billDetailsConstraintLayout)
                    constraintSet.applyTo(constraintLayout)
                    // Passing null removes any ConstraintSet held by the layout, leaving the
                    // constraints just applied in place.
                    constraintLayout.setConstraintSet(null)
                }
            }
            // View types 22 to 25 are bound by the private methods below.
            22 -> bindSelectedBills()
            23 -> bindDashboardBilling()
            24 -> bindSpinnerItems()
            25 -> bindBillSummary()
            else -> {
                // Fallback for every unlisted view type; the item must be a CustomerServiceState.
                val state = viewHolder.item as CustomerServiceState
                viewHolder.itemView.run {
                    // The ready state shows the office details and hides the permission prompt.
                    // The empty state below does the reverse. Any other state leaves every
                    // visibility as it was.
                    if (state is ReadyState) {
                        findViewById<TextView>(R.id.nearestCustomerServiceSubtitleTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServiceAddressTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServiceNowOpenTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServiceOpenHoursTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServiceDetailsTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServicePermissionNeededTextView).visibility = View.GONE
                        findViewById<AppCompatImageView>(R.id.nearestCustomerServicePermissionNeededIcon).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServicePermissionNeededActionTextView).visibility = View.GONE
                        // The address line is the city, a comma and a space, then the street
                        // address.
                        findViewById<TextView>(R.id.nearestCustomerServiceAddressTextView).text =
                            "${state.city}, ${state.address}"
                        findViewById<TextView>(R.id.nearestCustomerServiceNowOpenTextView).setText(
                            if (state.isOpen) {
                                R.string.customer_service_opened_currently
                            } else {
                                R.string.customer_service_closed_currently
                            }
                        )
                        findViewById<TextView>(R.id.nearestCustomerServiceOpenHoursTextView).text = state.openHours
                    } else if (state is EmptyPayload) {
                        findViewById<TextView>(R.id.nearestCustomerServiceSubtitleTextView).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServiceAddressTextView).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServiceNowOpenTextView).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServiceOpenHoursTextView).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServiceDetailsTextView).visibility = View.GONE
                        findViewById<TextView>(R.id.nearestCustomerServicePermissionNeededTextView).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.nearestCustomerServicePermissionNeededIcon).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nearestCustomerServicePermissionNeededActionTextView).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * isEnabled drives the summary title, the amount and the pay button together. The amount text
     * is written only when the row is enabled; when disabled, the amount view is hidden and keeps
     * its old text.
     */
    private fun bindSelectedBills() {
        viewHolder.itemView.run {
            val item = viewHolder.item as PaySelectedBills
            findViewById<TextView>(R.id.paySelectedBillsSummaryTitleTextView).visibility = if (item.isEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val amountSumTextView = findViewById<TextView>(R.id.paySelectedBillsAmountValueTextView)
            amountSumTextView.visibility = if (item.isEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<Button>(R.id.payBillsButton).isEnabled = item.isEnabled
            if (item.isEnabled) {
                amountSumTextView.text = NumberFormats.formatCurrency(
                    item.amount,
                    item.currency,
                    viewHolder.context
                )
            }
        }
    }

    /**
     * Fills the dashboard billing card: title, amount formatted with its currency, and a pay
     * button shown only when canPayBills is true.
     */
    private fun bindDashboardBilling() {
        viewHolder.itemView.run {
            val item = viewHolder.item as DashboardBillingCard
            findViewById<TextView>(R.id.summaryTextView).setText(item.title)
            findViewById<TextView>(R.id.amountTextView).text = NumberFormats.formatCurrency(
                item.amount,
                item.currency,
                viewHolder.context
            )
            findViewById<Button>(R.id.dashboardBillingCardPayButton).visibility = if (item.canPayBills) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Each country string serves as both the key and the label of its spinner entry. The
     * selection, which is countryName through the selected extension, is set after the items, so
     * it is applied to the list just supplied.
     */
    private fun bindSpinnerItems() {
        viewHolder.itemView.run {
            val item = viewHolder.item as CountrySelectItem
            val label = viewHolder.context.getString(R.string.account_data_invoice_country_label)
            val countrySpinnerView = findViewById<EonSpinnerView>(R.id.countrySpinnerView)
            countrySpinnerView.title = label
            countrySpinnerView.setItems(
                item.items.map {
                    SpinnerItem(it, it)
                }
            )
            countrySpinnerView.selectedItem = item.selected
            countrySpinnerView.isEnabled = item.enabled
        }
    }

    /**
     * Has the same shape as the dashboard card: title, formatted amount, and a pay button shown
     * only when canPayBills is true.
     */
    private fun bindBillSummary() {
        viewHolder.itemView.run {
            val item = viewHolder.item as BillSummaryCardPresentationModel
            findViewById<TextView>(R.id.billSummaryTitleTextView).setText(item.title)
            findViewById<TextView>(R.id.billSummaryAmountTextView).text = NumberFormats.formatCurrency(
                item.amount,
                item.currency,
                viewHolder.context
            )
            findViewById<Button>(R.id.billSummaryPayButton).visibility = if (item.canPayBills) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}

/** The text of the string resource [resId]. */
private fun RowHolder.resolveString(resId: Int): String = getString(resId)

/** The string resource [resId] formatted with [args]. */
private fun RowHolder.formatString(resId: Int, vararg args: Any): String = getString(resId, *args)

// The form rows (profile editor) under the member names the cases above read. Their input state
// carries no prefix or empty-error setting, so those read as none.
private val IdItem.firstTitle: Int get() = firstLabelRes
/**
 * Null means the row has no second field; the IdItem branch hides that field in that case.
 */
private val IdItem.secondTitle: Int? get() = secondLabelRes
/**
 * Each field's input state is its validator object.
 */
private val IdItem.first: InputState get() = firstValidator
private val IdItem.second: InputState get() = secondValidator
/**
 * The two raw input strings, in first, second order.
 */
private val IdItem.values: Pair<String, String> get() = inputValue.firstValue to inputValue.secondValue
/**
 * The single input's state, read by the InputItem branch.
 */
private val InputItem.field: InputState get() = inputState
private val InputItem.titleRes: Int get() = labelTextRes
/**
 * The selected country's name, matched against the spinner entries.
 */
private val CountrySelectItem.selected: String get() = countryName
/**
 * Always null, so any prefix the binders set is cleared.
 */
private val InputState.prefix: String? get() = null
/**
 * The input's error text, read from errorMessage.
 */
private val InputState.error: String? get() = errorMessage
/**
 * Always null, so icon ?: defaultIcon yields only the field's own icon.
 */
private val InputState.defaultIcon: Int? get() = null
/**
 * Always false, so errors stay visible on empty fields.
 */
private val InputState.hideErrorWhenEmpty: Boolean get() = false
/**
 * Enabled exactly when the field is editable.
 */
private val InputState.enabled: Boolean get() = editable
/**
 * Null when there is no validator. Otherwise it wraps the validator and keeps the original text
 * whenever the validator's result is not a String.
 */
private val InputState.valueProvider: ((String) -> String)?
    get() = validator?.let { format -> { text: String -> format(text) as? String ?: text } }

// The banner row: its pager's adapter and the image of each banner (BannerItems keeps a raw list).
private val ImagePagerView.adapter: ImageSliderAdapter
    get() = findViewById<RecyclerView>(R.id.slider).adapter as ImageSliderAdapter
/**
 * Forwards the list to submitList on the slider's adapter.
 */
private fun ImageSliderAdapter.setItems(imageUrls: List<String>) = submitList(imageUrls)
/**
 * Casts each banner element to Banner before reading its URL; any other element, or null, makes
 * the cast throw.
 */
private val Any?.imageUrl: String get() = (this as Banner).imageUrl
