/*
 * Acts as a table of two-argument functions chosen by a byte kind. Kinds 0 to 6 take a wj1 and a
 * value and apply that value to the View h52.d returns for it. Kinds 7 and above take a Koin
 * Scope, ignore the second argument, and build one object each, pulling every dependency from the
 * scope by Kotlin class with no qualifier or parameters. The network kinds chain together: 16
 * builds the s81 interceptor, 17 the SessionAuthInterceptor, 18 a ci2 client that resolves both,
 * 19 a Retrofit that resolves ci2, and 20 a SelbenexApi created from that Retrofit.
 */
package unnamed;

import android.view.View;

import com.selbenex.agent.core.storage.SessionManager;
import com.selbenex.agent.data.local.SelbenexLocalDatabase;
import com.selbenex.agent.data.remote.SelbenexApi;
import com.selbenex.agent.enforcement.admin.DeviceAdminManager;
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager;
import com.selbenex.agent.enforcement.sos.AutoTriggerMonitor;
import com.selbenex.agent.enforcement.sos.SosManager;
import com.selbenex.agent.enforcement.sos.SosSettingsStore;
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;
import java.util.TreeSet;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;

public final class ModuleDefinitions implements Function2 {
    /**
     * Selects the branch in invoke. Values above 28 or below 0 fall through to the default branch,
     * which builds a SosRepository.
     */
    public final byte kind;

