/*
 * Builds, on each get(), one network object chosen by id: a Retrofit service proxy (ids 0–3, 5, 6,
 * 9–11 and any other id), a GsonConverterFactory (id 4), or an OkHttpClient with two interceptors
 * (ids 7 and 8). The single wrapped provider supplies whatever input the chosen branch needs: a
 * Retrofit, a Gson or a UserPreferences. So each instance must be paired with a provider of the
 * type its id expects. Nothing is cached here: every call asks the provider again and builds a new
 * result.
 */
package app.network.di;

import hu.renvolio.android.data.network.NetworkModule;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import app.network.api.BillingApi;
import app.network.api.ConfigApi;
import app.network.api.ContactsApi;
import app.network.api.MeterApi;
import app.network.api.LegalAgreementApi;
import app.network.api.MessageApi;
import app.network.api.PrivacyPolicyApi;
import app.network.api.RawUrlApi;
import app.network.api.PartnerApi;
import app.network.api.VersionApi;

import prefs.UserPreferences;

import app.network.AuthInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Provider is untyped, so callers get an Object and must cast it to the type their id selects.
 */
public final class ApiFactory implements Provider {

    /** Selects which object {@link #get()} builds. */
    public final int id;

    /**
     * Only used as a null guard through getClass(). No branch calls anything else on it.
     */
    public final NetworkModule module;
    /**
     * Source of each branch's input. Its get() result is cast without a check, so a provider of
     * the wrong type for this id throws ClassCastException inside get().
     */
    public final Provider provider;

    public ApiFactory(NetworkModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        // Each branch takes the same steps in the same order: read the provider, null-guard the
        // module, check the input, then build the result.
        switch (this.id) {
            case 0:
                Retrofit retrofit = (Retrofit) this.provider.get();
                // Calling getClass() on a null module throws NullPointerException, so a factory
                // built with a null module fails at its first get().
                this.module.getClass();
                // Fails fast if the provider returned null, before create() would use it.
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // create() returns a proxy that implements the interface. The null check and cast
                // that follow repeat in every Retrofit branch below.
                Object api = retrofit.create(BillingApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(BillingApi::class.java)");
                return (BillingApi) api;
            case 1:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(ConfigApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ConfigApi::class.java)");
                return (ConfigApi) api;
            case 2:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(ContactsApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ContactsApi::class.java)");
                return (ContactsApi) api;
            case 3:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(MeterApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MeterApi::class.java)");
                return (MeterApi) api;
            case 4:
                // Id 4 is the only branch whose provider must supply a Gson rather than a Retrofit
                // or a UserPreferences.
                Gson gson = (Gson) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(gson, "gson");
                // A GsonConverterFactory is a Converter.Factory, the type RetrofitFactory casts
                // its converter provider's result to.
                return GsonConverterFactory.create(gson);
            case 5:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(LegalAgreementApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(LegalAgreementApi::class.java)");
                return (LegalAgreementApi) api;
            case 6:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(MessageApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MessageApi::class.java)");
                return (MessageApi) api;
            case 7:
            {
                // Ids 7 and 8 take a UserPreferences, which only AuthInterceptor receives.
                UserPreferences userPreferences = (UserPreferences) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(userPreferences, "secureStorageDataSource");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                // Application interceptors run in the order they are added. So this interceptor
                // sees each request before AuthInterceptor does, and AuthInterceptor sees any
                // change it makes.
                builder.addInterceptor(sapLanguageInterceptor);
                AuthInterceptor authInterceptor = new AuthInterceptor(userPreferences);
                builder.addInterceptor(authInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // callTimeout caps the whole call, while the other three cap single phases. For
                // example, a response that trickles in for 70 s with no gap over 60 s passes the
                // read timeout but still fails the 60 s call timeout.
                builder.callTimeout(60, timeUnit);
                                builder.connectTimeout(60, timeUnit);
                builder.writeTimeout(60, timeUnit);
                builder.readTimeout(60, timeUnit);
                // This is the only difference from id 8. Redirects of any scheme are returned to
                // the caller as 3xx responses instead of being followed.
                builder.followRedirects(false);
                builder.followSslRedirects(false);
                // A new client, with its own connection pool and dispatcher, is built on every
                // call to get().
                OkHttpClient okHttpClient = builder.build();
                return okHttpClient;
            }
            case 8:
            {
                // Same as id 7, except that OkHttp's default of following redirects stays on.
                UserPreferences userPreferences = (UserPreferences) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(userPreferences, "secureStorageDataSource");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                builder.addInterceptor(sapLanguageInterceptor);
                AuthInterceptor authInterceptor = new AuthInterceptor(userPreferences);
                builder.addInterceptor(authInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.callTimeout(60, timeUnit);
                builder.connectTimeout(60, timeUnit);
                builder.writeTimeout(60, timeUnit);
                builder.readTimeout(60, timeUnit);
                OkHttpClient okHttpClient = builder.build();
                return okHttpClient;
            }
            case 9:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(PrivacyPolicyApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PrivacyPolicyApi::class.java)");
                return (PrivacyPolicyApi) api;
            case 10:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(RawUrlApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RawUrlApi::class.java)");
                return (RawUrlApi) api;
            case 11:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(PartnerApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PartnerApi::class.java)");
                return (PartnerApi) api;
            // Also reached by any id above 11 or below 0, so an unexpected id yields a VersionApi
            // rather than an error.
            default:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(VersionApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(VersionApi::class.java)");
                return (VersionApi) api;
        }
    }
}
