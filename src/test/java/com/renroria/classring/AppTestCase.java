package com.renroria.classring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.stubs.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in server runs on this machine, the app's ServiceAddress setting points at it,
 * and activities the app starts are opened as Android would open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected Application app;

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("FirstStartAPP", false).putString("ServiceAddress", StubServer.HOST).commit();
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
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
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
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
