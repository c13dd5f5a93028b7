package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import prefs.UserPreferences;

/**
 * Sends the session GUID that the login stored (UserPreferences.guid) with every request, in the
 * Guid header, so the service knows the session. Without a stored GUID the request goes as it is.
 */
public final class AuthInterceptor implements Interceptor {

    public final UserPreferences secureStorageDataSource;

    public AuthInterceptor(UserPreferences secureStorageDataSource) {
        this.secureStorageDataSource = secureStorageDataSource;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String guid = secureStorageDataSource.getGuid();
        if (guid == null || guid.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Guid", guid).build());
    }
}
