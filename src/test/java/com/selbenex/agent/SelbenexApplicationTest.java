/*
 * Checks that the application's onCreate builds its dependency graph, starts watching the network
 * and queues the telemetry work. Koin's global context is stopped before onCreate, because
 * startKoin refuses to run twice, and again after each test. The test then reads the lazy
 * delegates, which resolves each object from Koin. It also inspects the network callback
 * registered on the shadow connectivity manager and the work queued under its unique name.
 */
package com.selbenex.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.selbenex.agent.core.storage.SessionManager;
import com.selbenex.agent.data.remote.SelbenexApi;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
public class SelbenexApplicationTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void onCreateStartsKoinWatchesTheNetworkAndSchedulesTelemetry() throws Exception {
        // The runner's application is the app class itself, so it can be cast and its onCreate run
        // again by hand.
        SelbenexApplication app = (SelbenexApplication) RuntimeEnvironment.getApplication();
        // On a device the manifest's startup provider (WorkManager) runs before Application.onCreate;
        // Robolectric creates providers only on demand, so start it and run onCreate as a device does.
        GlobalContext.INSTANCE.stopKoin();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selbenex.agent.androidx-startup");
        app.onCreate();

        // Reading a lazy delegate's value resolves the object from Koin, so each check also proves
        // the graph can build it.
        assertTrue(app.sessionManager$delegate.getValue() instanceof SessionManager);
        assertTrue(app.api$delegate.getValue() instanceof SelbenexApi);
        NetworkMonitor monitor = (NetworkMonitor) app.networkMonitor$delegate.getValue();
        // The started flag and the callback found among the shadow manager's registered callbacks
        // together show that onCreate began watching the network.
        assertTrue(monitor.started);
        assertTrue(shadowOf(monitor.connectivityManager).getNetworkCallbacks().contains(monitor.callback));
        // The future's get() blocks until the query ends; one ENQUEUED entry means the work was
        // queued once under that name and has not yet run.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("selbenex_telemetry_sync").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
