/*
 * Bind callbacks for the two contact rows of a RecyclerView adapter delegate. Kind 0 fills the
 * error-report section from ErrorReportSectionPresentationModel, and any other kind fills the
 * phone-contacts card from PhoneContactsPresentationModel. Each call reads the holder's current
 * item, empties the row's container layouts and rebuilds them by inflating one view per phone
 * number and, for the card, one per weekday. The card's week starts at today, and its header
 * reports whether today's hours include the present moment. Phone rows pass clicks to
 * PhoneContactListener through PhoneContactClickListener.
 */
package app.contacts.presentation;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder;

import common.ExpandedStateRunnable;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.EverydayOpenHours.OpenHours;
import hu.renvolio.android.ui.common.ExpandableView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

import presentation.OpenHoursFormatter;
import models.PresentationModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PhoneContactsBinder extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the error-report section, anything else for the
     * phone-contacts card.
     */
    public final int kind;
    /**
     * The holder whose itemView and current item every invocation reads, so one binder serves
     * exactly one holder.
     */
    public final AdapterDelegateLayoutContainerViewHolder viewHolder;
    /**
     * Receives clicks from every phone row this binder inflates.
     */
    public final PhoneContactListener listener;

    public PhoneContactsBinder(AdapterDelegateLayoutContainerViewHolder delegateViewHolder, PhoneContactListener phoneContactListener, int i) {
        super(1);
        this.kind = i;
        this.viewHolder = delegateViewHolder;
        this.listener = phoneContactListener;
    }

    /**
     * Runs on each bind of the holder. The argument is the payload list, which is only checked for
     * null; content always comes from holder.getItem(), so full and partial rebinds redraw the row
     * the same way.
     */
    @Override
    public final Object invoke(Object obj) {
        CharSequence str;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                AdapterDelegateLayoutContainerViewHolder delegateViewHolder = this.viewHolder;
                TextView textView = (TextView) delegateViewHolder.itemView.findViewById(R.id.footerTitle);
                // sectionTitle and sectionSubTitle are string resource ids, resolved here through
                // the holder.
                textView.setText(delegateViewHolder.getString(((ErrorReportSectionPresentationModel) delegateViewHolder.getItem()).sectionTitle));
                View view = delegateViewHolder.itemView;
                ((TextView) view.findViewById(R.id.footerSubTitle)).setText(delegateViewHolder.getString(((ErrorReportSectionPresentationModel) delegateViewHolder.getItem()).sectionSubTitle));
                ((LinearLayout) view.findViewById(R.id.phoneListHolder)).removeAllViews();
                // The holder is reused for other items, so the phone list is emptied just above;
                // without that, each rebind would append a second copy of every row. The counter
                // tracks the position so the last row can be found.
                int index = 0;
                for (Object item : ((ErrorReportSectionPresentationModel) delegateViewHolder.getItem()).phoneNumbers) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping negative past Integer.MAX_VALUE entries.
                    // throwIndexOverflow throws, so the throw null after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Any entry of another type makes this cast throw ClassCastException.
                    ContactsPhoneNumberModel contactsPhoneNumberModel = (ContactsPhoneNumberModel) item;
                    LayoutInflater from = LayoutInflater.from(delegateViewHolder.getContext());
                    int listHolderId = R.id.phoneListHolder;
                    // Inflated against the list holder so its layout params resolve, but not
                    // attached (false), because addView below attaches it once it is filled.
                    View inflate = from.inflate(R.layout.view_phone_number, (LinearLayout) view.findViewById(listHolderId), false);
                    // Only the final row hides its divider. With three numbers, indexes 0 and 1
                    // keep it and index 2, equal to size minus 1, gets 8 (View.GONE), so no
                    // divider trails the list. An empty list adds no rows at all.
                    if (index == ((ErrorReportSectionPresentationModel) delegateViewHolder.getItem()).phoneNumbers.size() - 1) {
                        View findViewById = inflate.findViewById(R.id.dividerView);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "phoneContactView.dividerView");
                        findViewById.setVisibility(8);
                    }
                    TextView titleView = (TextView) inflate.findViewById(R.id.phoneTitle);
                    PresentationModel title = contactsPhoneNumberModel.phoneNumberTitle;
                    // A title is either a string resource id or a literal string; any other
                    // PresentationModel subtype throws.
                    if (title instanceof TitleResIdModel) {
                        str = delegateViewHolder.getString(((TitleResIdModel) title).value);
                    } else {
                        if (!(title instanceof TitleStringModel)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        str = ((TitleStringModel) title).value;
                    }
                    titleView.setText(str);
                    ((TextView) inflate.findViewById(R.id.phoneValue)).setText(contactsPhoneNumberModel.phoneNumberValue);
                    // Each row gets its own click listener, holding the shared listener and this
                    // row's number model.
                    inflate.findViewById(R.id.phoneLayout).setOnClickListener(new PhoneContactClickListener(this.listener, contactsPhoneNumberModel, 0));
                    ((LinearLayout) view.findViewById(listHolderId)).addView(inflate);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 lands here.
                Intrinsics.checkNotNullParameter((List) obj, "it");
                int ordinal = org.threeten.bp.LocalDate.now().getDayOfWeek().ordinal();
                // The days start in ISO order, Monday to Sunday. Rotating by 7 minus today's
                // ordinal moves today to index 0. On Wednesday, ordinal 2, the rotation is 5 and
                // the list runs Wednesday through Tuesday. On Monday, the rotation is 7, a full
                // turn that leaves the order unchanged.
                List<DayOfWeek> days = CollectionsKt.arrayListOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY);
                // Rotate the week so that it starts with today
                Collections.rotate(days, 7 - ordinal);
                AdapterDelegateLayoutContainerViewHolder holder = this.viewHolder;
                // After the rotation, days.get(0) is today, so this looks up today's hours in the
                // item's EverydayOpenHours.
                OpenHours openHoursForToday = ((PhoneContactsPresentationModel) holder.getItem()).everydayOpenHours.getOpenHoursFor(days.get(0));
                // Counts as open only if today's entry is an OpenHours.Open whose isOpenAt accepts
                // the current local date-time; any other OpenHours type counts as closed.
                boolean isOpenNow = (openHoursForToday instanceof OpenHours.Open) && ((OpenHours.Open) openHoursForToday).isOpenAt(org.threeten.bp.LocalDateTime.now());
                View itemView = holder.itemView;
                TextView openingHoursTitle = (TextView) itemView.findViewById(R.id.openingHoursTitle);
                Intrinsics.checkNotNullExpressionValue(openingHoursTitle, "itemView.openingHoursTitle");
                if (isOpenNow) {
                    str = openingHoursTitle.getContext().getString(R.string.contacts_opening_hours_open);
                } else {
                    SpannableString spannableString = new SpannableString(openingHoursTitle.getContext().getString(R.string.contacts_opening_hours_closed));
                    // Colors the text from character index 4 to the end of the closed string,
                    // leaving the first four characters in the default color. The string must have
                    // at least four characters, or setSpan throws.
                    spannableString.setSpan(new ForegroundColorSpan(-65536), 4, spannableString.length(), 33);
                    str = spannableString;
                }
                openingHoursTitle.setText(str);
                TextView collapsedValue = (TextView) itemView.findViewById(R.id.openingHoursCollapsedValue);
                Intrinsics.checkNotNullExpressionValue(collapsedValue, "itemView.openingHoursCollapsedValue");
                Intrinsics.checkNotNullParameter(openHoursForToday, "openHoursForToday");
                // Same open-now test as above, evaluated again with a new now(). The collapsed
                // line shows today's formatted hours only while open and is cleared otherwise.
                if ((openHoursForToday instanceof OpenHours.Open) && ((OpenHours.Open) openHoursForToday).isOpenAt(org.threeten.bp.LocalDateTime.now())) {
                    Context context = collapsedValue.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "openingHoursCollapsedValue.context");
                    collapsedValue.setText(OpenHoursFormatter.format(openHoursForToday, context));
                } else {
                    collapsedValue.setText((CharSequence) null);
                }
                ((LinearLayout) itemView.findViewById(R.id.openingHoursHolder)).removeAllViews();
                // The hours holder was emptied just above, for the same reuse reason as the phone
                // list. The loop adds one row per day in rotated order; when the iterator runs
                // out, it sets up the expandable state and the phone rows, then returns.
                Iterator it = days.iterator();
                int dayIndex = 0;
                while (true) {
                    boolean hasNext = it.hasNext();
                    Context holderContext = holder.getContext();
                    if (!hasNext) {
                        ExpandableView expandableView = (ExpandableView) itemView.findViewById(R.id.expandableView);
                        // Reads the card's current expanded flag, so that flag is carried across
                        // the rebind.
                        boolean expanded = ((ExpandableView) itemView.findViewById(R.id.expandableView)).expanded;
                        View contentLayout = expandableView.contentLayout;
                        if (contentLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contentLayout");
                            throw null;
                        }
                        // contentLayout is a late-initialized property and throws if it is not yet
                        // set. The runnable is posted to its message queue, so it runs after this
                        // bind returns, by which time both the hour rows and the phone rows below
                        // have been added.
                        contentLayout.post(new ExpandedStateRunnable(expandableView, expanded));
                        ((LinearLayout) itemView.findViewById(R.id.phoneListHolder)).removeAllViews();
                        int phoneIndex = 0;
                        // Same row building as the kind 0 branch, but reading
                        // PhoneContactsPresentationModel.phoneNumbers: the last row hides its
                        // divider, and each row gets its own click listener.
                        for (Object phoneItem : ((PhoneContactsPresentationModel) holder.getItem()).phoneNumbers) {
                            int nextPhoneIndex = phoneIndex + 1;
                            if (phoneIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ContactsPhoneNumberModel phoneNumber = (ContactsPhoneNumberModel) phoneItem;
                            LayoutInflater phoneInflater = LayoutInflater.from(holderContext);
                            int phoneListHolderId = R.id.phoneListHolder;
                            View phoneContactView = phoneInflater.inflate(R.layout.view_phone_number, (LinearLayout) itemView.findViewById(phoneListHolderId), false);
                            if (phoneIndex == ((PhoneContactsPresentationModel) holder.getItem()).phoneNumbers.size() - 1) {
                                View dividerView = phoneContactView.findViewById(R.id.dividerView);
                                Intrinsics.checkNotNullExpressionValue(dividerView, "phoneContactView.dividerView");
                                dividerView.setVisibility(8);
                            }
                            TextView phoneTitleView = (TextView) phoneContactView.findViewById(R.id.phoneTitle);
                            PresentationModel phoneTitle = phoneNumber.phoneNumberTitle;
                            if (phoneTitle instanceof TitleResIdModel) {
                                str = holder.getString(((TitleResIdModel) phoneTitle).value);
                            } else {
                                if (!(phoneTitle instanceof TitleStringModel)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                str = ((TitleStringModel) phoneTitle).value;
                            }
                            phoneTitleView.setText(str);
                            ((TextView) phoneContactView.findViewById(R.id.phoneValue)).setText(phoneNumber.phoneNumberValue);
                            phoneContactView.findViewById(R.id.phoneLayout).setOnClickListener(new PhoneContactClickListener(this.listener, phoneNumber, 1));
                            ((LinearLayout) itemView.findViewById(phoneListHolderId)).addView(phoneContactView);
                            phoneIndex = nextPhoneIndex;
                        }
                        return Unit.INSTANCE;
                    }
                    Object next = it.next();
                    int nextDayIndex = dayIndex + 1;
                    if (dayIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DayOfWeek dayOfWeek = (DayOfWeek) next;
                    LayoutInflater dayInflater = LayoutInflater.from(holderContext);
                    int layoutId;
                    // Index 0 is today after the rotation, so only the first row uses the today
                    // layout and the other six use the plain one.
                    if (dayIndex == 0) {
                        layoutId = R.layout.view_opening_hours_today;
                    } else {
                        layoutId = R.layout.view_opening_hours;
                    }
                    View openingHoursView = dayInflater.inflate(layoutId, (LinearLayout) itemView.findViewById(R.id.openingHoursHolder), false);
                    TextView dayView = (TextView) openingHoursView.findViewById(R.id.openingHoursDayTextView);
                    // Full Hungarian name of the day
                    Locale locale = new Locale("HU");
                    DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
                    builder.appendText(ChronoField.DAY_OF_WEEK, TextStyle.FULL);
                    dayView.setText(builder.toFormatter(locale).format(dayOfWeek));
                    TextView openingHours = (TextView) openingHoursView.findViewById(R.id.openingHours);
                    Intrinsics.checkNotNullExpressionValue(openingHours, "openingHoursView.openingHours");
                    // Each weekday's hours are looked up separately and formatted by
                    // OpenHoursFormatter with the text view's context.
                    OpenHours openHours = ((PhoneContactsPresentationModel) holder.getItem()).everydayOpenHours.getOpenHoursFor(dayOfWeek);
                    Intrinsics.checkNotNullParameter(openHours, "openHours");
                    Context openingHoursContext = openingHours.getContext();
                    Intrinsics.checkNotNullExpressionValue(openingHoursContext, "openingHours.context");
                    openingHours.setText(OpenHoursFormatter.format(openHours, openingHoursContext));
                    // Closed days are greyed. Open days need no reset to the default color,
                    // because every row view is freshly inflated on each bind.
                    if (openHours.equals(OpenHours.Closed.INSTANCE)) {
                        openingHours.setTextColor(ContextCompat.getColor(openingHours.getContext(), R.color.grey_light));
                    }
                    ((LinearLayout) itemView.findViewById(R.id.openingHoursHolder)).addView(openingHoursView);
                    dayIndex = nextDayIndex;
                }
        }
    }
}
