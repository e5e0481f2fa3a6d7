package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

import app.base.main.core.model.reports.ReportsSaveMethod;
import app.base.util.DebugFlags;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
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
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import v.c0;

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
        gsonBuilder.b(User.Type.class, new UserTypeDeserializer());
        gsonBuilder.b(AccountType.class, new UserAccountTypeDeserializer());
        gsonBuilder.b(ReportsSaveMethod.class, new ReportsSaveMethodDeserializer());
        gsonBuilder.b(AppVersionValidationInfo.Action.class, new VersionActionDeserializer());
        gsonBuilder.b(QTUnlocksCount.class, new QTUnlockCountSerializer());
        gsonBuilder.b(QTUnlocksCount.class, new QTUnlockCountDeserializer());
        gsonBuilder.b(LHUsageReportV2.class, new LHUsageReportSerializer());
        gsonBuilder.b(LHUsageReportV2.class, new LHUsageReportDeserializer());
        gsonBuilder.b(ConfirmCommandsParameters.class, new ConfirmCommandsSerializer());
        gsonBuilder.b(IftttTrigger.class, new IFTTTTriggersDeserializer());
        gson = gsonBuilder.create();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // checkDuration validates the 30-second value and converts it to milliseconds.
        clientBuilder.x = Util.checkDuration("timeout", CONNECTION_TIMEOUT_SEC, unit);
        clientBuilder.y = Util.checkDuration("timeout", CONNECTION_TIMEOUT_SEC, unit);
        clientBuilder.z = Util.checkDuration("timeout", CONNECTION_TIMEOUT_SEC, unit);
        OkHttpClient httpClient = new OkHttpClient(clientBuilder);

        // Builds the Retrofit instance for the API base URL
        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The resolved URL must be non-null and end in "/"; both are checked below.
        String baseUrl = DebugFlags.resolveBaseUrl("https://api-service.example/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.e(null, baseUrl);
        HttpUrl httpUrl = urlBuilder.build();
        List<String> pathSegments = httpUrl.i_2;
        // A trailing slash leaves an empty last path segment, e.g. "/v1/" parses to ["v1", ""].
        // Without it, relative endpoint paths would replace the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        callAdapterFactories.add(new b.f.a.a.a.a.c(null));
        converterFactories.add(new GsonConverterFactory(gson));
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        // Retrofit tries factories in list order, so the custom adapter factory comes before the
        // platform defaults.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        allCallAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity is the custom factories plus BuiltInConverters plus the optional Optional
        // factory, e.g. 1 + 1 + 1 = 3 when Java 8 types exist.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // BuiltInConverters goes first so built-in types are handled before Gson, which would
        // accept any type.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        // The final false turns eager validation off, so the check below is skipped and service
        // methods are parsed on first call.
        Retrofit retrofit = new Retrofit(httpClient, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);

        // Creates the ServerAPI proxy; the service interface and its parents must not be generic
        if (!ServerAPI.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over ServerAPI and all its super-interfaces. Any type parameter found
        // aborts construction.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ServerAPI.class);
        while (!deque.isEmpty()) {
            Class<?> serviceClass = deque.removeFirst();
            if (serviceClass.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(serviceClass.getName());
                if (serviceClass != ServerAPI.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ServerAPI.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, serviceClass.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : ServerAPI.class.getDeclaredMethods()) {
                // Default and static methods are not HTTP endpoints, so they are not loaded.
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Every call on the returned ServerAPI is dispatched to the c0 handler built from this
        // Retrofit instance.
        Object restEndpoint = Proxy.newProxyInstance(ServerAPI.class.getClassLoader(), new Class[]{ServerAPI.class},
                new c0(retrofit, ServerAPI.class));
        this.restService = (ServerAPI) restEndpoint;
    }

    public final ServerAPI getRestService() {
        return this.restService;
    }
}
