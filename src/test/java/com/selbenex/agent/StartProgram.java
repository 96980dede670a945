package com.selbenex.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import androidx.startup.InitializationProvider;
import com.selbenex.agent.backend.BackendStandIn;
import com.selbenex.agent.enforcement.accessibility.SelbenexAccessibilityService;
import com.selbenex.agent.presentation.blocked.BlockedActivity;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the family server's stand-in on this machine, then
 * SelbenexApplication and MainActivity in Robolectric with the API setting pointing at it. Saves
 * target/start-screen.png and prints the window's visible text. With -Dselbenex.start.code=CODE
 * it types the code on the pairing screen, pairs, and shows the next screen. With
 * -Dselbenex.start.code=blocked it pairs, the guardian pauses the device on the stand-in, and a
 * game brought to the front opens the blocked screen as the enforcement opens it (start-screen-blocked).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartProgram {
    private static final String CODE = "PAIR-2468";
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn(
                "{\"id\":\"child-1\",\"tenant_id\":\"family-1\",\"display_name\":\"Mia\",\"age_band\":\"8_12\"}", CODE);
        System.setProperty("selbenex.api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + backend.baseUrl() + " with pairing code " + CODE);
        // On a device the manifest's startup provider (WorkManager) runs before Application.onCreate;
        // Robolectric creates providers only on demand, so start it and run onCreate as a device does.
        SelbenexApplication app = (SelbenexApplication) RuntimeEnvironment.getApplication();
        GlobalContext.INSTANCE.stopKoin();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.selbenex.agent.androidx-startup");
        app.onCreate();
        System.out.println("Application started: " + app.getClass().getName());
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            System.out.println("Activity created: " + activity.getClass().getName());
            show(activity, "start-screen");
            String code = System.getProperty("selbenex.start.code");
            boolean blocked = "blocked".equals(code);
            if (blocked) code = CODE;
            if (code != null && !code.isEmpty()) {
                ScreenReader.type(activity, code);
                idle();
                // a device draws the window between typing and the click, laying out the typed text
                ScreenReader.draw(activity);
                ScreenReader.clickButton(activity);
                for (int i = 0; i < 50; i++) {
                    idle();
                    Thread.sleep(100);
                }
                show(activity, "start-screen-after-code");
            }
            if (blocked) showBlockedScreen(app);
        }
    }

    /** The guardian pauses the device; the accessibility service syncs and blocks the next app in front. */
    private static void showBlockedScreen(SelbenexApplication app) throws Exception {
        // Robolectric has no display clock: with the system's animations off, Compose holds the
        // mascot's endless motion, which would otherwise keep the main looper busy for ever.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        backend.setLock(true, "Homework first, then games", System.currentTimeMillis() + 30 * 60_000L);
        SelbenexAccessibilityService service = Robolectric.setupService(SelbenexAccessibilityService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.game");
        Intent intent = null;
        for (int i = 0; i < 50 && intent == null; i++) {
            service.onAccessibilityEvent(event);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(BlockedActivity.class.getName())) intent = next;
            }
            Thread.sleep(100);
        }
        System.out.println("The enforcement opened: " + intent + " " + intent.getExtras());
        try (ActivityController<BlockedActivity> controller = Robolectric.buildActivity(BlockedActivity.class, intent).setup()) {
            for (int i = 0; i < 30; i++) {
                idle();
                Thread.sleep(100);
            }
            show(controller.get(), "start-screen-blocked");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity, String name) {
        File png = new File("target/" + name + ".png");
        ScreenReader.savePng(activity, png);
        System.out.println("Screen saved to " + png.getPath());
        System.out.println("Visible text:");
        for (String text : ScreenReader.visibleText(activity)) {
            System.out.println("  " + text);
        }
    }
}
