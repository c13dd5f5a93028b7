/*
 * Coroutine body that turns a device location into a city name, using the geocoder from the
 * presenter's contacts repository. invoke creates a fresh copy bound to the same presenter and
 * location and runs it at once, so each launch starts from the beginning. The result is the city
 * string or null, and every exception inside the lookup is logged, not thrown.
 */
package app.location;

import android.location.Address;
import android.location.Location;

import app.backend.api.ContactsRepository;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger;

public final class CityLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomerServiceFinderPresenter presenter;
    public final Location location;

    public CityLookupCoroutine(CustomerServiceFinderPresenter presenter, Location location, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CityLookupCoroutine(this.presenter, this.location, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CityLookupCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reverse-geocodes the location to a city; without a locality the first part of the address line is used.
    // Returns null when nothing is found or the lookup fails.
    @Override
    public final Object invokeSuspend(Object $this$launchOnIo) {
        // Rethrows if the value passed in on resume is a failure, before any lookup work starts.
        ResultKt.throwOnFailure($this$launchOnIo);
        ContactsRepository interactor = presenter.contactsInteractor;
        Location location = this.location;
        Intrinsics.checkNotNullParameter(location, "location");
        String city = null;
        try {
            // Asks for at most one address, and the call blocks until the geocoder answers.
            List<Address> fromLocation = interactor.getGeocoder()
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation != null) {
                // An empty list makes first throw, and the catch below turns that into a null
                // result.
                Address address = (Address) CollectionsKt.first(fromLocation);
                String locality = address.getLocality();
                if (locality == null) {
                    String addressLine = address.getAddressLine(0);
                    Intrinsics.checkNotNullExpressionValue(addressLine, "address.getAddressLine(0)");
                    // For example, the address line "Main Street 5, Springfield" splits at the
                    // comma and yields "Main Street 5"; a line with no comma is used whole.
                    city = (String) CollectionsKt.first(StringsKt.split(addressLine, new char[]{','}, false, 0));
                } else {
                    city = locality;
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return city;
    }
}
