package app.payment.simplepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.backend.api.BillingRepository;
import app.backend.api.Success;
import app.backend.api.UserRepository;
import app.network.api.BillingApi;
import app.network.api.LegalAgreementApi;
import app.network.api.PartnerApi;
import app.network.api.RawUrlApi;
import app.network.di.ApiFactory;
import app.network.di.ClientFactory;
import app.network.di.RetrofitFactory;
import com.google.gson.Gson;
import datasource.InMemoryDataSource;
import hu.renvolio.android.data.network.NetworkModule;
import hu.renvolio.android.domain.model.OpenBill;
import hu.renvolio.android.domain.model.OpenItems;
import hu.renvolio.android.ui.main.StandInServer;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import prefs.UserPreferences;

/**
 * Pays an open bill as a logged-in user would, through the payment screen's view model, against
 * the stand-in backend and its card-payment provider, which sends the shopper back unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmationViewModelTest {
    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    @Test
    public void paymentOfOpenBillEndsUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        Gson gson = (Gson) new ClientFactory(module, 0).get();
        UserPreferences preferences = new UserPreferences(context, gson);
        RetrofitFactory retrofit = new RetrofitFactory(module, new ApiFactory(module, () -> preferences, 7),
                new ApiFactory(module, () -> gson, 4), 0);
        InMemoryDataSource memory = new InMemoryDataSource(gson);
        UserRepository users = new UserRepository((PartnerApi) new ApiFactory(module, retrofit, 11).get(),
                (LegalAgreementApi) new ApiFactory(module, retrofit, 5).get(), preferences, memory, context);
        BillingRepository billing = new BillingRepository((RawUrlApi) new ApiFactory(module, retrofit, 10).get(),
                (BillingApi) new ApiFactory(module, retrofit, 0).get(), (PartnerApi) new ApiFactory(module, retrofit, 11).get(),
                memory, context);
        await(c -> users.loginWithPassword("teszt@example.hu", "Teszt1234", c));
        if (memory.partner == null) memory.partner = memory.partners.get(0);
        OpenBill bill = ((OpenItems) ((Success<?>) await(c -> billing.getOpenItems(true, c))).value).getOpenBills().get(0);

        PaymentConfirmationViewModel viewModel = new PaymentConfirmationViewModel(new PaymentDependencies(billing));
        viewModel.fetchSelectedBills(List.of(bill.toSelectedBillData()));
        waitFor(() -> viewModel.getViewState() instanceof SimplePayStarted || viewModel.getViewState() == EmptyState.errorState);
        SimplePayStarted started = (SimplePayStarted) viewModel.getViewState();
        // The provider's page sends the shopper straight to the return address.
        assertTrue(started.simplePayUrl, started.simplePayUrl.contains(started.backRefUrl));

        viewModel.checkPaymentUrl(started.simplePayUrl);
        waitFor(() -> viewModel.getViewState() instanceof FailedResult || viewModel.getViewState() instanceof SuccessResult);
        assertEquals("Sikertelen fizetés", ((FailedResult) viewModel.getViewState()).details.messageTitle);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    /** Runs the main looper until the condition holds (the calls themselves run on IO threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
