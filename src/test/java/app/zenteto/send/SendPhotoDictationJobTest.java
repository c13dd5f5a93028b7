package app.zenteto.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.backend.api.DictationRepository;
import app.backend.api.UserRepository;
import app.dictation3.ZenteToData;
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
import hu.renvolio.android.domain.model.ServiceType;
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
import sendphoto.SendPhotoDictationCoroutine;

/**
 * Sending a photo reading: the meter's picture goes with its value (Session, then MeterSave with the
 * JPEG file) through the send view model, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPhotoDictationJobTest {
    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void sendsPhotoReading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        Gson gson = (Gson) new ClientFactory(module, 0).get();
        UserPreferences preferences = new UserPreferences(context, gson);
        InMemoryDataSource memory = new InMemoryDataSource(gson);
        RetrofitFactory retrofit = new RetrofitFactory(module, new ApiFactory(module, () -> preferences, 7),
                new ApiFactory(module, () -> gson, 4), 0);
        PartnerApi partnerApi = (PartnerApi) new ApiFactory(module, retrofit, 11).get();
        LegalAgreementApi legalApi = (LegalAgreementApi) new ApiFactory(module, retrofit, 5).get();
        UserRepository users = new UserRepository(partnerApi, legalApi, preferences, memory, context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> users.loginWithPassword("teszt@example.hu", "Teszt1234", c));
        memory.partner = memory.partners.get(0);
        DictationRepository repository = new DictationRepository(
                (MeterApi) new ApiFactory(module, retrofit, 3).get(), legalApi, partnerApi, memory, preferences);

        Dictation dictation = new Dictation("E1234567", "E1234567", "V0000001", "1.8.0", "001", ServiceType.ELECTRICAL,
                12000, 14000, null, null, 12600, "12600", context.getFilesDir(), true, true, "6", "0", false, 60);
        // The camera is a device: the photo it would take is a small JPEG on the dictation's image path.
        java.io.File photo = new java.io.File(new java.io.File(context.getFilesDir(), "dictation_images"), "V0000001_E1234567_1.8.0_001.jpeg");
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        assertTrue(dictation.getImageFile().length() > 0);
        ZenteToData data = new ZenteToData("1111 Budapest, Fő utca 1.", ServiceType.ELECTRICAL, "V0000001", true, false,
                4, null, null, Collections.singletonList(dictation), 0, true, false, false);

        SendZenteToViewModel viewModel = new SendZenteToViewModel(new SendZenteToDependencies(repository, memory));
        viewModel.runWithLoading(true, new SendPhotoDictationCoroutine(viewModel, data, "V0000001"));
        waitFor(() -> viewModel.getViewState() instanceof SendDictationSuccessState);
        assertEquals(Integer.valueOf(12600), memory.premises.get(0).getMeters().get(0).getPreviousMeterValue());
    }
}
