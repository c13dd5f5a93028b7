/*
 * Builds the two network inputs that need no other provider. Id 0 gives a Gson with custom
 * handling for OffsetDateTime and Time plus an extra adapter factory; any other id gives a plain
 * OkHttpClient. Each get() builds a fresh instance, and the module is only null-checked.
 */
package app.network.di;

import hu.renvolio.android.data.network.NetworkModule;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.threeten.bp.OffsetDateTime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hu.renvolio.android.data.network.NetworkModuleProvideGsonFactory;
import hu.renvolio.android.data.network.typeadapter.OffsetDateTimeAdapter;
import hu.renvolio.android.data.network.typeadapter.TimeAdapter;
import hu.renvolio.android.domain.model.Time;

import java.util.concurrent.TimeUnit;

public final class ClientFactory implements Provider {

    /** Selects which object {@link #get()} builds. */
    public final int id;

    public final NetworkModule module;

    public ClientFactory(NetworkModule module, int id) {
        this.id = id;
        this.module = module;
    }


    @Override
    public final Object get() {
        Gson gson;
        switch (this.id) {
            case 0:
            {
                // Throws NullPointerException if module is null. This is the only use of module
                // here.
                this.module.getClass();
                // The registered adapters handle OffsetDateTime and Time values wherever they
                // appear in a payload, in place of Gson's reflective handling.
                gson = new GsonBuilder()
                        .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeAdapter())
                        .registerTypeAdapter(Time.class, new TimeAdapter())
                        .registerTypeAdapterFactory(new NetworkModuleProvideGsonFactory())
                        .create();
                return gson;
            }
            default:
            {
                this.module.getClass();
                // Unlike ApiFactory ids 7 and 8, this client gets no AuthInterceptor, so requests
                // through it carry only what the one interceptor adds. Redirects keep OkHttp's
                // default of being followed.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                builder.addInterceptor(sapLanguageInterceptor);
                // These are the same 60 s limits as the clients in ApiFactory.
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.callTimeout(60, timeUnit);
                builder.connectTimeout(60, timeUnit);
                builder.writeTimeout(60, timeUnit);
                builder.readTimeout(60, timeUnit);
                OkHttpClient okHttpClient = builder.build();
                return okHttpClient;
            }
        }
    }
}
