package app.network.di;

import A9.Builder;
import A9.OkHttpClient;

import M3.NetworkModule;

import S7.Provider;

import V9.OffsetDateTime;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.f_2;
import com.google.gson.internal.sql.SqlTypesSupport;

import c4.TypeToken;

import hu.renvolio.android.data.network.NetworkModule$provideGson$1;
import hu.renvolio.android.data.network.typeadapter.OffsetDateTimeAdapter;
import hu.renvolio.android.data.network.typeadapter.TimeAdapter;
import hu.renvolio.android.domain.model.Time;

import B9.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Provider for objects that need no upstream provider: the Gson for id 0 and, for any other id, a
 * client without AuthInterceptor.
 */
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
                this.module.getClass();
                Excluder excluder = Excluder.DEFAULT;
                HashMap hashMap = new HashMap();
                ArrayList factories = new ArrayList();
                ArrayList hierarchyFactories = new ArrayList();
                OffsetDateTimeAdapter offsetDateTimeAdapter = new OffsetDateTimeAdapter();
                factories.add(f_2.a(new TypeToken(OffsetDateTime.class), offsetDateTimeAdapter));
                TimeAdapter timeAdapter = new TimeAdapter();
                factories.add(f_2.a(new TypeToken(Time.class), timeAdapter));
                factories.add(new NetworkModule$provideGson$1());
                int size = factories.size();
                // Sized for all factories plus 3 spare slots; with the 3 factories above and no
                // hierarchy factories this is 6.
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList allFactories = new ArrayList(capacity);
                allFactories.addAll(factories);
                // allFactories lists the registered factories last-first, e.g. provideGson$1, then
                // the Time adapter, then the OffsetDateTime adapter. The reversed hierarchy
                // factories follow them.
                Collections.reverse(allFactories);
                ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                gson = new Gson(excluder, hashMap, factories, hierarchyFactories, allFactories);
                return gson;
            }
            default:
            {
                // Only the language interceptor is added, so requests from this client get no
                // AuthInterceptor handling. Redirects keep the builder's defaults.
                this.module.getClass();
                Builder builder = new Builder();
                app.network.SapLanguageInterceptor sapLanguageInterceptor = new app.network.SapLanguageInterceptor();
                ArrayList interceptors = builder.interceptors;
                interceptors.add(sapLanguageInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.callTimeout(60, timeUnit);
                builder.connectTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.writeTimeoutMillis = Util.checkDuration(60, timeUnit);
                builder.readTimeoutMillis = Util.checkDuration(60, timeUnit);
                OkHttpClient okHttpClient = new OkHttpClient(builder);
                return okHttpClient;
            }
        }
    }
}