    public ModuleDefinitions(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 0;
        Unit unit = null;
        switch (this.kind) {
            case 0:
                wj1 set = (wj1) obj;
                t82 it = (t82) obj2;
                h52.d(set).setModifier(it);
                return Unit.INSTANCE;
            case 1:
                wj1 set2 = (wj1) obj;
                hh0 it2 = (hh0) obj2;
                h52.d(set2).setDensity(it2);
                return Unit.INSTANCE;
            case 2:
                wj1 set3 = (wj1) obj;
                nn1 it3 = (nn1) obj2;
                h52.d(set3).setLifecycleOwner(it3);
                return Unit.INSTANCE;
            case 3:
                wj1 set4 = (wj1) obj;
                i83 it4 = (i83) obj2;
                h52.d(set4).setSavedStateRegistryOwner(it4);
                return Unit.INSTANCE;
            case 4:
                wj1 set5 = (wj1) obj;
                fj1 it5 = (fj1) obj2;
                View view = h52.d(set5);
                // Ordinal 0 gives View layout direction 0, left to right, and ordinal 1 gives
                // direction 1, right to left. Any other ordinal calls g31.b() and returns null
                // instead of Unit, without touching the view.
                int ordinal = it5.ordinal();
                if (ordinal != 0) {
                    i = 1;
                    if (ordinal != 1) {
                        g31.b();
                        return unit;
                    }
                }
                view.setLayoutDirection(i);
                unit = Unit.INSTANCE;
                return unit;
            case 5:
                wj1 set6 = (wj1) obj;
                Function1 it6 = (Function1) obj2;
                h52.d(set6).setUpdateBlock(it6);
                return Unit.INSTANCE;
            case 6:
                wj1 set7 = (wj1) obj;
                Function1 it7 = (Function1) obj2;
                h52.d(set7).setReleaseBlock(it7);
                return Unit.INSTANCE;
            case 7:
                Scope viewModel = (Scope) obj;
                // Needs only the Android context from the scope, so no other definitions have to
                // be registered for it.
                return new DeviceAdminManager(ModuleExtKt.androidContext(viewModel));
            case 8:
                Scope single = (Scope) obj;
                Object screenTimeCompanion = ScreenTimeTracker.Companion;
                // Koin's get throws when no definition exists for the requested class. Each
                // dependency listed in these constructors must therefore be registered before the
                // object is resolved.
                return new ScreenTimeTracker(ModuleExtKt.androidContext(single), (SessionManager) single.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
            case 9:
                Scope single2 = (Scope) obj;
                Object policyCompanion = PolicyEnforcementManager.Companion;
                // Besides the context, this needs Gson, SelbenexApi, SessionManager and
                // SosSettingsStore; SosSettingsStore is the type kind 13 builds.
                return new PolicyEnforcementManager(ModuleExtKt.androidContext(single2), (Gson) single2.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (SelbenexApi) single2.get(Reflection.getOrCreateKotlinClass(SelbenexApi.class), null, null), (SessionManager) single2.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), (SosSettingsStore) single2.get(Reflection.getOrCreateKotlinClass(SosSettingsStore.class), null, null));
            case 10:
                Scope single3 = (Scope) obj;
                return new LocationSource(ModuleExtKt.androidContext(single3), (SelbenexLocalDatabase) single3.get(Reflection.getOrCreateKotlinClass(SelbenexLocalDatabase.class), null, null), (SelbenexApi) single3.get(Reflection.getOrCreateKotlinClass(SelbenexApi.class), null, null), (SessionManager) single3.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
            case 11:
                Scope single4 = (Scope) obj;
                return new MediaThumbnailer(ModuleExtKt.androidContext(single4), (SelbenexLocalDatabase) single4.get(Reflection.getOrCreateKotlinClass(SelbenexLocalDatabase.class), null, null), (SessionManager) single4.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
            case 12:
                Scope single5 = (Scope) obj;
                return new SosService(ModuleExtKt.androidContext(single5));
            case 13:
                Scope single6 = (Scope) obj;
                return new SosSettingsStore(ModuleExtKt.androidContext(single6), (Gson) single6.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
            case 14:
                Scope sosManager = (Scope) obj;
                // Depends on LocationSource and SosSettingsStore, the types kinds 10 and 13 build,
                // plus the API, session and Gson definitions.
                return new SosManager(ModuleExtKt.androidContext(sosManager), (SelbenexApi) sosManager.get(Reflection.getOrCreateKotlinClass(SelbenexApi.class), null, null), (SessionManager) sosManager.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), (LocationSource) sosManager.get(Reflection.getOrCreateKotlinClass(LocationSource.class), null, null), (SosSettingsStore) sosManager.get(Reflection.getOrCreateKotlinClass(SosSettingsStore.class), null, null), (Gson) sosManager.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
            case 15:
                Scope single7 = (Scope) obj;
                // Resolving this needs definitions for SosManager and PolicyEnforcementManager,
                // the types made by kinds 14 and 9, together with all of their own dependencies.
                return new AutoTriggerMonitor(ModuleExtKt.androidContext(single7), (SosManager) single7.get(Reflection.getOrCreateKotlinClass(SosManager.class), null, null), (SosSettingsStore) single7.get(Reflection.getOrCreateKotlinClass(SosSettingsStore.class), null, null), (SelbenexLocalDatabase) single7.get(Reflection.getOrCreateKotlinClass(SelbenexLocalDatabase.class), null, null), (PolicyEnforcementManager) single7.get(Reflection.getOrCreateKotlinClass(PolicyEnforcementManager.class), null, null), (SessionManager) single7.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null), (Gson) single7.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
            case 16:
                // logging interceptor that redacts the device secret and authorization headers
                new ErrorReporter((byte) 3);
                s81 loggingInterceptor = new s81();
                // The field starts as yp0.a. Each block then creates a fresh TreeSet ordered by
                // String.CASE_INSENSITIVE_ORDER, passes it with the current field to w00.n, adds
                // one header name, and stores the new set in the field.
                loggingInterceptor.a = yp0.a;
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                TreeSet redactedHeaders = new TreeSet<>(Objects.requireNonNull(comparator));
                w00.n((Iterable) loggingInterceptor.a, redactedHeaders);
                redactedHeaders.add("X-Device-Secret");
                loggingInterceptor.a = redactedHeaders;
                TreeSet redactedHeaders2 = new TreeSet<>(Objects.requireNonNull(comparator));
                w00.n((Iterable) loggingInterceptor.a, redactedHeaders2);
                // After both blocks the field holds a new case-insensitive set with
                // X-Device-Secret and Authorization. A lookup such as authorization therefore
                // matches, and the set built in the first block is left unchanged.
                redactedHeaders2.add("Authorization");
                loggingInterceptor.a = redactedHeaders2;
                return loggingInterceptor;
            case 17:
                Scope single9 = (Scope) obj;
                return new SessionAuthInterceptor((SessionManager) single9.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
            case 18:
                Scope deviceManager = (Scope) obj;
                bi2 okHttpClientBuilder = new bi2();
                // The SessionAuthInterceptor definition is cast to Interceptor, so it must implement it. It
                // is added to the list before the s81 definition.
                Interceptor sessionAuthInterceptor = (Interceptor) deviceManager.get(Reflection.getOrCreateKotlinClass(SessionAuthInterceptor.class), null, null);
                ArrayList interceptors = okHttpClientBuilder.c;
                interceptors.add(sessionAuthInterceptor);
                // Looked up by s81's own class, so it resolves to whatever is registered for s81,
                // such as the object kind 16 builds. The cast requires that object to be an
                // Interceptor.
                Interceptor httpLoggingInterceptor = (Interceptor) deviceManager.get(Reflection.getOrCreateKotlinClass(s81.class), null, null);
                interceptors.add(httpLoggingInterceptor);
                // 15 second connect and read timeouts
                okHttpClientBuilder.w = zb4.b(15L);
                okHttpClientBuilder.x = zb4.b(15L);
                return new ci2(okHttpClientBuilder);
            case 19:
                Scope single10 = (Scope) obj;
                // The base URL comes from the selbenex.api.baseUrl system property, with a fixed
                // fallback. Retrofit's builder rejects a base URL whose path does not end in a
                // slash. The client is the ci2 from the scope, and GsonConverterFactory.create()
                // uses its own default Gson rather than the scope's Gson.
                return new Retrofit.Builder().baseUrl(System.getProperty("selbenex.api.baseUrl", "https://backend.example/")).client((ci2) single10.get(Reflection.getOrCreateKotlinClass(ci2.class), null, null)).addConverterFactory(GsonConverterFactory.create()).build();
            case 20:
                Scope single11 = (Scope) obj;
                // Retrofit.create returns a proxy that implements the SelbenexApi interface, and
                // every call on it is routed through the Retrofit built in kind 19.
                Object create = ((Retrofit) single11.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(SelbenexApi.class);
                return (SelbenexApi) create;
            case 21:
                Scope single12 = (Scope) obj;
                return new ApiClientConfig(ModuleExtKt.androidContext(single12));
            case 22:
                Scope factory = (Scope) obj;
                Object timeProviderCompanion = TimeProvider.Companion;
                // the session module is resolved before the provider is created
                factory.get(Reflection.getOrCreateKotlinClass(SessionModule.class), null, null);
                return new TimeProvider((byte) 0);
            case 23:
                Scope worker = (Scope) obj;
                // Repositories in kinds 23 to 25 take SessionModule, while kinds 26 to 28 and the
                // default take ChildRepository.
                return new EventRepository((SessionModule) worker.get(Reflection.getOrCreateKotlinClass(SessionModule.class), null, null), (SessionManager) worker.get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null));
            case 24:
                Scope scope = (Scope) obj;
                return new NotificationRepository((SessionModule) scope.get(Reflection.getOrCreateKotlinClass(SessionModule.class), null, null));
            case 25:
                Scope scope2 = (Scope) obj;
                return new DeviceRepository((SessionModule) scope2.get(Reflection.getOrCreateKotlinClass(SessionModule.class), null, null));
            case 26:
                Scope permissionManager = (Scope) obj;
                return new ScreenUsageRepository((ChildRepository) permissionManager.get(Reflection.getOrCreateKotlinClass(ChildRepository.class), null, null));
            case 27:
                Scope scope3 = (Scope) obj;
                return new PolicyRepository((ChildRepository) scope3.get(Reflection.getOrCreateKotlinClass(ChildRepository.class), null, null));
            case 28:
                Scope deviceProportion = (Scope) obj;
                return new SettingsRepository((ChildRepository) deviceProportion.get(Reflection.getOrCreateKotlinClass(ChildRepository.class), null, null));
            default:
                Scope provider = (Scope) obj;
                // Any kind not listed above, including negative bytes, ends here and builds a
                // SosRepository over ChildRepository.
                return new SosRepository((ChildRepository) provider.get(Reflection.getOrCreateKotlinClass(ChildRepository.class), null, null));
        }
    }
}
