package com.renroria.classring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.standin.camera.FileCamera;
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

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

    /** ButterKnife's click debouncer is static and re-enabled on the next frame: a test that ended before that left clicks off. */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void cameraOff() {
        System.clearProperty(FileCamera.FRAME_FILE_SETTING);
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

    /** The body of a reply from a URL (the stand-in server's or one it hands out). */
    protected static byte[] serverBytes(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request to the stand-in server, as another phone of the same user would make it; returns the reply's text. */
    protected static String serverGet(String path) {
        return new String(serverBytes("http://" + StubServer.HOST + "/apm-web/" + path), StandardCharsets.UTF_8);
    }

    /** {@link #serverGet} with the reply read as JSON. */
    protected static JsonObject serverJson(String path) {
        return new JsonParser().parse(serverGet(path)).getAsJsonObject();
    }

    /** Points the camera stand-in at a QR code of this text (until the test ends). */
    protected static void cameraSeesQr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            File png = File.createTempFile("qrcode", ".png");
            png.deleteOnExit();
            ImageIO.write(image, "png", png);
            System.setProperty(FileCamera.FRAME_FILE_SETTING, png.getPath());
        } catch (WriterException | IOException e) {
            throw new AssertionError(e);
        }
    }
}
