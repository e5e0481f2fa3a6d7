package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

import app.lock.model.LicenseTier;
import app.main.core.data.reports.model.SaveMethod;
import app.base.util.DebugFlags;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.IFTTTTriggersDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.LHUsageReportDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.QTUnlockCountDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.ReportsSaveMethodDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.UserAccountTypeDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.UserTypeDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.deserializer.VersionActionDeserializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ConfirmCommandsParameters;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.AppVersionValidationInfo;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer.ConfirmCommandsSerializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer.LHUsageReportSerializer;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.serializer.QTUnlockCountSerializer;
import com.fenvarex.shared.objectmodel.IftttTrigger;
import com.fenvarex.shared.objectmodel.LHUsageReportV2;
import com.fenvarex.shared.objectmodel.QTUnlocksCount;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

/**
 * Builds the Gson instance, the OkHttp client and the Retrofit instance once, then exposes the
 * ServerAPI proxy.
 */
public final class RetrofitClient {

    public static final Companion Companion = new Companion(null);
    /**
     * The same 30-second limit is passed to each duration check below.
     */
    public static final long CONNECTION_TIMEOUT_SEC = 30;

    private final ServerAPI restService;
    private final Gson gson;

    public static final class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            Response response = chain.proceed(request);
            return response;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public RetrofitClient() {
        // QTUnlocksCount and LHUsageReportV2 appear twice, once with a serializer and once with a
        // deserializer.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(LicenseTier.class, new UserTypeDeserializer());
        gsonBuilder.registerTypeAdapter(AccountType.class, new UserAccountTypeDeserializer());
        gsonBuilder.registerTypeAdapter(SaveMethod.class, new ReportsSaveMethodDeserializer());
        gsonBuilder.registerTypeAdapter(AppVersionValidationInfo.Action.class, new VersionActionDeserializer());
        gsonBuilder.registerTypeAdapter(QTUnlocksCount.class, new QTUnlockCountSerializer());
        gsonBuilder.registerTypeAdapter(QTUnlocksCount.class, new QTUnlockCountDeserializer());
        gsonBuilder.registerTypeAdapter(LHUsageReportV2.class, new LHUsageReportSerializer());
        gsonBuilder.registerTypeAdapter(LHUsageReportV2.class, new LHUsageReportDeserializer());
        gsonBuilder.registerTypeAdapter(ConfirmCommandsParameters.class, new ConfirmCommandsSerializer());
        gsonBuilder.registerTypeAdapter(IftttTrigger.class, new IFTTTTriggersDeserializer());
        gson = gsonBuilder.create();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The builder validates the 30-second value and converts it to milliseconds.
        clientBuilder.connectTimeout(CONNECTION_TIMEOUT_SEC, unit);
        clientBuilder.readTimeout(CONNECTION_TIMEOUT_SEC, unit);
        clientBuilder.writeTimeout(CONNECTION_TIMEOUT_SEC, unit);
        OkHttpClient httpClient = clientBuilder.build();

        // Builds the Retrofit instance for the API base URL. The resolved URL must be non-null and
        // end in "/" (the builder checks both): without it, relative endpoint paths would replace
        // the last segment. Retrofit tries the call adapter factories in list order, so the
        // Deferred adapter comes before the platform defaults, and its built-in converters come
        // before Gson, which would accept any type.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(DebugFlags.resolveBaseUrl("https://api-service.example/"))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Creates the ServerAPI proxy; the service interface and its parents must not be generic.
        // Eager validation is off, so service methods are parsed on first call.
        this.restService = retrofit.create(ServerAPI.class);
    }

    public final ServerAPI getRestService() {
        return this.restService;
    }
}
