/*
 * Assembles a Retrofit from an OkHttpClient and a Converter.Factory, each fetched from its own
 * provider on every get(). Id 1 uses the web base URL, and any other id uses the service base URL.
 * Id 0 and the default branch build identical instances. The client provider must yield an
 * OkHttpClient and the converter provider a Converter.Factory, such as ApiFactory id 4's
 * GsonConverterFactory; otherwise the casts throw ClassCastException.
 */
package app.network.di;

import hu.renvolio.android.data.network.NetworkModule;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider {

    /** Selects which object {@link #get()} builds. */
    public final int id;

    public final NetworkModule module;
    /**
     * The client it returns, with its interceptors and timeouts, carries every call made through
     * the built Retrofit.
     */
    public final Provider okHttpProvider;
    /**
     * Its factory decides how request and response bodies are turned to and from objects.
     */
    public final Provider converterProvider;

    public RetrofitFactory(NetworkModule module, Provider okHttpProvider, Provider converterProvider, int id) {
        this.id = id;
        this.module = module;
        this.okHttpProvider = okHttpProvider;
        this.converterProvider = converterProvider;
    }


    @Override
    public final Object get() {
        OkHttpClient okHttpClient;
        Converter.Factory converterFactory;
        switch (this.id) {
            case 0:
                // Both providers are read before the module and null checks, so a failure inside
                // either provider surfaces first.
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (Converter.Factory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(okHttpClient);
                // Retrofit rejects a base URL whose path does not end in '/', so serviceUrl() must
                // return one that does. Relative endpoint paths in the service interfaces resolve
                // against it.
                retrofitBuilder.baseUrl(NetworkModule.serviceUrl());
                // Retrofit tries converters in the order added, after its built-in ones. This is
                // the only one added, so it handles every body that the built-in converters do
                // not.
                retrofitBuilder.addConverterFactory(converterFactory);
                // Each get() builds a separate Retrofit, so service proxies created from different
                // instances share nothing but what the providers return.
                Retrofit retrofit = retrofitBuilder.build();
                return retrofit;
            case 1:
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (Converter.Factory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(okHttpClient);
                // The web host (a setting, see NetworkModule), unlike the service path used by id 0 and the default.
                retrofitBuilder.baseUrl(NetworkModule.webUrl());
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofit = retrofitBuilder.build();
                return retrofit;
            // Taken for any id other than 0 or 1, and builds exactly what id 0 builds.
            default:
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (Converter.Factory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(okHttpClient);
                retrofitBuilder.baseUrl(NetworkModule.serviceUrl());
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofit = retrofitBuilder.build();
                return retrofit;
        }
    }
}
