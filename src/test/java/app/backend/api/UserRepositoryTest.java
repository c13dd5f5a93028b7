/*
 * Builds a UserRepository from the app's own network factories and drives its suspending calls
 * against StandInServer, which runs for the whole class. The test checks three refusals in one
 * session: a failed login stores no guid, a password change with mismatched new passwords returns
 * the server's message, and a guid from a session that has been logged out is refused.
 */
package app.backend.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.network.api.LegalAgreementApi;
import app.network.api.PartnerApi;
import app.network.di.ApiFactory;
import app.network.di.ClientFactory;
import app.network.di.RetrofitFactory;
import com.google.gson.Gson;
import datasource.InMemoryDataSource;
import hu.renvolio.android.data.network.NetworkModule;
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest;
import hu.renvolio.android.ui.main.StandInServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.UserPreferences;

/**
 * The server's refusals through UserRepository, wired by the app's network providers, against the
 * stand-in backend on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    @BeforeClass
    public static void startBackend() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInServer.stop();
    }

    /**
     * Wires the chain in dependency order: Gson first, then preferences, then the client and
     * converter factories, then Retrofit, then the two APIs. Each get() result is cast to the type
     * the next step needs.
     */
    private static UserRepository repository() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        Gson gson = (Gson) new ClientFactory(module, 0).get();
        UserPreferences preferences = new UserPreferences(context, gson);
        ApiFactory client = new ApiFactory(module, () -> preferences, 7);
        ApiFactory converter = new ApiFactory(module, () -> gson, 4);
        RetrofitFactory retrofit = new RetrofitFactory(module, client, converter, 0);
        return new UserRepository(
                (PartnerApi) new ApiFactory(module, retrofit, 11).get(),
                (LegalAgreementApi) new ApiFactory(module, retrofit, 5).get(),
                preferences, new InMemoryDataSource(gson), context);
    }

    /** Runs one suspending repository call to its end. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking hands its continuation to the suspending call and blocks the test thread
        // until the call's result is returned.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    @Test
    public void serverErrorsBecomeApiErrors() throws Exception {
        UserRepository repository = repository();
        // A refused login comes back as an ApiErrorResult, and the storage still has no guid
        // afterwards.
        ApiResult<?> wrongPassword = await(c -> repository.loginWithPassword("teszt@example.hu", "rossz", c));
        assertEquals("zvpinetu/login_failed", ((ApiErrorResult<?>) wrongPassword).retCode);
        assertNull(repository.getSecureStorageDataSource().getGuid());

        // A successful login stores the guid that the later changePassword calls need.
        await(c -> repository.loginWithPassword("teszt@example.hu", "Teszt1234", c));
        // The new password and its confirmation differ here, so the server refuses the change with
        // a readable message.
        ApiResult<?> mismatch = await(c -> repository.changePassword(new ChangePasswordRequest(b64("Teszt1234"), b64("Uj12345678"), b64("Mas12345678")), c));
        assertEquals("A két új jelszó nem egyezik.", ((ApiErrorResult<?>) mismatch).message);

        // After logout the session is closed on the server, so its guid no longer opens anything.
        String guid = repository.getSecureStorageDataSource().getGuid();
        await(c -> repository.logout(c));
        // Logout clears the stored guid, so it is put back and the next call carries the closed
        // session's id.
        repository.getSecureStorageDataSource().setGuid(guid);
        ApiResult<?> closed = await(c -> repository.changePassword(new ChangePasswordRequest(b64("Teszt1234"), b64("Uj12345678"), b64("Uj12345678")), c));
        assertEquals("zvpinetu/msg004", ((ApiErrorResult<?>) closed).retCode);
    }

    /** The app sends passwords Base64-encoded (NewPasswordFragment). */
    private static String b64(String password) {
        // Encodes the UTF-8 bytes with the standard Base64 alphabet.
        return java.util.Base64.getEncoder().encodeToString(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
