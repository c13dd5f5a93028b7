/*
 * Fills the views of one list row from the item held by its view holder. An ItemBinder is built
 * for a single holder and a fixed view-type number. Each call with the payload list switches on
 * that number: simple types are bound inline, types 18 to 27 go to private bind methods, and any
 * number outside 0 to 28 falls to the bill-summary branch. Every branch casts holder.item to the
 * model it expects and finds views inside holder.itemView, so the view type, the item class and
 * the inflated layout must match each other.
 */
package app.billing

import hu.renvolio.android.R
import android.content.res.ColorStateList
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BillSummaryItemModel
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import dashboardtitle.DashboardTitleItem
import app.dictation2.DictationViewState
import app.dictation2.MeterState
import app.dictation2.NextDictationState
import app.dictation2.PremiseHeaderState
import ui.ebill.adapter.EBillAccountNumberPresentationModel
import ebillitem.EBillItem
import garnelia.EBillPremiseModel
import app.presentation.EBillPropertyPresentationModel
import app.errorview.ErrorClosedPresentationModel
import kotlin.math.roundToInt
import extensions.PremiseRowBinder
import extensions.ViewAnimations
import app.common.util.DateFormats
import app.common.util.NumberFormats
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import app.cards.RowHolder
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.common.EonLoadingView
import invoiceitems.InvoiceAddressItem
import invoiceitems.InvoiceBackgroundItem
import app.ebill.accounts.EBillBankAccountItem as InvoiceStatusModel
import app.installment.edit.EditBrataLorModel as MeterReadingInputModel
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import premise.presentation.PhotoDicationPremiseModel as ZenteToPremiseModel
import app.meter.dictation.ZenteToMeterPresentationModel
import app.userid.PinCodePresentationModel
import ui.binding.PremiseGroupPresentationModel
import premiserow.PremiseRowItem
import premises.PremiseItem
import app.billing.installment.BrataLorModel as MeterRegisterItem
import sendphoto.NoInternetItem
import premises.ServiceIconItem
import premises.ServiceIconItem as ServiceVisibilityItem
import app.subsection.SubsectionPresentationModel
import titlevalue.TitleValueItem
import useridname.UserIdNameItem

/**
 * Keeps the row wrapper and the view type for the binder's whole life, so one instance always
 * binds the same kind of row. Because it is a (List<Any?>) -> Unit, it can be handed over wherever
 * a bind block that takes payloads is expected. Visibility is written as raw View constants
 * throughout: 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE.
 */
class ItemBinder(val holder: RowHolder, val _viewType: Int) : (List<Any?>) -> Unit {

    /**
     * Wraps a plain adapter-delegate view holder in a RowHolder, so every bind path below reads
     * item, itemView and context through one type.
     */
    constructor(holder: DelegateViewHolder<*>, viewType: Int) : this(RowHolder(holder), viewType)

    /**
     * Same as the other secondary constructor, but for the layout-container variant of the
     * adapter-delegate holder; both end in the primary constructor.
     */
    constructor(holder: AdapterDelegateLayoutContainerViewHolder<*>, viewType: Int) : this(RowHolder(holder), viewType)

