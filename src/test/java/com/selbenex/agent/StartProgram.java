package com.selbenex.agent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.startup.InitializationProvider;
import com.selbenex.agent.backend.BackendStandIn;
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
 * it types the code on the pairing screen, pairs, and shows the next screen.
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
            if (code != null && !code.isEmpty()) {
                ScreenReader.type(activity, code);
                idle();
                ScreenReader.clickButton(activity);
                for (int i = 0; i < 50; i++) {
                    idle();
                    Thread.sleep(100);
                }
                show(activity, "start-screen-after-code");
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(MainActivity activity, String name) {
        File png = new File("target/" + name + ".png");
        ScreenReader.savePng(activity, png);
        System.out.println("Screen saved to " + png.getPath());
        System.out.println("Visible text:");
        for (String text : ScreenReader.visibleText(activity)) {
            System.out.println("  " + text);
        }
    }
}
