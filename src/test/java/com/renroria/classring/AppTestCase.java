package com.renroria.classring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server runs on this machine, the app's ServiceAddress setting points at it,
 * and activities the app starts are opened as Android would open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected Application app;

    /** The controller of the activity opened last (to recreate, pause or destroy it as Android would). */
    protected ActivityController<? extends Activity> controller;

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        if (Boolean.getBoolean("logcat")) {
            ShadowLog.stream = System.out; // -Dlogcat=true: the app's log on the console
        }
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("FirstStartAPP", false).putString("ServiceAddress", StubServer.HOST).commit();
    }

    /** Closes what the test opened, as Android does when the app ends (their onDestroy clears shared state). */
    @After
    public void closeActivities() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> opened = this.opened.get(i);
            if (!opened.get().isDestroyed()) {
                try {
                    opened.pause().stop().destroy();
                } catch (RuntimeException e) {
                    opened.destroy();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user the server knows, whose credentials are stored as after an earlier login; returns the userId. */
    protected String storedUser(String name, String password) {
        String userId = StubServer.addUser(name, password);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("userName", name).putString("password", password).commit();
        return userId;
    }

    /** Starts the app at its launcher activity and follows it to the first screen that stays (Main or Login). */
    protected Activity startApp() {
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        opened.add(controller);
        Activity start = controller.get();
        return next(start, 15000);
    }

    /** Runs the main looper until the condition holds (or the time is up); returns the condition's last value. */
    protected boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Clicks a view as a user would, then lets the main looper run (ButterKnife takes one click per frame). */
    protected void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity that {@code from} starts and opens it; returns {@code from} if none is started. */
    protected Activity next(Activity from, long millis) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        if (started[0] == null) {
            return from;
        }
        return open(started[0]);
    }

    /** Opens the activity an intent names, through its whole start (create, start, resume). */
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