    /**
     * Binds a premise header for the photo dictation list: the address, a service icon and label,
     * the notice card, and a deadline or a period line chosen by whether the dictation interval is
     * open.
     */
    private fun bindPremiseType(payloads: List<Any?>) {
        holder.itemView.findViewById<TextView>(R.id.premiseAddressTextView).text = (holder.item as ZenteToPremiseModel).premiseAddress
        // Picks the service by enum ordinal, not by constant. Ordinals 0 and 2 both show the
        // electricity icon and label, 1 shows gas, and any other ordinal hides both views, so
        // reordering the enum changes what is shown.
        when ((holder.item as ZenteToPremiseModel).serviceType.ordinal) {
            0, 2 -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 0
                holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).setImageResource(R.drawable.ic_electricity)
                holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).setText(R.string.service_electricity)
            }
            1 -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 0
                holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).setImageResource(R.drawable.ic_gas)
                holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).setText(R.string.service_gas)
            }
            else -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 8
                holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 8
            }
        }
        // The notice card is shown only while shouldShowInfoDialog is true; otherwise it is
        // removed from the layout.
        holder.itemView.findViewById<CommonCardView>(R.id.photoDictationNoticeCardView).visibility =
            if ((holder.item as ZenteToPremiseModel).shouldShowInfoDialog) 0 else 8
        // Inside the interval the row shows a deadline title with the days left. Outside it, the
        // row shows a period title with the start and end dates formatted and joined by the
        // date_range string.
        if ((holder.item as ZenteToPremiseModel).isInDictationInterval) {
            holder.itemView.findViewById<TextView>(R.id.dictationDateTitleTextView).setText(R.string.dictation_deadline_title)
            // A single remaining day gets its own text instead of the counted form. For example,
            // expiryDays 1 shows dictation_last_day, while 5 formats dictation_remaining_days with
            // 5.
            if ((holder.item as ZenteToPremiseModel).expiryDays == 1) {
                holder.itemView.findViewById<TextView>(R.id.dictationDateTextView).setText(R.string.dictation_last_day)
            } else {
                holder.itemView.findViewById<TextView>(R.id.dictationDateTextView).text =
                    holder.getString(R.string.dictation_remaining_days, (holder.item as ZenteToPremiseModel).expiryDays)
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.dictationDateTitleTextView).setText(R.string.dictation_period_title)
            holder.itemView.findViewById<TextView>(R.id.dictationDateTextView).text = holder.getString(
                R.string.date_range,
                DateFormats.formatDate((holder.item as ZenteToPremiseModel).dictationDateStart),
                DateFormats.formatDate((holder.item as ZenteToPremiseModel).dictationDateEnd)
            )
        }
    }

    /**
     * Binds a bank-account row: the account number goes into the title view, the institution into
     * the value view, and the icon depends on the selected flag.
     */
    private fun bindStatusItem(payloads: List<Any?>) {
        holder.itemView.findViewById<TextView>(R.id.billStatusTitleTextView).text = (holder.item as InvoiceStatusModel).bankAccountNumber
        holder.itemView.findViewById<TextView>(R.id.invoiceStatusValueTextView).text = (holder.item as InvoiceStatusModel).institution
        // A selected item shows the overdue icon and any other item shows the ok icon; setting one
        // of the two on every bind keeps a recycled row from keeping its old icon.
        if ((holder.item as InvoiceStatusModel).selected) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceStatusIcon).setImageResource(R.drawable.ic_status_overdue)
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceStatusIcon).setImageResource(R.drawable.ic_status_ok)
        }
    }

    /**
     * Binds one meter row of the photo dictation list: elevation, done mark, position background,
     * photo button, meter and register ids, and the last reading with its unit and date.
     */
    private fun bindMeterReadItem(payloads: List<Any?>) {
        // A meter that cannot be dictated under its contract lies flat with elevation 0; every
        // other meter takes the list item elevation from resources.
        holder.itemView.elevation = if ((holder.item as ZenteToMeterPresentationModel).cannotDictateByContract) {
            0.0f
        } else {
            holder.context.resources.getDimension(R.dimen.list_item_elevation)
        }
        // The check icon is shown only after the meter has been dictated, and the same flag picks
        // the selected variant of the background below.
        holder.itemView.findViewById<AppCompatImageView>(R.id.photoCheckIcon).visibility =
            if ((holder.item as ZenteToMeterPresentationModel).hasBeenDictated) 0 else 8
        // Maps positionType 1 to 4 onto first, middle, last and single backgrounds by subtracting
        // one. For example, 3 gives index 2, so a dictated meter gets bg_list_item_last_selected.
        // Any value outside 1 to 4 throws NoWhenBranchMatchedException while binding.
        val backgroundRes: Int = when ((holder.item as ZenteToMeterPresentationModel).listItemPositionType - 1) {
            0 -> if ((holder.item as ZenteToMeterPresentationModel).hasBeenDictated) R.drawable.bg_list_item_first_selected else R.drawable.bg_list_item_first
            1 -> if ((holder.item as ZenteToMeterPresentationModel).hasBeenDictated) R.drawable.bg_list_item_middle_selected else R.drawable.bg_list_item_middle
            2 -> if ((holder.item as ZenteToMeterPresentationModel).hasBeenDictated) R.drawable.bg_list_item_last_selected else R.drawable.bg_list_item_last
            3 -> if ((holder.item as ZenteToMeterPresentationModel).hasBeenDictated) R.drawable.bg_list_item_single_selected else R.drawable.bg_list_item_single
            else -> throw NoWhenBranchMatchedException()
        }
        holder.itemView.setBackgroundResource(backgroundRes)
        // The take-picture button is shown or removed purely from isTakePictureButtonVisible; this
        // method does not attach any click handling to it.
        holder.itemView.findViewById<Button>(R.id.item_empty_content_span_button).visibility =
            if ((holder.item as ZenteToMeterPresentationModel).isTakePictureButtonVisible) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.meterIdTextView).text = (holder.item as ZenteToMeterPresentationModel).meterId
        // An empty registerId removes both the register title and value views; the value text is
        // still set afterwards, so an empty string is written into a view that is gone.
        holder.itemView.findViewById<TextView>(R.id.registerIdTitleTextView).visibility =
            if ((holder.item as ZenteToMeterPresentationModel).registerId.length > 0) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).visibility =
            if ((holder.item as ZenteToMeterPresentationModel).registerId.length > 0) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).text = (holder.item as ZenteToMeterPresentationModel).registerId
        // Without a previous reading the title, value and date views are all removed together, so
        // the row never shows a value without its date.
        if ((holder.item as ZenteToMeterPresentationModel).previousReadValue != null) {
            holder.itemView.findViewById<TextView>(R.id.meterReadTitleTextView).visibility = 0
            holder.itemView.findViewById<TextView>(R.id.meterReadValueTextView).visibility = 0
            holder.itemView.findViewById<TextView>(R.id.meterReadDateTextView).visibility = 0
            val readValue: String = NumberFormats.formatInteger((holder.item as ZenteToMeterPresentationModel).previousReadValue!!)
            // The unit follows the service type: kWh for electricity, the gas m3 string for gas,
            // and an empty string for any other type.
            val unit: String = when ((holder.item as ZenteToMeterPresentationModel).serviceType) {
                ServiceType.ELECTRICAL -> holder.context.getString(R.string.unit_kwh)
                ServiceType.GAS -> holder.context.getString(R.string.unit_gas_m3)
                else -> ""
            }
            // The reading and the unit are joined with one space. For example, a formatted value
            // of 1234 with kWh becomes "1234 " followed by the unit text.
            holder.itemView.findViewById<TextView>(R.id.meterReadValueTextView).text = "$readValue $unit"
            holder.itemView.findViewById<TextView>(R.id.meterReadDateTextView).text =
                DateFormats.formatDate((holder.item as ZenteToMeterPresentationModel).previousReadDate)
        } else {
            holder.itemView.findViewById<TextView>(R.id.meterReadTitleTextView).visibility = 8
            holder.itemView.findViewById<TextView>(R.id.meterReadValueTextView).visibility = 8
            holder.itemView.findViewById<TextView>(R.id.meterReadDateTextView).visibility = 8
        }
    }

    /**
     * Binds a read-only register row: meter id, optional register id, consumption with its unit,
     * and a divider that depends on the position.
     */
    private fun bindRegisterIdItem(payloads: List<Any?>) {
        holder.itemView.findViewById<TextView>(R.id.meterIdTextView).text = (holder.item as MeterRegisterItem).meterId
        // Unlike the photo meter row, here a missing register is null rather than empty, and only
        // null removes the title and value views.
        holder.itemView.findViewById<TextView>(R.id.registerIdTitleTextView).visibility =
            if ((holder.item as MeterRegisterItem).registerId != null) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).visibility =
            if ((holder.item as MeterRegisterItem).registerId != null) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).text = (holder.item as MeterRegisterItem).registerId
        // The unit is resolved through holder.getString, and it is both formatted into the value
        // text and chosen by the type field of this model.
        val unit: String = when ((holder.item as MeterRegisterItem).type) {
            ServiceType.ELECTRICAL -> holder.getString(R.string.unit_kwh)
            ServiceType.GAS -> holder.getString(R.string.unit_gas_m3)
            else -> ""
        }
        holder.itemView.findViewById<TextView>(R.id.actualReadValueTextView).text =
            holder.context.getString(R.string.meter_value_with_unit, (holder.item as MeterRegisterItem).consumption, unit)
        // Shows the divider only for position types 1 and 2. By the mapping used in this class (1
        // first, 2 middle, 3 last, 4 single), last and single rows get no divider below them.
        holder.itemView.findViewById<View>(R.id.dividerView).visibility =
            if ((holder.item as MeterRegisterItem).listItemPositionType != 1 && (holder.item as MeterRegisterItem).listItemPositionType != 2) 8 else 0
    }

    /**
     * Shows the address title and toggles the electricity and gas pairs. ELECTRICAL shows only the
     * electricity pair, GAS only the gas pair, BOTH shows all four views, and any other type
     * removes them all.
     */
    private fun bindElectricityGasIcons(payloads: List<Any?>) {
        holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (holder.item as ServiceIconItem).title
        // Each icon and its label use the same test, so they always appear and disappear as a
        // pair.
        holder.itemView.findViewById<AppCompatImageView>(R.id.electricityIcon).visibility =
            if ((holder.item as ServiceIconItem).type == ServiceType.ELECTRICAL || (holder.item as ServiceIconItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.electricityTextView).visibility =
            if ((holder.item as ServiceIconItem).type == ServiceType.ELECTRICAL || (holder.item as ServiceIconItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<AppCompatImageView>(R.id.gasIcon).visibility =
            if ((holder.item as ServiceIconItem).type == ServiceType.GAS || (holder.item as ServiceIconItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.gasTextView).visibility =
            if ((holder.item as ServiceIconItem).type == ServiceType.GAS || (holder.item as ServiceIconItem).type == ServiceType.BOTH) 0 else 8
    }

    /**
     * Sets a position background and the address title on a premise row; nothing else in the row
     * is touched.
     */
    private fun bindServiceBackground(payloads: List<Any?>) {
        // positionType minus one selects the background: 1 first, 2 middle, 3 last, 4 single. Any
        // other value throws NoWhenBranchMatchedException.
        val backgroundRes: Int = when ((holder.item as PremiseRowItem).positionType - 1) {
            0 -> R.drawable.bg_list_item_first
            1 -> R.drawable.bg_list_item_middle
            2 -> R.drawable.bg_list_item_last
            3 -> R.drawable.bg_list_item_single
            else -> throw NoWhenBranchMatchedException()
        }
        holder.itemView.setBackgroundResource(backgroundRes)
        holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (holder.item as PremiseRowItem).title
    }

    /**
     * Binds an editable meter reading row: position background, ids, the unit shown as the input
     * postfix and in the consumption text, and the start date written into the first input.
     */
    private fun bindRegisterItem(payloads: List<Any?>) {
        // Uses the same 1-to-4 position mapping as the other list rows, and it throws for any
        // value outside that range.
        val backgroundRes: Int = when ((holder.item as MeterReadingInputModel).listItemPositionType - 1) {
            0 -> R.drawable.bg_list_item_first
            1 -> R.drawable.bg_list_item_middle
            2 -> R.drawable.bg_list_item_last
            3 -> R.drawable.bg_list_item_single
            else -> throw NoWhenBranchMatchedException()
        }
        holder.itemView.setBackgroundResource(backgroundRes)
        holder.itemView.findViewById<TextView>(R.id.meterIdTextView).text = (holder.item as MeterReadingInputModel).meterId
        // The two register visibility lines use opposite forms of the same test, so both views are
        // shown exactly when registerId is not null.
        holder.itemView.findViewById<TextView>(R.id.registerIdTitleTextView).visibility =
            if ((holder.item as MeterReadingInputModel).registerId != null) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).visibility =
            if ((holder.item as MeterReadingInputModel).registerId == null) 8 else 0
        holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).text = (holder.item as MeterReadingInputModel).registerId
        val unit: String = when ((holder.item as MeterReadingInputModel).type) {
            ServiceType.ELECTRICAL -> holder.getString(R.string.unit_kwh)
            ServiceType.GAS -> holder.getString(R.string.unit_gas_m3)
            else -> ""
        }
        // The same unit string goes to the input field's postfix and into meter_value_with_unit,
        // so an unknown service type leaves both with an empty unit.
        holder.itemView.findViewById<EonInputLayout>(R.id.meterValueInputLayout).setPostfix(unit)
        holder.itemView.findViewById<TextView>(R.id.actualReadValueTextView).text =
            holder.context.getString(R.string.meter_value_with_unit, (holder.item as MeterReadingInputModel).actualConsumption, unit)
        // The first input layout receives the formatted fromDate as its value on every bind, which
        // replaces any text that a recycled row still held in that field.
        holder.itemView.findViewById<EonInputLayout>(R.id.firstInputLayout)
            .setValue(DateFormats.formatDate((holder.item as MeterReadingInputModel).fromDate))
    }

    /**
     * Same toggling as bindElectricityGasIcons, reached through a second import name for the same
     * item class; view type 25 routes here and 22 routes to the other method.
     */
    private fun bindServiceVisibility(payloads: List<Any?>) {
        holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (holder.item as ServiceVisibilityItem).title
        holder.itemView.findViewById<AppCompatImageView>(R.id.electricityIcon).visibility =
            if ((holder.item as ServiceVisibilityItem).type == ServiceType.ELECTRICAL || (holder.item as ServiceVisibilityItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.electricityTextView).visibility =
            if ((holder.item as ServiceVisibilityItem).type == ServiceType.ELECTRICAL || (holder.item as ServiceVisibilityItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<AppCompatImageView>(R.id.gasIcon).visibility =
            if ((holder.item as ServiceVisibilityItem).type == ServiceType.GAS || (holder.item as ServiceVisibilityItem).type == ServiceType.BOTH) 0 else 8
        holder.itemView.findViewById<TextView>(R.id.gasTextView).visibility =
            if ((holder.item as ServiceVisibilityItem).type == ServiceType.GAS || (holder.item as ServiceVisibilityItem).type == ServiceType.BOTH) 0 else 8
    }

    /**
     * Binds the send area of the photo flow: an offline notice card, the send button's enabled
     * state, and a loading state that swaps the button label for a spinner.
     */
    private fun bindNoInternetItem(payloads: List<Any?>) {
        // The card is shown or hidden through ViewAnimations rather than by setting visibility
        // directly, so the change may be animated instead of instant.
        if ((holder.item as NoInternetItem).isOnline) {
            ViewAnimations.hide(holder.itemView.findViewById<CommonCardView>(R.id.noInternetCardView))
        } else {
            ViewAnimations.show(holder.itemView.findViewById<CommonCardView>(R.id.noInternetCardView))
        }
        // Enabled follows only isOnline, while clickable below follows only isLoading. For
        // example, offline and not loading leaves the button clickable but disabled.
        holder.itemView.findViewById<Button>(R.id.sendButton).isEnabled = (holder.item as NoInternetItem).isOnline
        // While loading, the spinner is shown, clicks are blocked, the label is cleared and the
        // loading background is used. The else branch restores every one of these four settings,
        // so a recycled row never keeps a half-loading state.
        if ((holder.item as NoInternetItem).isLoading) {
            holder.itemView.findViewById<EonLoadingView>(R.id.sendLoadingView).visibility = 0
            holder.itemView.findViewById<Button>(R.id.sendButton).isClickable = false
            holder.itemView.findViewById<Button>(R.id.sendButton).text = null
            holder.itemView.findViewById<Button>(R.id.sendButton).setBackgroundResource(R.drawable.bg_button_loading)
        } else {
            holder.itemView.findViewById<EonLoadingView>(R.id.sendLoadingView).visibility = 8
            holder.itemView.findViewById<Button>(R.id.sendButton).isClickable = true
            holder.itemView.findViewById<Button>(R.id.sendButton).setText(R.string.send)
            holder.itemView.findViewById<Button>(R.id.sendButton).setBackgroundResource(R.drawable.bg_button_primary)
        }
    }

    /**
     * Binds an invoice row: background, optional address, service icon and label, invoice number,
     * due date or a placeholder, and the amount formatted with its currency.
     */
    private fun bindInvoiceAddress(payloads: List<Any?>) {
        // Only two backgrounds are possible here: first when isFirst is set, middle for every
        // other row.
        holder.itemView.setBackgroundResource(if ((holder.item as InvoiceAddressItem).isFirst) R.drawable.bg_list_item_first else R.drawable.bg_list_item_middle)
        // An empty address removes the address view; a non-empty one shows it with the text.
        if ((holder.item as InvoiceAddressItem).address.length > 0) {
            holder.itemView.findViewById<TextView>(R.id.invoiceAddressTextView).visibility = 0
            holder.itemView.findViewById<TextView>(R.id.invoiceAddressTextView).text = (holder.item as InvoiceAddressItem).address
        } else {
            holder.itemView.findViewById<TextView>(R.id.invoiceAddressTextView).visibility = 8
        }
        holder.itemView.findViewById<TextView>(R.id.invoiceAddressTextView).text = (holder.item as InvoiceAddressItem).address
        // ELECTRICAL and GAS each show the icon and label with their own resources; any other
        // service type removes both views.
        when ((holder.item as InvoiceAddressItem).serviceType) {
            ServiceType.ELECTRICAL -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceServiceIcon).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.invoiceServiceTextView).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.invoiceServiceTextView).setText(R.string.service_electricity)
                holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceServiceIcon).setImageResource(R.drawable.ic_electricity)
            }
            ServiceType.GAS -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceServiceIcon).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.invoiceServiceTextView).visibility = 0
                holder.itemView.findViewById<TextView>(R.id.invoiceServiceTextView).setText(R.string.service_gas)
                holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceServiceIcon).setImageResource(R.drawable.ic_gas)
            }
            else -> {
                holder.itemView.findViewById<AppCompatImageView>(R.id.invoiceServiceIcon).visibility = 8
                holder.itemView.findViewById<TextView>(R.id.invoiceServiceTextView).visibility = 8
            }
        }
        holder.itemView.findViewById<TextView>(R.id.invoiceNumberTextView).text = (holder.item as InvoiceAddressItem).invoiceNumber
        // A missing due date shows the bill_no_due_date string instead of a formatted date, so the
        // view never keeps a date from a recycled row.
        if ((holder.item as InvoiceAddressItem).dueDate != null) {
            holder.itemView.findViewById<TextView>(R.id.invoiceDueDateTextView).text =
                DateFormats.formatDate((holder.item as InvoiceAddressItem).dueDate!!)
        } else {
            holder.itemView.findViewById<TextView>(R.id.invoiceDueDateTextView).setText(R.string.bill_no_due_date)
        }
        // NumberFormats.formatCurrency gets the amount, the currency and the context, which lets
        // it read locale and resources while formatting.
        holder.itemView.findViewById<TextView>(R.id.invoiceAmountTextView).text = NumberFormats.formatCurrency(
            (holder.item as InvoiceAddressItem).amount,
            (holder.item as InvoiceAddressItem).currency,
            holder.context
        )
    }

    /**
     * Entry point called with the payload list. It switches on the view type fixed at
     * construction; the payloads are passed on only to the private methods for types 18 to 27.
     */
    public override fun invoke(payloads: List<Any?>) {
        // Each branch casts holder.item to one model class, so a mismatch between view type and
        // item throws ClassCastException at bind time.
        when (_viewType) {
            0 -> {
                // The cast is kept only as a type check; no field of the section model is read.
                // Since 4 - 1 is 3, only the bg_section_bottom branch can run.
                holder.item as ChangeToEBillSectionModel
                // the position type of this section is a constant
                when (4 - 1) {
                    0 -> holder.itemView.setBackgroundResource(R.drawable.bg_section_top)
                    1 -> holder.itemView.background = null
                    2 -> holder.itemView.setBackgroundResource(R.drawable.bg_section_middle)
                    3 -> holder.itemView.setBackgroundResource(R.drawable.bg_section_bottom)
                }
            }
            // Binds a closed-error card: a title, an optional coloured message and an optional
            // static text, each removed from the layout when it is null or empty.
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.errorClosedTitleTextView).text = (holder.item as ErrorClosedPresentationModel).title
                val spannedContent: CharSequence? = (holder.item as ErrorClosedPresentationModel).spannedContent
                // The message view is shown only for content that is non-null and has at least one
                // character.
                if (spannedContent != null && spannedContent.length != 0) {
                    holder.itemView.findViewById<TextView>(R.id.errorClosedMessageTextView).visibility = 0
                    val string = SpannableString.valueOf((holder.item as ErrorClosedPresentationModel).spannedContent!!)
                    // Colours the whole message in the link colour, from index 0 to its length.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters later inserted at either edge
                    // uncoloured.
                    string.setSpan(
                        ForegroundColorSpan(ColorResolver.getColor(holder.context, R.color.eon_link_text)),
                        0,
                        string.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.itemView.findViewById<TextView>(R.id.errorClosedMessageTextView).text = string
                } else {
                    holder.itemView.findViewById<TextView>(R.id.errorClosedMessageTextView).visibility = 8
                }
                // The static text follows the same rule as the message: null or empty removes the
                // view, anything else is shown as plain text.
                val staticContent: String? = (holder.item as ErrorClosedPresentationModel).staticContent
                if (staticContent != null && staticContent.length != 0) {
                    holder.itemView.findViewById<TextView>(R.id.errorClosedStaticContentTextView).visibility = 0
                    holder.itemView.findViewById<TextView>(R.id.errorClosedStaticContentTextView).text = (holder.item as ErrorClosedPresentationModel).staticContent
                } else {
                    holder.itemView.findViewById<TextView>(R.id.errorClosedStaticContentTextView).visibility = 8
                }
            }
            2 -> {
                holder.item.hashCode()
                throw NullPointerException()
            }
            // A partner name formats the partner title string with it; a null name falls back to
            // the guest title through the elvis operator.
            3 -> holder.itemView.findViewById<TextView>(R.id.headerTitleTextView).text =
                (holder.item as DashboardTitleItem).partnerName?.let {
                    holder.getString(R.string.dashboard_title_partner, it)
                } ?: holder.getString(R.string.dashboard_title_guest)
            // Shows the count of premises in the group through a formatted string resource.
            4 -> holder.itemView.findViewById<TextView>(R.id.dictationPremiseGroupTextView).text =
                holder.getString(R.string.dictation_premise_count, (holder.item as PremiseGroupPresentationModel).count)
            // The subsection title is the same fixed string for every item; the cast only checks
            // the item's type.
            5 -> {
                val view = holder.itemView.findViewById<TextView>(R.id.subsectionTitleTextView)
                holder.item as SubsectionPresentationModel
                view.setText(R.string.dictation_subsection_title)
            }
            // Binds the pin code row from two inputs, a present value and canChangePinCode, so
            // each combination shows a different set of views.
            6 -> {
                // The row only takes clicks and focus when the pin code can be changed.
                holder.itemView.isClickable = (holder.item as PinCodePresentationModel).canChangePinCode
                holder.itemView.isFocusable = (holder.item as PinCodePresentationModel).canChangePinCode
                holder.itemView.findViewById<TextView>(R.id.titleTextView).visibility =
                    if ((holder.item as PinCodePresentationModel).value != null) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.valueTextView).visibility =
                    if ((holder.item as PinCodePresentationModel).value != null) 0 else 8
                // The edit icon needs both a value and change rights. For example, a value with
                // canChangePinCode false shows the title and value but no edit icon.
                holder.itemView.findViewById<AppCompatImageView>(R.id.editIcon).visibility =
                    if ((holder.item as PinCodePresentationModel).value != null && (holder.item as PinCodePresentationModel).canChangePinCode) 0 else 8
                // The empty prompt, its icon and its subtitle share one test: no value but change
                // rights. With no value and no rights, all of these and the value views are gone.
                holder.itemView.findViewById<TextView>(R.id.pinCodeEmptyTextView).visibility =
                    if ((holder.item as PinCodePresentationModel).value == null && (holder.item as PinCodePresentationModel).canChangePinCode) 0 else 8
                holder.itemView.findViewById<AppCompatImageView>(R.id.pinCodeEmptyIcon).visibility =
                    if ((holder.item as PinCodePresentationModel).value == null && (holder.item as PinCodePresentationModel).canChangePinCode) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.pinCodeEmptySubtitleTextView).visibility =
                    if ((holder.item as PinCodePresentationModel).value == null && (holder.item as PinCodePresentationModel).canChangePinCode) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.valueTextView).text = (holder.item as PinCodePresentationModel).value
                // The info card appears only when the pin code cannot be changed and an info
                // message exists; its text is set even when the card is gone.
                holder.itemView.findViewById<MaterialCardView>(R.id.infoCardView).visibility =
                    if ((holder.item as PinCodePresentationModel).canChangePinCode || (holder.item as PinCodePresentationModel).infoMessage == null) 8 else 0
                holder.itemView.findViewById<TextView>(R.id.infoCardTextView).text = (holder.item as PinCodePresentationModel).infoMessage
            }
            // Shows only the account number, written into the title view of the row.
            7 -> holder.itemView.findViewById<TextView>(R.id.dataTitleTextView).text =
                (holder.item as EBillAccountNumberPresentationModel).accountNumber
            // Binding for premise rows is delegated whole to PremiseRowBinder with the item and
            // the row view.
            8 -> PremiseRowBinder.bind(holder.item as PremiseItem, holder.itemView)
            // Binds an e-bill row with a title and two values, each of which may come from a
            // string resource of its value type.
            9 -> {
                holder.itemView.findViewById<TextView>(R.id.dataTitleTextView).text = (holder.item as EBillItem).title
                // stringRes is nullable on each value type; a non-null id is shown by setText and
                // takes precedence over any plain value.
                val firstStringRes: Int? = (holder.item as EBillItem).firstValueType.stringRes
                val secondStringRes: Int? = (holder.item as EBillItem).secondValueType.stringRes
                if (firstStringRes != null) {
                    holder.itemView.findViewById<TextView>(R.id.firstValueTextView).setText(firstStringRes)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.firstValueTextView).text = (holder.item as EBillItem).firstValue
                }
                // The first value falls back to the item's firstValue text, but the second has no
                // such field and falls back to a literal dash.
                if (secondStringRes != null) {
                    holder.itemView.findViewById<TextView>(R.id.billingSecondValueTextView).setText(secondStringRes)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.billingSecondValueTextView).text = "-"
                }
            }
            // A non-null userIdName shows the title, value and edit icon; null shows the empty
            // text, icon and subtitle instead, so exactly one of the two groups is visible.
            10 -> {
                holder.itemView.findViewById<TextView>(R.id.titleTextView).visibility =
                    if ((holder.item as UserIdNameItem).userIdName != null) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.valueTextView).visibility =
                    if ((holder.item as UserIdNameItem).userIdName != null) 0 else 8
                holder.itemView.findViewById<AppCompatImageView>(R.id.editIcon).visibility =
                    if ((holder.item as UserIdNameItem).userIdName != null) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.userIdNameEmptyTextView).visibility =
                    if ((holder.item as UserIdNameItem).userIdName == null) 0 else 8
                holder.itemView.findViewById<AppCompatImageView>(R.id.userIdNameEmptyIcon).visibility =
                    if ((holder.item as UserIdNameItem).userIdName == null) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.userIdNameEmptySubtitleTextView).visibility =
                    if ((holder.item as UserIdNameItem).userIdName != null) 8 else 0
                holder.itemView.findViewById<TextView>(R.id.valueTextView).text = (holder.item as UserIdNameItem).userIdName
            }
            // Binds a title and value row with an optional top divider and a bottom space for
            // business items.
            11 -> {
                // The title is passed to setText as a model field, so the TextView overload that
                // receives it picks how it is shown.
                holder.itemView.findViewById<TextView>(R.id.titleTextView).setText((holder.item as TitleValueItem).title)
                holder.itemView.findViewById<TextView>(R.id.valueTextView).text = (holder.item as TitleValueItem).value
                holder.itemView.findViewById<View>(R.id.topDividerView).visibility =
                    if ((holder.item as TitleValueItem).showDivider) 0 else 8
                val bottomView = holder.itemView.findViewById<View>(R.id.bottomDividerView)
                holder.item as TitleValueItem
                // The bottom divider is made visible on every bind, with no condition on the item.
                bottomView.visibility = 0
                // The bottom space is shown only for business items. Its id is looked up as a
                // TextView, so the layout must declare it with a TextView-compatible type.
                holder.itemView.findViewById<TextView>(R.id.bottomSpaceView).visibility =
                    if (!(holder.item as TitleValueItem).isBusiness) 8 else 0
            }
            // Binds an e-bill premise row whose address text comes either from a string resource
            // or from a plain value, followed by the electricity and gas toggles.
            12 -> {
                val valueResId: Int? = (holder.item as EBillPremiseModel).valueResId
                // A non-null valueResId is resolved through getString and wins; otherwise the
                // plain value is shown.
                holder.itemView.findViewById<TextView>(R.id.addressTextView).text = valueResId?.let {
                    holder.getString(it)
                } ?: (holder.item as EBillPremiseModel).value
                // Same service rule as the other premise rows: BOTH shows both pairs, ELECTRICAL
                // or GAS shows one, and any other type shows neither.
                holder.itemView.findViewById<AppCompatImageView>(R.id.electricityIcon).visibility =
                    if ((holder.item as EBillPremiseModel).type == ServiceType.ELECTRICAL || (holder.item as EBillPremiseModel).type == ServiceType.BOTH) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.electricityTextView).visibility =
                    if ((holder.item as EBillPremiseModel).type == ServiceType.ELECTRICAL || (holder.item as EBillPremiseModel).type == ServiceType.BOTH) 0 else 8
                holder.itemView.findViewById<AppCompatImageView>(R.id.gasIcon).visibility =
                    if ((holder.item as EBillPremiseModel).type == ServiceType.GAS || (holder.item as EBillPremiseModel).type == ServiceType.BOTH) 0 else 8
                holder.itemView.findViewById<TextView>(R.id.gasTextView).visibility =
                    if ((holder.item as EBillPremiseModel).type == ServiceType.GAS || (holder.item as EBillPremiseModel).type == ServiceType.BOTH) 0 else 8
            }
            // Binds an e-bill property row: a first title and value, an optional second pair, and
            // a tappable state that depends on isModifiable.
            13 -> {
                holder.itemView.findViewById<TextView>(R.id.eBillPropertyTitleTextView).setText((holder.item as EBillPropertyPresentationModel).firstTitleResId)
                // The first value prefers its string resource and uses the plain firstValue only
                // when that resource is null.
                val valueResId: Int? = (holder.item as EBillPropertyPresentationModel).firstValueResId
                if (valueResId != null) {
                    holder.itemView.findViewById<TextView>(R.id.eBillPropertyValueTextView).setText(valueResId)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.eBillPropertyValueTextView).text = (holder.item as EBillPropertyPresentationModel).firstValue
                }
                val secondTitleResId: Int? = (holder.item as EBillPropertyPresentationModel).secondTitleResId
                val secondValueResId: Int? = (holder.item as EBillPropertyPresentationModel).secondValueResId
                // The second pair needs a title resource and either a value resource or a
                // non-empty value. For example, a title with a null value resource and an empty
                // value removes both second views.
                if (secondTitleResId != null &&
                    (secondValueResId != null || !(holder.item as EBillPropertyPresentationModel).secondValue.isNullOrEmpty())
                ) {
                    holder.itemView.findViewById<TextView>(R.id.secondTitleTextView).visibility = 0
                    holder.itemView.findViewById<TextView>(R.id.secondValueTextView).visibility = 0
                    holder.itemView.findViewById<TextView>(R.id.secondTitleTextView).setText(secondTitleResId)
                    if (secondValueResId != null) {
                        holder.itemView.findViewById<TextView>(R.id.secondValueTextView).setText(secondValueResId)
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.secondValueTextView).text =
                            (holder.item as EBillPropertyPresentationModel).secondValue
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.secondTitleTextView).visibility = 8
                    holder.itemView.findViewById<TextView>(R.id.secondValueTextView).visibility = 8
                }
                // The more-info text and the chevron use the same flag, written in opposite forms,
                // so they always appear and disappear together.
                holder.itemView.findViewById<TextView>(R.id.moreInfoTextView).visibility =
                    if ((holder.item as EBillPropertyPresentationModel).isModifiable) 0 else 8
                holder.itemView.findViewById<AppCompatImageView>(R.id.chevronIcon).visibility =
                    if (!(holder.item as EBillPropertyPresentationModel).isModifiable) 8 else 0
                // Focus and clicks are enabled only for modifiable properties, which matches the
                // chevron shown above.
                holder.itemView.isFocusable = (holder.item as EBillPropertyPresentationModel).isModifiable
                holder.itemView.isClickable = (holder.item as EBillPropertyPresentationModel).isModifiable
            }
            // Binds the dictation summary card: a remaining-days line with a coloured indicator,
            // then the set of three buttons chosen by the item's flags.
            14 -> {
                val remainingDays: Int = (holder.item as DictationViewState).remainingDays
                // One remaining day shows the last-day text on a turquoise indicator; any other
                // count, including zero, formats the days into the text on a red indicator.
                if (remainingDays == 1) {
                    holder.itemView.findViewById<TextView>(R.id.dictationRemainingDaysTextView).setText(R.string.dictation_last_day)
                    holder.itemView.findViewById<View>(R.id.dictationDeadlineIndicatorView).backgroundTintList =
                        ColorStateList.valueOf(ColorResolver.getColor(holder.context, R.color.eon_turquoise))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.dictationRemainingDaysTextView).text =
                        holder.context.getString(R.string.dictation_remaining_days, remainingDays)
                    holder.itemView.findViewById<View>(R.id.dictationDeadlineIndicatorView).backgroundTintList =
                        ColorStateList.valueOf(ColorResolver.getColor(holder.context, R.color.eon_red))
                }
                // isBusiness is tested before isZenteTo, so a business item never shows the
                // photo button. Value 4 keeps the space of button 2131362472 in the layout while
                // hiding it. The other two buttons use 8 and take no space.
                if ((holder.item as DictationViewState).isBusiness) {
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).visibility = 4
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_photo_payment_link).visibility = 0
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_payment).visibility = 8
                } else if ((holder.item as DictationViewState).isZenteTo) {
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).visibility = 4
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_photo_payment_link).visibility = 8
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_payment).visibility = 0
                } else {
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).visibility = 0
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_photo_payment_link).visibility = 8
                    holder.itemView.findViewById<Button>(R.id.btn_dictation_checkPrepaid_payment).visibility = 8
                }
            }
            // Binds a meter state row: shadow colours, a position-dependent background and
            // indicator layout, the last dictated value and date, the indicator colour and
            // elevation, and the register id.
            15 -> {
                // TypedValue unit 1 is dip, so 24 dp becomes pixels for this screen. For example,
                // density 2.0 gives 48 px and density 2.625 gives 63 px after rounding.
                val topMarginPx: Int =
                    TypedValue.applyDimension(1, 24.0f, holder.context.resources.displayMetrics).roundToInt()
                val dimension: Float = holder.context.resources.getDimension(R.dimen.list_item_elevation)
                // The outline shadow colour setters exist from API level 28, so older devices keep
                // the default shadow colour.
                if (Build.VERSION.SDK_INT >= 28) {
                    holder.itemView.outlineAmbientShadowColor = ColorResolver.getColor(holder.context, R.color.eon_card_shadow)
                    holder.itemView.outlineSpotShadowColor = ColorResolver.getColor(holder.context, R.color.eon_card_shadow)
                }
                // Positions 1 and 2 also set the indicator's top margin and background: the first
                // row gets a 24 dp top margin, and the second position resets it to 0 and uses a
                // plain red background. Positions 3 and 4 only set the row background, and values
                // outside 1 to 4 change nothing, since this when has no else.
                when ((holder.item as MeterState).listItemPositionType - 1) {
                    0 -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_list_item_first)
                        (holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).layoutParams as ConstraintLayout.LayoutParams)
                            .setMargins(0, topMarginPx, 0, 0)
                        holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).setBackgroundResource(R.drawable.bg_meter_state_indicator)
                    }
                    1 -> {
                        holder.itemView.setBackgroundResource(R.drawable.bg_list_item_unselected)
                        (holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).layoutParams as ConstraintLayout.LayoutParams)
                            .setMargins(0, 0, 0, 0)
                        holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).setBackgroundResource(R.color.eon_red)
                    }
                    // Position 3 uses the selected background and 4 the single one; neither
                    // touches the indicator view.
                    2 -> holder.itemView.setBackgroundResource(R.drawable.bg_list_item_selected)
                    3 -> holder.itemView.setBackgroundResource(R.drawable.bg_list_item_single)
                }
                // All meter fields come from the nested meterPresentationModel, not from the state
                // object itself.
                holder.itemView.findViewById<TextView>(R.id.meterIdTextView).text =
                    (holder.item as MeterState).meterPresentationModel.formattedId
                // The last dictated value is formatted as an integer and joined with the unit by
                // one space, with the unit chosen from the nested model's service type.
                val previousReadValue: String =
                    NumberFormats.formatInteger((holder.item as MeterState).meterPresentationModel.lastDictationValue)
                val unit: String = when ((holder.item as MeterState).meterPresentationModel.type) {
                    ServiceType.ELECTRICAL -> holder.context.getString(R.string.unit_kwh)
                    ServiceType.GAS -> holder.context.getString(R.string.unit_gas_m3)
                    else -> ""
                }
                holder.itemView.findViewById<TextView>(R.id.lastDictatedValueTextView).text = "$previousReadValue $unit"
                holder.itemView.findViewById<TextView>(R.id.lastDictatedDateTextView).text =
                    DateFormats.formatDate((holder.item as MeterState).meterPresentationModel.lastDictationDate)
                // Outside the dictation interval the indicator is removed and the row lies flat.
                // Inside it the indicator is shown and the row is raised to the list item
                // elevation.
                if ((holder.item as MeterState).isInDictationInterval) {
                    holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).visibility = 0
                    // A dictation that expires today turns the indicator turquoise; any other open
                    // interval turns it red.
                    holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).backgroundTintList =
                        if ((holder.item as MeterState).isDictationExpiresToday) {
                            ColorStateList.valueOf(ColorResolver.getColor(holder.context, R.color.eon_turquoise))
                        } else {
                            ColorStateList.valueOf(ColorResolver.getColor(holder.context, R.color.eon_red))
                        }
                    holder.itemView.elevation = dimension
                } else {
                    holder.itemView.findViewById<View>(R.id.meterStateIndicatorView).visibility = 8
                    holder.itemView.elevation = 0.0f
                }
                // The register views compare against the empty string, so here only "" counts as
                // missing; both views follow the same test in opposite forms.
                holder.itemView.findViewById<TextView>(R.id.registerIdTitleTextView).visibility =
                    if ((holder.item as MeterState).meterPresentationModel.registerId != "") 0 else 8
                holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).visibility =
                    if ((holder.item as MeterState).meterPresentationModel.registerId == "") 8 else 0
                holder.itemView.findViewById<TextView>(R.id.registerIdValueTextView).text =
                    (holder.item as MeterState).meterPresentationModel.registerId
            }
            // Binds the next dictation period row with a background chosen by isLast and a date
            // range text.
            16 -> {
                if ((holder.item as NextDictationState).isLast) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_list_item_selected)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_list_item_unselected)
                }
                // Both ends are turned into local dates with safe calls, so a null start or end
                // stays null here.
                val startDate = (holder.item as NextDictationState).nextDictationStart?.toLocalDate()
                val endDate = (holder.item as NextDictationState).nextDictationEnd?.toLocalDate()
                val periodView = holder.itemView.findViewById<TextView>(R.id.dictationPeriodTextView)
                var periodText = ""
                // Both dates must be present. If either is missing the text stays "", which clears
                // anything a recycled row showed before.
                if (startDate != null && endDate != null) {
                    periodText = holder.context.getString(
                        R.string.date_range,
                        DateFormats.formatDate(startDate),
                        DateFormats.formatDate(endDate)
                    )
                }
                periodView.text = periodText
            }
            // Binds a premise header for the dictation list: address, service icon and label, and
            // one of five notice layouts.
            17 -> {
                holder.itemView.findViewById<TextView>(R.id.premiseAddressTextView).text = (holder.item as PremiseHeaderState).address
                // Uses the enum ordinal: 0 shows electricity, 1 shows gas, and every other ordinal
                // removes both views.
                when ((holder.item as PremiseHeaderState).type.ordinal) {
                    0 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 0
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).setImageResource(R.drawable.ic_electricity)
                        holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).setText(R.string.service_electricity)
                    }
                    1 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 0
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).setImageResource(R.drawable.ic_gas)
                        holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).setText(R.string.service_gas)
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseServiceIcon).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseServiceTextView).visibility = 8
                    }
                }
                when {
                    (holder.item as PremiseHeaderState).canChangeDictate -> {
                        // The checks run in order and the first match wins, so canChangeDictate
                        // beats every other flag. This branch shows the full notice with subtitle
                        // and change button.
                        holder.itemView.findViewById<View>(R.id.premiseNoticeDividerView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).visibility = 0
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseNoticeIcon).visibility = 0
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).setText(R.string.dictation_change_available)
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).setText(R.string.dictation_change_subtitle)
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).setText(R.string.dictation_change_button)
                    }
                    (holder.item as PremiseHeaderState).canDictate && (holder.item as PremiseHeaderState).isBusiness &&
                        (holder.item as PremiseHeaderState).isInDictationInterval -> {
                        // Reached only by a business item that can dictate while the interval is
                        // open, and only when canChangeDictate is false. It shows the business
                        // notice without subtitle or button.
                        holder.itemView.findViewById<View>(R.id.premiseNoticeDividerView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).visibility = 8
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseNoticeIcon).visibility = 0
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).setText(R.string.dictation_business_available)
                    }
                    (holder.item as PremiseHeaderState).canDictate -> {
                        // Any other item that can dictate gets no notice at all: the divider,
                        // texts, icon and button are all removed.
                        holder.itemView.findViewById<View>(R.id.premiseNoticeDividerView).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).visibility = 8
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseNoticeIcon).visibility = 8
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).visibility = 8
                    }
                    (holder.item as PremiseHeaderState).opusMessage != null -> {
                        // An item that cannot dictate but has an opusMessage shows that message as
                        // the notice text, without subtitle or button.
                        holder.itemView.findViewById<View>(R.id.premiseNoticeDividerView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).visibility = 8
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseNoticeIcon).visibility = 0
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).text = (holder.item as PremiseHeaderState).opusMessage
                    }
                    else -> {
                        // The fallback when no flag matches and there is no message: the notice
                        // shows the fixed not-available text.
                        holder.itemView.findViewById<View>(R.id.premiseNoticeDividerView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeSubtitleTextView).visibility = 8
                        holder.itemView.findViewById<AppCompatImageView>(R.id.premiseNoticeIcon).visibility = 0
                        holder.itemView.findViewById<Button>(R.id.btn_premiseHeader_changeDictate).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.premiseNoticeTextView).setText(R.string.dictation_not_available)
                    }
                }
            }
            // Types 18 to 27 are each handed to one private method; 22 and 25 run the same logic
            // on the same item class.
            18 -> bindPremiseType(payloads)
            19 -> bindStatusItem(payloads)
            20 -> bindMeterReadItem(payloads)
            21 -> bindRegisterIdItem(payloads)
            22 -> bindElectricityGasIcons(payloads)
            23 -> bindServiceBackground(payloads)
            24 -> bindRegisterItem(payloads)
            25 -> bindServiceVisibility(payloads)
            26 -> bindNoInternetItem(payloads)
            27 -> bindInvoiceAddress(payloads)
            // An invoice background row only swaps between the selected and unselected
            // backgrounds.
            28 -> holder.itemView.setBackgroundResource(
                if ((holder.item as InvoiceBackgroundItem).isSelected) R.drawable.bg_list_item_selected else R.drawable.bg_list_item_unselected
            )
            else -> {
                // Any view type not listed above is bound as a bill summary. Its positionType uses
                // the same 1-to-4 mapping, and any other value throws.
                val backgroundRes: Int = when ((holder.item as BillSummaryItemModel).positionType - 1) {
                    0 -> R.drawable.bg_list_item_first
                    1 -> R.drawable.bg_list_item_middle
                    2 -> R.drawable.bg_list_item_last
                    3 -> R.drawable.bg_list_item_single
                    else -> throw NoWhenBranchMatchedException()
                }
                holder.itemView.setBackgroundResource(backgroundRes)
                // An empty address removes the address view; the text is then set again without
                // depending on that check.
                if ((holder.item as BillSummaryItemModel).address.length > 0) {
                    holder.itemView.findViewById<TextView>(R.id.billSummaryAddressTextView).visibility = 0
                    holder.itemView.findViewById<TextView>(R.id.billSummaryAddressTextView).text = (holder.item as BillSummaryItemModel).address
                } else {
                    holder.itemView.findViewById<TextView>(R.id.billSummaryAddressTextView).visibility = 8
                }
                holder.itemView.findViewById<TextView>(R.id.billSummaryAddressTextView).text = (holder.item as BillSummaryItemModel).address
                // ELECTRICAL and GAS set the icon and label with their own resources; other types
                // remove both views.
                when ((holder.item as BillSummaryItemModel).serviceType) {
                    ServiceType.ELECTRICAL -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.billSummaryServiceIcon).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.billSummaryServiceTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.billSummaryServiceTextView).setText(R.string.service_electricity)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.billSummaryServiceIcon).setImageResource(R.drawable.ic_electricity)
                    }
                    ServiceType.GAS -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.billSummaryServiceIcon).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.billSummaryServiceTextView).visibility = 0
                        holder.itemView.findViewById<TextView>(R.id.billSummaryServiceTextView).setText(R.string.service_gas)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.billSummaryServiceIcon).setImageResource(R.drawable.ic_gas)
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.billSummaryServiceIcon).visibility = 8
                        holder.itemView.findViewById<TextView>(R.id.billSummaryServiceTextView).visibility = 8
                    }
                }
                holder.itemView.findViewById<TextView>(R.id.billSummaryNumberTextView).text = (holder.item as BillSummaryItemModel).billNumber
                // An expired bill shows how many days it is overdue instead of its date; a bill
                // that is not expired shows the formatted expiry date.
                if ((holder.item as BillSummaryItemModel).expired) {
                    // days passed since the expiry date
                    val overdueDays: Int = (holder.item as BillSummaryItemModel).expiryDate
                        .until(ZonedDateTime.now(), ChronoUnit.DAYS).toInt()
                    // until with DAYS counts only whole days, so an expiry 47 hours in the past
                    // gives 1 and one 50 hours back gives 2. The count is taken at bind time, so a
                    // row that is not rebound keeps its old number.
                    holder.itemView.findViewById<TextView>(R.id.billSummaryDueDateTextView).text = holder.getString(R.string.bill_overdue_days, overdueDays)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.billSummaryDueDateTextView).text =
                        DateFormats.formatDate((holder.item as BillSummaryItemModel).expiryDate)
                }
                // The amount is formatted with its currency by NumberFormats, with the context
                // passed in for resources and locale.
                holder.itemView.findViewById<TextView>(R.id.billSummaryAmountTextView).text = NumberFormats.formatCurrency(
                    (holder.item as BillSummaryItemModel).amount,
                    (holder.item as BillSummaryItemModel).currency,
                    holder.context
                )
            }
        }
    }
}
