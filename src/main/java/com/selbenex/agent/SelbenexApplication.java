package com.selbenex.agent;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import com.selbenex.agent.core.storage.SessionManager;
import com.selbenex.agent.data.remote.SelbenexApi;
import com.selbenex.agent.enforcement.push.SelbenexFirebaseMessagingService;
import com.selbenex.agent.enforcement.sos.SosTriggerReceiver;
import com.selbenex.agent.enforcement.worker.TelemetrySyncWorker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.koin.mp.KoinPlatformTools;

import unnamed.AppDependency;
import unnamed.AppSetup;
import unnamed.ContextConfigurator;
import unnamed.DispatcherProvider;
import unnamed.DispatchersDefault;
import unnamed.JobFactory;
import unnamed.NetworkMonitor;
import unnamed.ScopeFactory;
import unnamed.TaskDispatcher;
import unnamed.TaskScope;
import unnamed.UpdateService;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Application entry point: starts dependency injection, schedules telemetry sync, watches
 * connectivity, syncs the messaging token and refreshes widgets.
 */
public final class SelbenexApplication extends Application implements KoinComponent {
   public static final int $stable;
   public final Lazy networkMonitor$delegate;
   public final Lazy sessionManager$delegate;
   public final Lazy api$delegate;

   static {
      $stable = 0;
   }

   /**
    * Dependencies are only resolved on first read, so none is fetched before Koin starts in
    * onCreate.
    */
   public SelbenexApplication() {
      KoinPlatformTools tools = KoinPlatformTools.INSTANCE;
      this.networkMonitor$delegate = LazyKt.lazy(tools.defaultLazyMode(), new AppDependency(this, (byte)0));
      this.sessionManager$delegate = LazyKt.lazy(tools.defaultLazyMode(), new AppDependency(this, (byte)1));
      this.api$delegate = LazyKt.lazy(tools.defaultLazyMode(), new AppDependency(this, (byte)2));
   }

   @Override
   public final void attachBaseContext(Context base) {
      // Wraps the base context before the framework uses it, so resources resolved later go
      // through the wrapper.
      super.attachBaseContext(ContextConfigurator.wrap(base));
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // The context configuration is applied again after every configuration change, not only at
      // startup.
      ContextConfigurator.apply(this);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      ContextConfigurator.apply(this);
      // Koin must start before any lazy dependency below is read.
      DefaultContextExtKt.startKoin(new AppSetup(this, (byte)10));

      try {
         // A scheduling failure is logged and does not stop startup.
         TelemetrySyncWorker.Companion.schedulePeriodicSync(this);
      } catch (Exception e) {
         Log.e("SelbenexApplication", "Failed to schedule periodic telemetry sync: " + e.getMessage());
      }

      NetworkMonitor monitor = (NetworkMonitor) this.networkMonitor$delegate.getValue();
      ConnectivityManager connectivityManager = monitor.connectivityManager;
      // The started flag keeps the callback from being registered twice; with no connectivity
      // manager, monitoring is skipped.
      if (!monitor.started && connectivityManager != null) {
         try {
            // 12 = NET_CAPABILITY_INTERNET
            NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
            connectivityManager.registerNetworkCallback(request, monitor.callback);
            // Set only after registration succeeds, so a failed attempt leaves the flag false.
            monitor.started = true;
            Log.i("NetworkMonitor", "NetworkMonitor started successfully.");
         } catch (Exception e) {
            Log.e("NetworkMonitor", "Failed to register network callback", e);
         }
      }

      TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
      // A new scope with its own job on the default dispatcher, used for the token sync.
      TaskScope scope = ScopeFactory.create(DispatchersDefault.dispatcher.plus(JobFactory.create()));
      SelbenexFirebaseMessagingService.Companion.syncFcmToken(scope, (SessionManager) this.sessionManager$delegate.getValue(), (SelbenexApi) this.api$delegate.getValue());
      SosTriggerReceiver.Companion.refreshWidgets(this);
      // Offers the family server's newer release, once per start.
      UpdateService updates = (UpdateService) KoinJavaComponent.get(UpdateService.class);
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> updates.checkForUpdate(c));
   }
}
