package com.renroria.classring.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.renroria.classring.presentation.R;
import com.renroria.classring.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a unit test: run by {@link StartApp}. Starts the stand-in server, points the app's ServiceAddress setting at it,
 * launches the launcher activity, follows the activities the app starts, and saves a screenshot of the last one.
 * With -Duser and -Dpassword the stand-in knows that user, and the launcher types them into the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private Activity current;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out; // logcat to the console
        StubServer.start();
        // a few templates, so the template store has something to show
        StubServer.addTemplate("Class notice", 0, 0, 0, 2, false, true);
        StubServer.addTemplate("Class photos", 1, 0, 0, 3, true, false);
        StubServer.addTemplate("Festival poster", 0, 1, 6, 1, false, false);
        String user = System.getProperty("user", "");
        String password = System.getProperty("password", "");
        if (!user.isEmpty()) {
            StubServer.addUser(user, password);
        }
        Application app = RuntimeEnvironment.getApplication();
        // the server address is a setting: here, this machine
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("FirstStartAPP", false).putString("ServiceAddress", StubServer.HOST).commit();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        run(app, 8000);
        if (!user.isEmpty() && current.findViewById(R.id.tv_login) != null) {
            ((EditText) current.findViewById(R.id.edit_email)).setText(user);
            ((EditText) current.findViewById(R.id.edit_password)).setText(password);
            current.findViewById(R.id.tv_login).performClick();
            run(app, 8000);
        }
        System.out.println("Ends on: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " saved to " + out);
    }

    /** Lets the app run for a while, opening each activity it starts, as Android would. */
    private void run(Application app, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
    }
}
