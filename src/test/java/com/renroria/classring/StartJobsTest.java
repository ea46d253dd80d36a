/*
 * Tests the app's start-up and main screen against a StubServer, using AppTestCase helpers to seed
 * state, start activities and press views. Each test first prepares default SharedPreferences or
 * StubServer data, then starts the app and checks the resulting activity, fragment, toast, view
 * visibility, stored preference or AdverClient.host. Results that depend on a server reply, a ping
 * or a push are polled with waitUntil and a timeout instead of being read once.
 */
package com.renroria.classring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renroria.classring.data.net.AdverClient;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment;
import com.renroria.classring.presentation.view.fragment.me.MeFragment;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;
import com.renroria.classring.stubs.server.StubServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, auto-login, login, the four tabs, the UDP ping and pushes, the red dot, the server setting. */
public class StartJobsTest extends AppTestCase {

    @Test
    public void m1_storedCredentialsReachMain_noneReachLogin() {
        // Order matters: with no stored user, start-up lands on LoginActivity, and only after
        // storedUser does the same call land on MainActivity.
        assertEquals(LoginActivity.class, startApp().getClass());
        storedUser("13800000001", "abc123");
        assertEquals(MainActivity.class, startApp().getClass());
    }

    @Test
    public void m2_logIn_refusesEmptyFieldAndWrongPassword() {
        StubServer.addUser("13800000002", "abc123");
        Activity login = startApp();
        // The empty-id toast is asserted at once, without waitUntil, so it must be shown
        // synchronously when the button is pressed.
        login(login, "", "abc123");
        assertEquals(login.getString(R.string.edit_userId), ShadowToast.getTextOfLatestToast());
        login(login, "13800000002", "wrong1");
        // The wrong-password toast is polled for up to 10 s because it appears only after the
        // server answers.
        assertTrue(waitUntil(() -> login.getString(R.string.login_end).equals(ShadowToast.getTextOfLatestToast()), 10000));
        login(login, "13800000002", "abc123");
        assertEquals(MainActivity.class, next(login, 10000).getClass());
        // A successful login leaves the phone number in the userName preference.
        assertEquals("13800000002", PreferenceManager.getDefaultSharedPreferences(app).getString("userName", null));
    }

    @Test
    public void m3_fourTabsSwitchAndRestore() {
        storedUser("13800000003", "abc123");
        Activity main = startApp();
        assertTrue(visible(main) instanceof ScreenFragment);
        press(main.findViewById(R.id.tab_circeclass));
        assertTrue(visible(main) instanceof CircleClassFragment);
        press(main.findViewById(R.id.tab_me));
        assertTrue(visible(main) instanceof MeFragment);
        press(main.findViewById(R.id.tab_news));
        assertTrue(visible(main) instanceof NewsFragment);
        // After recreate, the activity must restore the last selected tab, News, rather than the
        // default Screen tab.
        controller.recreate();
        assertTrue(visible(controller.get()) instanceof NewsFragment);
    }

    @Test
    public void m4_udpPingReachesServer_andPushRefreshesScreenList() {
        String userId = storedUser("13800000004", "abc123");
        Activity main = startApp();
        // The wait is 15 s although a ping is expected within about 10 s, which leaves a margin
        // for the first ping.
        assertTrue("ping within ~10 s", waitUntil(() -> StubServer.pingFrom(userId) != null, 15000));
        assertTrue(visible(main) instanceof ScreenFragment);
        RecyclerView cards = main.findViewById(R.id.speedrecyclerview);
        // The list must start empty, so the single card checked below can only come from the push.
        assertEquals(0, count(cards));
        StubServer.addScreen(userId, "T0004", "一年级一班"); // bound elsewhere: the server pushes typeCode 3
        assertTrue(waitUntil(() -> count(cards) == 1, 10000));
    }

    @Test
    public void m5_newVersionRedDot_clearedWhenMeOpened() {
        // Publishing version 99.0 before start-up must make the red dot visible at launch.
        StubServer.publishApk("99.0", new byte[16]);
        storedUser("13800000005", "abc123");
        Activity main = startApp();
        View dot = main.findViewById(R.id.red_tv);
        assertEquals(View.VISIBLE, dot.getVisibility());
        press(main.findViewById(R.id.tab_me));
        assertEquals(View.INVISIBLE, dot.getVisibility());
        press(main.findViewById(R.id.tab_screen));
        // Once cleared on the Me tab, the dot stays hidden after switching away.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void m6_serverAddressFromConfigOnFirstStart_thenStored() {
        // Preferences are cleared so that FirstStartAPP reads as its default true and the
        // first-start path runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        startApp();
        assertEquals("server.example", PreferenceManager.getDefaultSharedPreferences(app).getString("ServiceAddress", null));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("FirstStartAPP", true));
        assertEquals("server.example", AdverClient.host);
        // A stored address must now override the configured one on the next start-up.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ServiceAddress", StubServer.HOST).commit();
        storedUser("13800000006", "abc123");
        assertEquals(MainActivity.class, startApp().getClass());
        assertEquals(StubServer.HOST, AdverClient.host);
    }

    /**
     * Fills both fields before pressing, so each call replaces whatever the previous attempt
     * typed.
     */
    private void login(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edit_email)).setText(user);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        press(login.findViewById(R.id.tv_login));
    }

    private Fragment visible(Activity main) {
        // A one-element array lets the lambda record its result, because a local variable captured
        // by a lambda cannot be reassigned.
        Fragment[] shown = new Fragment[1];
        waitUntil(() -> {
            List<Fragment> all = ((AppCompatActivity) main).getSupportFragmentManager().getFragments();
            // A null fragment list counts as empty, and if several fragments are visible, the last
            // one in the list wins.
            for (Fragment fragment : all == null ? new ArrayList<Fragment>() : all) {
                if (fragment != null && fragment.isVisible()) {
                    shown[0] = fragment;
                }
            }
            return shown[0] != null;
        }, 2000);
        // Returns null when no fragment became visible within 2 s, because the result of waitUntil
        // is not checked here.
        return shown[0];
    }

    private static int count(RecyclerView list) {
        assertNotNull(list);
        // A RecyclerView with no adapter yet counts as zero cards.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
