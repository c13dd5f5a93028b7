/*
 * Binds one premise row each time the adapter delegate runs it, reading every value from the
 * holder's current PremisePresentationModel. It fills the address, picks the background from the
 * row's position in its group and shows the electricity and gas marks by service type. It then
 * chooses one of three layouts: an error message, a business row or a regular row. Within each
 * layout the dictation flags decide the elevation, which action button shows, the indicator, the
 * date texts and whether the row gets an ItemClickHandler leading to onPremiseClicked. Views are
 * set visible or gone in every path because a recycled row keeps the previous item's settings.
 */
package rendaza;

import kotlin.Unit;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;


import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.DateFormats;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;


import ui.premise.PremisePresentationModel;

import org.threeten.bp.temporal.ChronoUnit;

public final class ServiceItemBinder extends Lambda implements Function1 {

    /**
     * The holder whose itemView is updated. getItem is called again at each use, so the binding
     * reflects the premise bound at that moment.
     */
    public final AdapterDelegateLayoutContainerViewHolder holder;

    /**
     * This elevation is applied only when the row's dictation can be acted on now. Every other
     * state sets 0, so a reused row never keeps a raised shadow.
     */
    public final float elevation;

    /**
     * Handed unchanged to each ItemClickHandler built here, which ignores clicks when it is null.
     */
    public final ListingItemListener listener;

    public ServiceItemBinder(AdapterDelegateLayoutContainerViewHolder delegateViewHolder, float f10, ListingItemListener listingItemListener) {
        super(1);
        this.holder = delegateViewHolder;
        this.elevation = f10;
        this.listener = listingItemListener;
    }

