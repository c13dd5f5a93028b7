/*
 * Maps one argument in one of two ways, chosen by the variant number fixed at construction.
 * Variant 0 takes a list of premises, finds the one whose id equals the stored text and turns it
 * into the single-premise screen model through DictationPresenter. Any other variant takes
 * contacts and builds one customer-service finder row per service, measured against the stored
 * location and time. Each branch casts the untyped stored objects to its own types, so callers
 * must pass what that branch expects.
 */
package app.dictation;

import android.location.Location;

import app.common.util.NumberFormats;
import app.location.CustomerServiceFinderPresenter;
import app.ui.SortComparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import hu.renvolio.android.domain.model.Contacts;
import hu.renvolio.android.domain.model.CustomerService;
import hu.renvolio.android.domain.model.EverydayOpenHours;
import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.domain.model.Premise;
import ui.finder.CustomerServiceFinderListItemPresentationModel;
import org.threeten.bp.LocalDateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DictationMapper extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the premise lookup, any other value for the
     * customer-service rows; receiver, argument, extra and text are read differently in each.
     */
    public final int variant;
    public final Object receiver;
    public final Serializable argument;
    public final Object extra;
    public final String text;

    public DictationMapper(Object receiver, Serializable argument, Object extra, String text, int variant) {
        super(1);
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        String text = this.text;
        Object extra = this.extra;
        Serializable argument = this.argument;
        Object receiver = this.receiver;
        switch (this.variant) {
            case 0:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Premise premise = (Premise) iterator.next();
                    // The comparison is null-safe, and the first matching premise returns at once,
                    // so later premises with the same id are never looked at.
                    if (Intrinsics.areEqual(premise.getPremiseId(), text)) {
                        Partner partner = (Partner) argument;
                        // A missing partner counts as not business; extra is passed on as the list
                        // carried by the screen model.
                        return DictationPresenter.toPresentationModel((DictationPresenter) receiver, premise, partner != null ? partner.isBusiness() : false, (List) extra);
                    }
                }
                // Reached when the list is empty or no premise id matches, so the caller gets this
                // exception rather than a null model.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            default:
                Contacts contacts = (Contacts) value;
                Intrinsics.checkNotNullParameter(contacts, "it");
                Iterable<CustomerService> customerServices = (Iterable) contacts.getCustomerServices();
                ArrayList itemModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customerServices, 10));
                for (CustomerService customerService : customerServices) {
                    String id = customerService.getId();
                    String city = customerService.getCity();
                    String address = customerService.getAddress();
                    Location coordinates = customerService.getCoordinates();
                    // distance in kilometres, only when both positions are known
                    Double distance = (coordinates == null || ((Location) receiver) == null) ? null : Double.valueOf(((double) ((Location) receiver).distanceTo(coordinates)) / 1000);
                    // Open state and opening hours are both evaluated at the time passed in as
                    // argument, not at the current time.
                    boolean isOpen = customerService.getOpenHours().isOpenAt((LocalDateTime) argument);
                    EverydayOpenHours.OpenHours openHoursFor = customerService.getOpenHours().getOpenHoursFor((LocalDateTime) argument);
                    ((CustomerServiceFinderPresenter) extra).getClass();
                    EverydayOpenHours.OpenHours.Open open = openHoursFor instanceof EverydayOpenHours.OpenHours.Open ? (EverydayOpenHours.OpenHours.Open) openHoursFor : null;
                    // Only an Open result produces text: the start clock, a spaced dash, then the
                    // end clock; every other kind of opening hours gives an empty string.
                    String openingTimes = open == null ? "" : NumberFormats.formatClock(open.getStartHours(), open.getStartMinutes()) + " - " + NumberFormats.formatClock(open.getEndHours(), open.getEndMinutes());
                    Location latitudeSource = customerService.getCoordinates();
                    Double latitude = latitudeSource != null ? Double.valueOf(latitudeSource.getLatitude()) : null;
                    Location longitudeSource = customerService.getCoordinates();
                    // The last flag is true when the service's city equals the stored text;
                    // latitude and longitude stay null for a service without coordinates.
                    itemModels.add(new CustomerServiceFinderListItemPresentationModel(id, city, address, distance, isOpen, openingTimes, latitude, longitudeSource != null ? Double.valueOf(longitudeSource.getLongitude()) : null, Intrinsics.areEqual(text, customerService.getCity())));
                }
                // Rows are sorted only when a user location exists; without one they keep the
                // order the contacts return.
                return ((Location) receiver) != null ? kotlin.collections.CollectionsKt.sortedWith(itemModels, new SortComparator(18)) : itemModels;
        }
    }
}
