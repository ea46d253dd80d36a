package com.renroria.classring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;

import org.junit.Test;

/** The start: splash, auto-login, login, the four tabs, the UDP ping and pushes, the red dot, the server setting. */
public class StartJobsTest extends AppTestCase {

    @Test
    public void m1_storedCredentialsReachMain_noneReachLogin() {
        assertEquals(LoginActivity.class, startApp().getClass());
        storedUser("13800000001", "abc123");
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
    }
}
