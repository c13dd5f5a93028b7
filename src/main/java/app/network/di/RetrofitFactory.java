package app.network.di;

import A9.OkHttpClient;

import M3.NetworkModule;

import S7.Provider;

import V0.RetrofitBuilder;

import ca.ConverterFactory;
import ca.Retrofit;

import g8.Intrinsics;

import java.util.ArrayList;

/**
 * Builds a Retrofit from the client and converter that the two providers supply; the id only picks
 * the base URL.
 */
public final class RetrofitFactory implements Provider {

    /** Selects which object {@link #get()} builds. */
    public final int id;

    public final NetworkModule module;
    public final Provider okHttpProvider;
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
        ConverterFactory converterFactory;
        // id 0 and any unlisted id get the same base URL; only id 1 targets the other host.
        switch (this.id) {
            case 0:
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (ConverterFactory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder(4);
                // The client set here decides the interceptors, timeouts and redirect handling
                // that every call through this Retrofit gets.
                retrofitBuilder.client = okHttpClient;
                retrofitBuilder.baseUrl("https://service.example/sap/opu/odata/sap/ZWB5_ONLINE_SRV/");
                ((ArrayList) retrofitBuilder.converterFactories).add(converterFactory);
                // converterFactory is the only converter added, so every request and response body
                // goes through it.
                Retrofit retrofit = retrofitBuilder.build();
                return retrofit;
            case 1:
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (ConverterFactory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                retrofitBuilder = new RetrofitBuilder(4);
                retrofitBuilder.client = okHttpClient;
                // Host-only URL, unlike the service path used by id 0 and the default.
                retrofitBuilder.baseUrl("https://www.web.example");
                ((ArrayList) retrofitBuilder.converterFactories).add(converterFactory);
                retrofit = retrofitBuilder.build();
                return retrofit;
            default:
                okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                converterFactory = (ConverterFactory) this.converterProvider.get();
                this.module.getClass();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");
                retrofitBuilder = new RetrofitBuilder(4);
                retrofitBuilder.client = okHttpClient;
                retrofitBuilder.baseUrl("https://service.example/sap/opu/odata/sap/ZWB5_ONLINE_SRV/");
                ((ArrayList) retrofitBuilder.converterFactories).add(converterFactory);
                retrofit = retrofitBuilder.build();
                return retrofit;
        }
    }
}
