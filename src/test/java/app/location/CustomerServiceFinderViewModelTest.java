package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.backend.api.ContactsRepository;
import app.network.api.ContactsApi;
import com.google.gson.Gson;
import datasource.InMemoryDataSource;
import hu.renvolio.android.data.network.NetworkModule;
import hu.renvolio.android.domain.model.Contacts;
import hu.renvolio.android.domain.model.CustomerService;
import hu.renvolio.android.domain.model.EverydayOpenHours;
import hu.renvolio.android.domain.model.ServiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ui.finder.CustomerServiceFinderListItemPresentationModel;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CustomerServiceFinderViewModelTest.KnownPlacesGeocoder.class)
public class CustomerServiceFinderViewModelTest {
    /** The places the device's geocoder knows: forward and reverse lookups both answer them. */
    @Implements(Geocoder.class)
    public static class KnownPlacesGeocoder {
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return places;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
            return places;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static CustomerService office(String id, String city, double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return new CustomerService(id, "region", ServiceType.ELECTRICAL, city, "Fő utca 1.",
                EverydayOpenHours.Companion.alwaysOpen(), "", "r", "", "", location, Collections.emptyList());
    }

    // The offices are the cached contacts, so the repository makes no request.
    private CustomerServiceFinderViewModel viewModel() {
        ContactsApi api = new Retrofit.Builder().baseUrl(NetworkModule.serviceUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ContactsApi.class);
        InMemoryDataSource dataSource = new InMemoryDataSource(new Gson());
        dataSource.contacts = new Contacts(
                Arrays.asList(office("bp", "Budapest", 47.4979, 19.0402), office("db", "Debrecen", 47.5316, 21.6273)),
                Collections.emptyList());
        return new CustomerServiceFinderViewModel(new CustomerServiceFinderPresenter(new ContactsRepository(api, dataSource, context)));
    }

    private static CustomerServiceFinderReady awaitReady(CustomerServiceFinderViewModel viewModel) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!(viewModel.getViewState() instanceof CustomerServiceFinderReady) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (CustomerServiceFinderReady) viewModel.getViewState();
    }

    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(((CustomerServiceFinderListItemPresentationModel) item).id);
        }
        return ids;
    }

    @Test
    public void searchingACityWithoutAnOfficeListsEveryOfficeFartherAway() throws Exception {
        CustomerServiceFinderViewModel viewModel = viewModel();
        Address szeged = new Address(new Locale("hu", "HU"));
        szeged.setLatitude(46.253);
        szeged.setLongitude(20.1414);
        KnownPlacesGeocoder.places = Collections.singletonList(szeged);

        viewModel.search("Szeged", false);

        CustomerServiceFinderReady ready = awaitReady(viewModel);
        assertTrue(ready.customerServicesAtCity.isEmpty());
        // Nearest first: Budapest is about 160 km from Szeged, Debrecen about 190 km.
        assertEquals(Arrays.asList("bp", "db"), ids(ready.otherCustomerServices));
        assertEquals("Szeged", ready.currentCity);
    }

    @Test
    public void theDevicesLocationPutsItsCitysOfficeNearbyAndTheRestByDistance() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.53);
        here.setLongitude(21.62);
        here.setTime(1000);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
        CustomerServiceFinderViewModel viewModel = viewModel();
        Address address = new Address(new Locale("hu", "HU"));
        address.setLocality("Debrecen");
        KnownPlacesGeocoder.places = Collections.singletonList(address);

        viewModel.execute(true, (scope, continuation) ->
                ResolveLocationCoroutineKt.resolveLocation(null, true, viewModel, false, continuation));

        CustomerServiceFinderReady ready = awaitReady(viewModel);
        assertEquals("Debrecen", ready.currentCity);
        assertEquals(Collections.singletonList("db"), ids(ready.customerServicesAtCity));
        assertEquals(Collections.singletonList("bp"), ids(ready.otherCustomerServices));
        assertTrue(((CustomerServiceFinderListItemPresentationModel) ready.otherCustomerServices.get(0)).distance > 150.0);
    }
}
