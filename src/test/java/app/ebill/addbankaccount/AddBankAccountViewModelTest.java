package app.ebill.addbankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.backend.api.BillingRepository;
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
import hu.renvolio.android.R;
import hu.renvolio.android.data.network.NetworkModule;
import hu.renvolio.android.ui.main.StandInServer;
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
 * Adds a bank account as a logged-in user would, through the add-account screen's view model
 * against the stand-in backend: a malformed number first, then a well-formed one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBankAccountViewModelTest {
    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    @Test
    public void malformedNumberIsRefusedAndWellFormedOneIsAdded() throws Exception {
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
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.loginWithPassword("teszt@example.hu", "Teszt1234", c));
        if (memory.partner == null) memory.partner = memory.partners.get(0);

        AddBankAccountViewModel viewModel = new AddBankAccountViewModel(new EBillAddBankAccountPresenter(billing));
        viewModel.setState(new AddBankAccountReady(null, false, false, null, null, null, false));
        viewModel.submitBankAccount(true, "1170000-12345678");
        waitFor(() -> ((AddBankAccountReady) viewModel.getViewState()).isErrorVisible);
        assertEquals(Integer.valueOf(R.string.add_bank_account_malformed_number),
                ((AddBankAccountReady) viewModel.getViewState()).errorMessageResId);

        viewModel.submitBankAccount(true, "11700000-87654321");
        waitFor(() -> viewModel.getViewState() instanceof AddBankAccountSuccess
                || !((AddBankAccountReady) viewModel.getViewState()).isLoading && !((AddBankAccountReady) viewModel.getViewState()).isErrorVisible);
        assertEquals("11700000-87654321", ((AddBankAccountSuccess) viewModel.getViewState()).newBankAccountNumber);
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
