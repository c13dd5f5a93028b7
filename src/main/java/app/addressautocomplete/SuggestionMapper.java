/*
 * Turns a list of City or Street domain objects into AddressSuggestion rows, keeping input order.
 * Every row gets the location pin icon and keeps its source object as domainModel.
 */
package app.addressautocomplete;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.City;
import hu.renvolio.android.domain.model.Street;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

// Maps cities or streets to autocomplete suggestions.
public final class SuggestionMapper extends Lambda implements Function1 {
    /**
     * Arity 1 because invoke takes one list; mode 0 picks the city branch and mode 1 the street
     * branch.
     */
    public static final SuggestionMapper CITY_MAPPER = new SuggestionMapper(1, 0);
    public static final SuggestionMapper STREET_MAPPER = new SuggestionMapper(1, 1);
    /**
     * 0 maps cities, and any other value falls to the street branch.
     */
    public final int mode;

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "cities");
                Iterable<City> iterable = (Iterable) list;
                // Initial capacity is the input's size when it is a Collection, otherwise 10.
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (City city : iterable) {
                    // Postcode is the title and name the subtitle, so the text filter, which looks
                    // only at titles, matches cities by postcode.
                    destination.add(new AddressSuggestion(R.drawable.ic_location_pin, city, city.getPostcode(), city.getName()));
                }
                return destination;
            default:
                List streetList = (List) value;
                Intrinsics.checkNotNullParameter(streetList, "streets");
                Iterable<Street> streetIterable = (Iterable) streetList;
                ArrayList streetDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(streetIterable, 10));
                for (Street street : streetIterable) {
                    // Title is the Street's toString and the subtitle is null, so street rows hide
                    // their subtitle and divider.
                    streetDestination.add(new AddressSuggestion(R.drawable.ic_location_pin, street, street.toString(), null));
                }
                return streetDestination;
        }
    }

    public SuggestionMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }
}
