package app.network.di;

import A9.Builder;
import A9.OkHttpClient;

import M3.NetworkModule;

import S7.Provider;

import ca.Retrofit;

import com.google.gson.Gson;

import g8.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.network.api.BillingApi;
import app.network.api.ConfigApi;
import app.network.api.ContactsApi;
import app.network.api.DictationApi;
import app.network.api.LegalAgreementApi;
import app.network.api.MessagesApi;
import app.network.api.PrivacyPolicyApi;
import app.network.api.SimpleApi;
import app.network.api.UserApi;
import app.network.api.VersionApi;

import prefs.UserPreferences;

import B9.Util;

import da.GsonConverterFactory;

import F9.AuthInterceptor;

/**
 * Provider that builds one of several network objects, chosen by id. What provider must supply
 * depends on id: a Retrofit for the API cases, a Gson for 4 and a UserPreferences for 7 and 8. Any
 * other type fails the cast in get() with ClassCastException.
 */
public final class ApiFactory implements Provider {

    /** Selects which object {@link #get()} builds. */
    public final int id;

    public final NetworkModule module;
    public final Provider provider;

    /**
     * id is not range-checked here; values outside 0 to 11 fall to the default branch.
     */
    public ApiFactory(NetworkModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        // Any unlisted id, including a negative one, yields VersionApi, so a wrong id gives that
        // API instead of failing.
        switch (this.id) {
            case 0:
                Retrofit retrofit = (Retrofit) this.provider.get();
                // The result is unused; the call throws NullPointerException when module is null,
                // so a missing module fails before anything is built.
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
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
                api = retrofit.create(DictationApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(DictationApi::class.java)");
                return (DictationApi) api;
            case 4:
                // Here provider supplies the Gson itself, not a Retrofit, and the converter wraps
                // it.
                Gson gson = (Gson) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(gson, "gson");
                return new GsonConverterFactory(gson);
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
                api = retrofit.create(MessagesApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MessagesApi::class.java)");
                return (MessagesApi) api;
            case 7:
            {
                UserPreferences userPreferences = (UserPreferences) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(userPreferences, "secureStorageDataSource");
                // Each call builds a new client with its own builder and interceptors; nothing
                // here caches it.
                Builder builder = new Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                // Interceptors run in list order, so the language interceptor handles each request
                // before AuthInterceptor does. Swapping the two adds changes what AuthInterceptor
                // sees.
                ArrayList interceptors = builder.interceptors;
                interceptors.add(sapLanguageInterceptor);
                AuthInterceptor authInterceptor = new AuthInterceptor(userPreferences);
                interceptors.add(authInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // callTimeout bounds the whole call, while the three settings below bound each
                // phase; all four are 60 s.
                builder.callTimeout(60, timeUnit);
                // checkDuration turns 60 SECONDS into 60000, the millisecond value these fields
                // hold.
                builder.connectTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.writeTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.readTimeoutMillis = Util.checkDuration(60, timeUnit);
                // Unlike case 8, redirects are switched off, including those that switch between
                // HTTP and HTTPS, so a 3xx response reaches the caller instead of being followed.
                builder.followRedirects = false;
                builder.followSslRedirects = false;
                OkHttpClient okHttpClient = new OkHttpClient(builder);
                return okHttpClient;
            }
            case 8:
            {
                // Same client as case 7, except that redirects keep the builder's defaults.
                UserPreferences userPreferences = (UserPreferences) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(userPreferences, "secureStorageDataSource");
                Builder builder = new Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                ArrayList interceptors = builder.interceptors;
                interceptors.add(sapLanguageInterceptor);
                AuthInterceptor authInterceptor = new AuthInterceptor(userPreferences);
                interceptors.add(authInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.callTimeout(60, timeUnit);
                builder.connectTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.writeTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.readTimeoutMillis = Util.checkDuration(60, timeUnit);
                OkHttpClient okHttpClient = new OkHttpClient(builder);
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
                api = retrofit.create(SimpleApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SimpleApi::class.java)");
                return (SimpleApi) api;
            case 11:
                retrofit = (Retrofit) this.provider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                api = retrofit.create(UserApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(UserApi::class.java)");
                return (UserApi) api;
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