    @Override
    public final Object invoke(Object obj) {
        int _bindingview_background1;
        int _bindingview_visibiliy3;
        // The payload list from the adapter must be non-null, but its contents are not used,
        // because each call rebinds the whole row.
        Intrinsics.checkNotNullParameter((List) obj, "it");
        final AdapterDelegateLayoutContainerViewHolder delegateViewHolder = this.holder;
        ((TextView) delegateViewHolder.itemView.findViewById(R.id.addressTextView)).setText(((PremisePresentationModel) delegateViewHolder.getItem()).address);
        // The background shape depends on the item's position in its group
        switch (((PremisePresentationModel) delegateViewHolder.getItem()).listItemPositionType - 1) {
            // listItemPositionType runs from 1 to 4 and is shifted to 0 to 3: 1 gives the
            // first-item shape, 2 middle, 3 last and 4 single. A type of 3, for example, lands in
            // case 2 and draws bg_list_item_last.
            case 0: {
                _bindingview_background1 = R.drawable.bg_list_item_first;
                break;
            }
            case 1: {
                _bindingview_background1 = R.drawable.bg_list_item_middle;
                break;
            }
            case 2: {
                _bindingview_background1 = R.drawable.bg_list_item_last;
                break;
            }
            case 3: {
                _bindingview_background1 = R.drawable.bg_list_item_single;
                break;
            }
            default: {
                // Any type outside 1 to 4, including 0, makes binding fail with
                // NoWhenBranchMatchedException instead of leaving an old background.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Every lookup below goes through itemView, so each findViewById searches only this row.
        View view = delegateViewHolder.itemView;
        view.setBackgroundResource(_bindingview_background1);
        // The electricity icon and text show for ELECTRICAL or BOTH, and the gas icon and text for
        // GAS or BOTH. Here 0 is View.VISIBLE and 8 is View.GONE, so a BOTH premise shows all four
        // views.
        View premiseSelectorCheckbox = (AppCompatImageView) view.findViewById(R.id.electricityIcon);
        Intrinsics.checkNotNullExpressionValue(premiseSelectorCheckbox, "itemView.electricityIcon");
        if (((PremisePresentationModel) delegateViewHolder.getItem()).type != ServiceType.ELECTRICAL && ((PremisePresentationModel) delegateViewHolder.getItem()).type != ServiceType.BOTH) {
            _bindingview_visibiliy3 = 8;
        } else {
            _bindingview_visibiliy3 = 0;
        }
        premiseSelectorCheckbox.setVisibility(_bindingview_visibiliy3);
        TextView _bindingview_dictationDateText2 = (TextView) view.findViewById(R.id.electricityTextView);
        Intrinsics.checkNotNullExpressionValue(_bindingview_dictationDateText2, "itemView.electricityTextView");
        _bindingview_dictationDateText2.setVisibility(((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.ELECTRICAL || ((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.BOTH ? 0 : 8);
        View _bindingview_dictationDateText3 = (AppCompatImageView) view.findViewById(R.id.gasIcon);
        Intrinsics.checkNotNullExpressionValue(_bindingview_dictationDateText3, "itemView.gasIcon");
        _bindingview_dictationDateText3.setVisibility(((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.GAS || ((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.BOTH ? 0 : 8);
        View premiseChevronIcon = (TextView) view.findViewById(R.id.gasTextView);
        Intrinsics.checkNotNullExpressionValue(premiseChevronIcon, "itemView.gasTextView");
        premiseChevronIcon.setVisibility(((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.GAS || ((PremisePresentationModel) delegateViewHolder.getItem()).type == ServiceType.BOTH ? 0 : 8);
        // A non-null errorMessage overrides every dictation flag: the row loses its elevation and
        // buttons and shows the message instead.
        String errorMessage = ((PremisePresentationModel) delegateViewHolder.getItem()).errorMessage;
        ListingItemListener listingItemListener = this.listener;
        if (errorMessage != null) {
            // An error message replaces the dictation info
            view.setElevation(0.0f);
            // With needsChevron the row opens the premise through action 3 and shows the chevron
            // in place of premiseButtonTextView. Without it the row is not clickable and that text
            // shows instead. The business and regular branches repeat this toggle with actions 4,
            // 5 and 6.
            if (((PremisePresentationModel) delegateViewHolder.getItem()).needsChevron) {
                view.setOnClickListener(new ItemClickHandler(listingItemListener, delegateViewHolder, 3));
                ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(0);
                View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                premiseButtonTextView.setVisibility(8);
            } else {
                view.setOnClickListener(null);
                ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(8);
                View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                premiseButtonTextView.setVisibility(0);
            }
            // Both action buttons and the date line are hidden so nothing from an earlier
            // dictation state stays visible.
            View zenteToButton = (Button) view.findViewById(R.id.dictateButton);
            Intrinsics.checkNotNullExpressionValue(zenteToButton, "itemView.dictateButton");
            zenteToButton.setVisibility(8);
            View zenteToButton2 = (Button) view.findViewById(R.id.zenteToButton);
            Intrinsics.checkNotNullExpressionValue(zenteToButton2, "itemView.zenteToButton");
            zenteToButton2.setVisibility(8);
            ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(8);
            // Hiding the indicator also keeps its active or inactive background from a previous
            // bind out of view.
            View indicatorView1 = view.findViewById(R.id.indicatorView);
            Intrinsics.checkNotNullExpressionValue(indicatorView1, "itemView.indicatorView");
            indicatorView1.setVisibility(8);
            // The sub-date line carries the error text where the other branches put a label
            // resource.
            TextView dictationDateText1 = (TextView) view.findViewById(R.id.dictationSubDateTextView);
            dictationDateText1.setText(((PremisePresentationModel) delegateViewHolder.getItem()).errorMessage);
        } else {
            // Dates are compared at day precision. Today comes from the system clock in the
            // default zone, and each timestamp becomes the local date at its own offset. A missing
            // timestamp leaves its date null.
            LocalDate today = LocalDate.now();
            OffsetDateTime dictationDateStart = ((PremisePresentationModel) delegateViewHolder.getItem()).dictationDateStart;
            LocalDate startDate;
            if (dictationDateStart != null) {
                startDate = dictationDateStart.toLocalDate();
            } else {
                startDate = null;
            }
            OffsetDateTime dictationDateEnd = ((PremisePresentationModel) delegateViewHolder.getItem()).dictationDateEnd;
            LocalDate endDate;
            if (dictationDateEnd != null) {
                endDate = dictationDateEnd.toLocalDate();
            } else {
                endDate = null;
            }
            // Business premises never show the dictate or zenteTo buttons, and they use
            // canChangeDictate where regular premises use cannotDictateByContract.
            boolean isBusiness = ((PremisePresentationModel) delegateViewHolder.getItem()).isBusiness;
            // The context comes from the holder so that formatted strings use the row's resources.
            Context context = delegateViewHolder.getContext();
            float elevation = this.elevation;
            if (isBusiness) {
                // The raised elevation needs canDictate and isInDictationInterval true and
                // canChangeDictate false, the same test that picks the available layout below. For
                // instance, canDictate true, in the interval and canChangeDictate true gives 0 and
                // the change-available text.
                view.setElevation((!((PremisePresentationModel) delegateViewHolder.getItem()).canDictate || !((PremisePresentationModel) delegateViewHolder.getItem()).isInDictationInterval || ((PremisePresentationModel) delegateViewHolder.getItem()).canChangeDictate) ? 0.0f : elevation);
                View zenteToButton = (Button) view.findViewById(R.id.dictateButton);
                Intrinsics.checkNotNullExpressionValue(zenteToButton, "itemView.dictateButton");
                zenteToButton.setVisibility(8);
                View zenteToButton2 = (Button) view.findViewById(R.id.zenteToButton);
                Intrinsics.checkNotNullExpressionValue(zenteToButton2, "itemView.zenteToButton");
                zenteToButton2.setVisibility(8);
                // In this state the row only informs: the indicator and premiseButtonTextView are
                // shown, the chevron and date line are hidden, the row click is cleared, and the
                // sub-date line reads the business-available string.
                if (((PremisePresentationModel) delegateViewHolder.getItem()).canDictate && ((PremisePresentationModel) delegateViewHolder.getItem()).isInDictationInterval && !((PremisePresentationModel) delegateViewHolder.getItem()).canChangeDictate) {
                    View indicatorView = view.findViewById(R.id.indicatorView);
                    Intrinsics.checkNotNullExpressionValue(indicatorView, "itemView.indicatorView");
                    indicatorView.setVisibility(0);
                    ((TextView) view.findViewById(R.id.premiseButtonTextView)).setVisibility(0);
                    ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_business_available);
                    view.setOnClickListener(null);
                    ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(8);
                    View chevronIcon = (AppCompatImageView) view.findViewById(R.id.premiseChevronIcon);
                    Intrinsics.checkNotNullExpressionValue(chevronIcon, "itemView.premiseChevronIcon");
                    chevronIcon.setVisibility(8);
                    // The indicator differs on the last day of the dictation interval
                    if (Intrinsics.areEqual(endDate, today)) {
                        // Intrinsics.areEqual accepts null, so a missing end date gets the
                        // inactive indicator rather than an exception.
                        view.findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.bg_indicator_active);
                    } else {
                        view.findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.bg_indicator_inactive);
                    }
                } else {
                    // This is the same chevron toggle as the error branch, here with action 4.
                    if (((PremisePresentationModel) delegateViewHolder.getItem()).needsChevron) {
                        view.setOnClickListener(new ItemClickHandler(listingItemListener, delegateViewHolder, 4));
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(0);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(8);
                    } else {
                        view.setOnClickListener(null);
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(8);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(0);
                    }
                    // The indicator is hidden whenever business dictation is not available right
                    // now.
                    View indicatorView4 = view.findViewById(R.id.indicatorView);
                    Intrinsics.checkNotNullExpressionValue(indicatorView4, "itemView.indicatorView");
                    indicatorView4.setVisibility(8);
                    // Three outcomes are tested in order. canDictate with canChangeDictate gives
                    // the change-available text. No dictation, outside the interval and a known
                    // start gives the period title with the date range. Anything else reads not
                    // available, for example canDictate true while outside the interval and not
                    // changeable.
                    if (((PremisePresentationModel) delegateViewHolder.getItem()).canDictate && ((PremisePresentationModel) delegateViewHolder.getItem()).canChangeDictate) {
                        ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(8);
                        ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_change_available);
                    } else if (!((PremisePresentationModel) delegateViewHolder.getItem()).canDictate && !((PremisePresentationModel) delegateViewHolder.getItem()).isInDictationInterval && ((PremisePresentationModel) delegateViewHolder.getItem()).dictationDateStart != null) {
                        ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(0);
                        ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_period_title);
                        // The range needs both dates, so with a start but no end the date line is
                        // shown empty rather than half filled.
                        if (startDate != null && endDate != null) {
                            ((TextView) view.findViewById(R.id.dictationDateTextView)).setText(context.getString(R.string.date_range, DateFormats.formatDate(startDate), DateFormats.formatDate(endDate)));
                        } else {
                            ((TextView) view.findViewById(R.id.dictationDateTextView)).setText(null);
                        }
                    } else {
                        ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(8);
                        ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_not_available);
                    }
                }
            } else {
                // Regular premises get the raised elevation when canDictate and
                // isInDictationInterval hold and cannotDictateByContract does not, matching the
                // available branch that follows the contract check.
                view.setElevation((!((PremisePresentationModel) delegateViewHolder.getItem()).canDictate || !((PremisePresentationModel) delegateViewHolder.getItem()).isInDictationInterval || ((PremisePresentationModel) delegateViewHolder.getItem()).cannotDictateByContract) ? 0.0f : elevation);
                // The contract block is checked first, so it wins even when canDictate and
                // isInDictationInterval are both true: the row shows not available, with no
                // buttons and no indicator.
                if (((PremisePresentationModel) delegateViewHolder.getItem()).cannotDictateByContract) {
                    ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_not_available);
                    View _bindingview_dictationDateText1 = (TextView) view.findViewById(R.id.dictationDateTextView);
                    Intrinsics.checkNotNullExpressionValue(_bindingview_dictationDateText1, "itemView.dictationDateTextView");
                    _bindingview_dictationDateText1.setVisibility(8);
                    if (((PremisePresentationModel) delegateViewHolder.getItem()).needsChevron) {
                        // Action 5 also reaches onPremiseClicked, through ItemClickHandler's
                        // fall-through cases.
                        view.setOnClickListener(new ItemClickHandler(listingItemListener, delegateViewHolder, 5));
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(0);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(8);
                    } else {
                        view.setOnClickListener(null);
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(8);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(0);
                    }
                    View indicatorView3 = view.findViewById(R.id.indicatorView);
                    Intrinsics.checkNotNullExpressionValue(indicatorView3, "itemView.indicatorView");
                    indicatorView3.setVisibility(8);
                    View zenteToButton5 = (Button) view.findViewById(R.id.dictateButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton5, "itemView.dictateButton");
                    zenteToButton5.setVisibility(8);
                    View zenteToButton6 = (Button) view.findViewById(R.id.zenteToButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton6, "itemView.zenteToButton");
                    zenteToButton6.setVisibility(8);
                } else if (((PremisePresentationModel) delegateViewHolder.getItem()).canDictate && ((PremisePresentationModel) delegateViewHolder.getItem()).isInDictationInterval) {
                    // Dictation is open here: the indicator shows, and exactly one action button
                    // is visible, chosen by isAnnual.
                    View indicatorView = view.findViewById(R.id.indicatorView);
                    Intrinsics.checkNotNullExpressionValue(indicatorView, "itemView.indicatorView");
                    indicatorView.setVisibility(0);
                    View zenteToButton7 = (Button) view.findViewById(R.id.dictateButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton7, "itemView.dictateButton");
                    // isAnnual shows zenteToButton and hides dictateButton, and otherwise the
                    // reverse, so the two are never visible together.
                    zenteToButton7.setVisibility(!((PremisePresentationModel) delegateViewHolder.getItem()).isAnnual ? 0 : 8);
                    View zenteToButton8 = (Button) view.findViewById(R.id.zenteToButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton8, "itemView.zenteToButton");
                    zenteToButton8.setVisibility(((PremisePresentationModel) delegateViewHolder.getItem()).isAnnual ? 0 : 8);
                    ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(8);
                    ((TextView) view.findViewById(R.id.premiseButtonTextView)).setVisibility(0);
                    ((TextView) view.findViewById(R.id.dictationDateTextView)).setVisibility(0);
                    ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_deadline_title);
                    // The row itself gets no click listener in this state, and the chevron is
                    // hidden to match.
                    view.setOnClickListener(null);
                    // On the end date the indicator turns active and the date line shows the
                    // last-day string instead of a count.
                    if (Intrinsics.areEqual(endDate, today)) {
                        view.findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.bg_indicator_active);
                        ((TextView) view.findViewById(R.id.dictationDateTextView)).setText(R.string.dictation_last_day);
                    } else {
                        view.findViewById(R.id.indicatorView).setBackgroundResource(R.drawable.bg_indicator_inactive);
                        // Remaining days of the interval, today included
                        long days = today.until(endDate, ChronoUnit.DAYS) + 1L;
                        // until counts whole days up to but excluding endDate, so adding 1
                        // includes the end day. With today on day 10 and the end on day 12 of a
                        // month, until gives 2 and the text shows 3.
                        TextView dictationDateText = (TextView) view.findViewById(R.id.dictationDateTextView);
                        dictationDateText.setText(context.getString(R.string.dictation_remaining_days, days));
                    }
                } else {
                    // Action 6 has no case of its own and takes ItemClickHandler's default path to
                    // onPremiseClicked.
                    if (((PremisePresentationModel) delegateViewHolder.getItem()).needsChevron) {
                        view.setOnClickListener(new ItemClickHandler(listingItemListener, delegateViewHolder, 6));
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(0);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(8);
                    } else {
                        view.setOnClickListener(null);
                        ((AppCompatImageView) view.findViewById(R.id.premiseChevronIcon)).setVisibility(8);
                        View premiseButtonTextView = (TextView) view.findViewById(R.id.premiseButtonTextView);
                        Intrinsics.checkNotNullExpressionValue(premiseButtonTextView, "itemView.premiseButtonTextView");
                        premiseButtonTextView.setVisibility(0);
                    }
                    // Outside the dictation window, or without canDictate, a regular row shows no
                    // indicator or buttons, only the period title and the date range.
                    View zenteToUnavailableView = view.findViewById(R.id.indicatorView);
                    Intrinsics.checkNotNullExpressionValue(zenteToUnavailableView, "itemView.indicatorView");
                    zenteToUnavailableView.setVisibility(8);
                    View zenteToButton9 = (Button) view.findViewById(R.id.dictateButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton9, "itemView.dictateButton");
                    zenteToButton9.setVisibility(8);
                    View zenteToButton10 = (Button) view.findViewById(R.id.zenteToButton);
                    Intrinsics.checkNotNullExpressionValue(zenteToButton10, "itemView.zenteToButton");
                    zenteToButton10.setVisibility(8);
                    ((TextView) view.findViewById(R.id.dictationSubDateTextView)).setText(R.string.dictation_period_title);
                    View _bindingview_dictationDateText1 = (TextView) view.findViewById(R.id.dictationDateTextView);
                    Intrinsics.checkNotNullExpressionValue(_bindingview_dictationDateText1, "itemView.dictationDateTextView");
                    _bindingview_dictationDateText1.setVisibility(0);
                    // As in the business branch, the range needs both dates, and otherwise the
                    // date line stays visible but empty.
                    if (startDate != null && endDate != null) {
                        TextView dictationDateText = (TextView) view.findViewById(R.id.dictationDateTextView);
                        dictationDateText.setText(context.getString(R.string.date_range, DateFormats.formatDate(startDate), DateFormats.formatDate(endDate)));
                    } else {
                        TextView dictationDateText = (TextView) view.findViewById(R.id.dictationDateTextView);
                        dictationDateText.setText(null);
                    }
                }
            }
        }
        // Unit is returned because this binder is a Function1 whose result carries no value.
        return Unit.INSTANCE;
    }
}
