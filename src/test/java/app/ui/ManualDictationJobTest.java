package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.backend.api.DictationRepository;
import app.backend.api.UserRepository;
import app.dictation.manual.SendManualDictationPresenter;
import app.dictation.manual.SendManualDictationViewModel;
import app.network.api.LegalAgreementApi;
import app.network.api.MeterApi;
import app.network.api.PartnerApi;
import app.network.di.ApiFactory;
import app.network.di.ClientFactory;
import app.network.di.RetrofitFactory;
import com.google.gson.Gson;
import datasource.InMemoryDataSource;
import hu.renvolio.android.data.network.NetworkModule;
import hu.renvolio.android.domain.model.Dictation;
import hu.renvolio.android.ui.main.StandInServer;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.UserPreferences;
import senddictation.ErrorViewState;
import senddictation.SuccessViewState;

/**
 * Reading a meter by hand through the manual and send view models, wired like the app, against the
 * stand-in backend: the premise's meters load, a value below the meter's minimum is refused, a valid
 * one is sent (Session, then MeterSave) and shows as the last reading afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualDictationJobTest {
    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    /** Runs the main looper until the condition holds (the calls themselves run on OkHttp threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, idling the looper and sleeping 10 ms each round. A condition
        // that never holds therefore fails the assert below after roughly five seconds plus idle
        // time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void readsMeterByHandAndSendsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        // Every factory gets the same NetworkModule. The Gson built here is shared by the
        // preferences, the in-memory source and the Retrofit factory, whose ApiFactory arguments
        // supply the preferences and Gson through lambdas.
        Gson gson = (Gson) new ClientFactory(module, 0).get();
        UserPreferences preferences = new UserPreferences(context, gson);
        InMemoryDataSource memory = new InMemoryDataSource(gson);
        RetrofitFactory retrofit = new RetrofitFactory(module, new ApiFactory(module, () -> preferences, 7),
                new ApiFactory(module, () -> gson, 4), 0);
        PartnerApi partnerApi = (PartnerApi) new ApiFactory(module, retrofit, 11).get();
        LegalAgreementApi legalApi = (LegalAgreementApi) new ApiFactory(module, retrofit, 5).get();
        UserRepository users = new UserRepository(partnerApi, legalApi, preferences, memory, context);
        // runBlocking lets this Java test call the suspending sign-in, with the continuation
        // passed as the lambda's second argument. The test goes on only after sign-in returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.loginWithPassword("teszt@example.hu", "Teszt1234", c));
        // The current partner is chosen from the partners sign-in left in the in-memory source.
        // The repository below is given that same source.
        memory.partner = memory.partners.get(0);
        DictationRepository repository = new DictationRepository(
                (MeterApi) new ApiFactory(module, retrofit, 3).get(), legalApi, partnerApi, memory, preferences);

        ManualDictationViewModel manual = new ManualDictationViewModel(new ManualDictationPresenter(repository));
        // Loads the meters of premise V0000001. The load finishes asynchronously, so the ready
        // state is awaited before it is read.
        ManualDictationJobsKt.fetchData(manual, "V0000001", null);
        waitFor(() -> manual.getViewState() instanceof ManualDictationReady);
        ManualDictationReady ready = (ManualDictationReady) manual.getViewState();
        MeterPresentationModel meter = ready.manualDictationPresentationModel.meters.get(0);
        assertEquals("E1234567", meter.id);
        assertEquals(12000, meter.minValue);
        assertTrue(ready.hasInternet);

        SendManualDictationViewModel send = new SendManualDictationViewModel(new SendManualDictationPresenter(repository));
        Dictation belowMinimum = new Dictation(meter.id, meter.formattedId, meter.premiseId, meter.registerId, meter.meterNumber,
                meter.type, meter.minValue, meter.maxValue, null, null, 11000, "", null, false, false, null, null, false, 60);
        // A value below the minimum has to end in ErrorViewState. The same Dictation object is
        // then changed and sent again instead of being rebuilt.
        send.sendDictations("V0000001", Collections.singletonList(belowMinimum));
        waitFor(() -> send.getViewState() instanceof ErrorViewState);

        belowMinimum.setValue(12500);
        send.sendDictations("V0000001", Collections.singletonList(belowMinimum));
        waitFor(() -> send.getViewState() instanceof SuccessViewState);
        // The successful send shows up in the in-memory premises, where 12500 is now the previous
        // value of the first meter.
        assertEquals(Integer.valueOf(12500), memory.premises.get(0).getMeters().get(0).getPreviousMeterValue());
    }
}
