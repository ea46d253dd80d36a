/*
 * Drives the account and Me screens end to end under Robolectric. Each test starts the app or one
 * activity, clicks and types into real views, and checks both the screen and what StubServer
 * recorded, which is read back as JSON through serverUser and StubServer.state(). openMe or
 * registerAndOpenSettings set the fields userId and main, and later steps of the same test read
 * them, so one of those helpers has to run first. Activities the app starts are reached through
 * next(...). Results travel between activities only when returnResult hands them over.
 */
package com.renroria.classring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.VersionUtils;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.XieYiWebViewActivity;
import com.renroria.classring.presentation.view.activity.me.AboutUsActivity;
import com.renroria.classring.presentation.view.activity.me.AccountAddrActivity;
import com.renroria.classring.presentation.view.activity.me.AccountIconActivity;
import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopDataActivity;
import com.renroria.classring.presentation.view.activity.me.AccountShopNameActivity;
import com.renroria.classring.presentation.view.activity.me.AccountTelActivity;
import com.renroria.classring.presentation.view.activity.me.FeedbackActivity;
import com.renroria.classring.presentation.view.activity.me.FindBackActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScan;
import com.renroria.classring.presentation.view.component.selector.MultiImageSelectorActivity;
import com.renroria.classring.presentation.view.fragment.me.MeFragment;
import com.renroria.classring.presentation.view.service.DownloadService;
import com.renroria.classring.presentation.view.widget.layouts.ComponentLayout;
import com.renroria.classring.stubs.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Jobs A1-A15 (account and Me), each from the app's start against the stand-in server. */
public class AccountJobsTest extends AppTestCase {

    /**
     * Credentials of the returning user that openMe stores; a5 expects PHONE as the displayed user
     * name.
     */
    private static final String PHONE = "13800000000";
    private static final String PASSWORD = "abc123";

    /**
     * Set by openMe. Used to read this user's server record, pings and feedback.
     */
    private String userId;
    /**
     * Set by openMe or registerAndOpenSettings. Later steps return to it after leaving the Me tab.
     */
    private MainActivity main;

    // ---- A1-A4: from the login screen ----

    @Test
    public void a1_registerWithPhoneCodeAndShopData() {
        // The location permission and a saved "address" let the shop-data screen fill its address
        // field, which registerAndOpenSettings waits for and the server record must then hold.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("baidu_location", Context.MODE_PRIVATE).edit().putString("address", "北京市海淀区中关村1号").commit();
        Activity settings = registerAndOpenSettings(startApp(), "13900000001", 2);
        JsonObject user = serverUser(pref("userId"));
        assertEquals("13900000001", user.get("name").getAsString());
        assertEquals("pass123", user.get("password").getAsString());
        assertEquals("实验小学", user.get("office").getAsString());
        // vocationId is the chosen list position plus one: position 2 gives "3", and position 4
        // below gives "5".
        assertEquals("3", user.get("vocationId").getAsString());
        assertEquals("北京市海淀区中关村1号", user.get("address").getAsString());
        assertEquals("零售", text(settings, R.id.text_industry_category));
        // Back goes through the activity's own onKeyDown, so the settings screen closes through
        // its normal key handling before the test uses main again.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(main.findViewById(R.id.tv_log_out));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        closeActivities(); // Main finished: Android destroys it before the login screen shows
        // next(main, ...) picks up the login screen started by logging out. A second number is
        // registered from there, and it overwrites userId in the preferences.
        settings = registerAndOpenSettings(next(main, 5000), "13900000011", 4); // another user, from the login screen
        assertEquals("5", serverUser(pref("userId")).get("vocationId").getAsString());
        assertEquals("医疗", text(settings, R.id.text_industry_category));
    }

    @Test
    public void a2_afterRegisterScanOrLaterToMain() {
        // The camera permission lets tv_scan start the capture screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String id = StubServer.addUser("13900000002", "pass123");
        // Stores the user in preferences as registration would, so ActivityScan can be opened
        // directly.
        prefs().edit().putString("userName", "13900000002").putString("password", "pass123").putString("userId", id).commit();
        Activity scan = open(ActivityScan.getCallingIntent(app));
        click(scan, R.id.tv_scan);
        // Only the started intent's class is checked. The capture screen is never built, so the
        // scan screen stays usable for tv_later_say.
        assertEquals("com.renroria.classring.presentation.view.component.zxing.CaptureActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next(click(scan, R.id.tv_later_say), 5000) instanceof MainActivity);
    }

    @Test
    public void a3_resetForgottenPassword() {
        String id = StubServer.addUser("13900000003", "old123");
        Activity findBack = next(click(startApp(), R.id.tv_forgot_password), 2000);
        assertTrue(findBack instanceof FindBackActivity);
        type(findBack, R.id.edit_email_find_back, "13900000003");
        click(findBack, R.id.tv_get_verification_code_find_back);
        // The code request is asynchronous, so the test polls until StubServer has generated a
        // code for this number.
        assertTrue(waitUntil(() -> StubServer.lastCode("13900000003") != null, 5000));
        type(findBack, R.id.edit_verification_code_find_back, StubServer.lastCode("13900000003"));
        // "new" is rejected with the findback_password_dialog toast, and the screen stays open for
        // the accepted "new456".
        type(findBack, R.id.edit_password_find_back, "new");
        click(findBack, R.id.tv_done_find_back);
        assertEquals(findBack.getString(R.string.findback_password_dialog), ShadowToast.getTextOfLatestToast());
        type(findBack, R.id.edit_password_find_back, "new456");
        ((TextView) findBack.findViewById(R.id.edit_password_find_back)).onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's done
        // Submitting from the keyboard's done action must close the screen just as the done button
        // would.
        assertTrue(waitUntil(findBack::isFinishing, 5000));
        assertEquals("new456", serverUser(id).get("password").getAsString());
    }

    @Test
    public void a4_readUserAgreement() {
        Activity agreement = next(click(startApp(), R.id.tv_hht_agreement), 2000);
        assertTrue(agreement instanceof XieYiWebViewActivity);
        // The agreement is a bundled asset page, and the WebView shadow records the URL it last
        // loaded.
        assertEquals("file:///android_asset/xieyi.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.xieyi_web_view)).getLastLoadedUrl());
    }

    // ---- A5-A15: from the Me tab ----

    @Test
    public void a5_meTabShowsUserData() {
        // Arguments are key/value pairs applied to the server record before the app starts.
        MeFragment me = openMe("office", "一中", "phone", "13711112222", "address", "杭州市西湖区");
        assertEquals(PHONE, text(me.getView(), R.id.tv_me_user_name));
        assertEquals("一中", text(me.getView(), R.id.tv_shop_name));
        assertEquals("13711112222", text(me.getView(), R.id.tv_shop_number));
        assertEquals("杭州市西湖区", text(me.getView(), R.id.tv_shop_address));
        // The update row's inner detail text must end with "V" and the app's version name.
        assertTrue(((TextView) me.getView().findViewById(R.id.tv_check_update).findViewById(R.id.detail))
                .getText().toString().endsWith("V" + VersionUtils.getVersionName(app)));
    }

    @Test
    public void a6_accountSettingsReturnItsValuesToMe() {
        MeFragment me = openMe("office", "一中");
        Activity settings = next(click(me.getView(), R.id.tv_account_setting), 2000);
        assertEquals("一中", text(settings, R.id.text_shop_name));
        // Only the office was set, so the phone line shows the text_user_data placeholder.
        assertEquals(settings.getString(R.string.text_user_data), text(settings, R.id.text_tel));
        Activity edit = next(click(settings, R.id.item_modify_tel), 2000);
        type(edit, R.id.edit_tel, "13711112222");
        click(edit, R.id.toolbar_done);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        // The new phone reaches the Me tab only if both results are handed back, first edit to
        // settings and then settings to main.
        returnResult(settings, edit);
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(main, settings);
        assertEquals("一中", text(me.getView(), R.id.tv_shop_name));
        assertEquals("13711112222", text(me.getView(), R.id.tv_shop_number));
        // No address was ever set, so the no_write_addr placeholder shows.
        assertEquals(settings.getString(R.string.no_write_addr), text(me.getView(), R.id.tv_shop_address));
    }

    @Test
    public void a7_changeShopName() {
        Activity settings = openSettings();
        Activity edit = next(click(settings, R.id.item_modify_shop_name), 2000);
        assertTrue(edit instanceof AccountShopNameActivity);
        // "一中 分校" is rejected with the mstch_shop_name toast, and the same screen accepts "二中"
        // afterwards.
        type(edit, R.id.edit_shop_name, "一中 分校");
        click(edit, R.id.toolbar_done);
        assertEquals(edit.getString(R.string.mstch_shop_name), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_shop_name, "二中");
        click(edit, R.id.toolbar_done);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        returnResult(settings, edit);
        assertEquals("二中", text(settings, R.id.text_shop_name));
        assertEquals("二中", serverUser(userId).get("office").getAsString());
    }

    @Test
    public void a8_changePhone() {
        Activity settings = openSettings();
        Activity edit = next(click(settings, R.id.item_modify_tel), 2000);
        assertTrue(edit instanceof AccountTelActivity);
        // This number is rejected with the match_telp toast before the valid one is typed into the
        // same field.
        type(edit, R.id.edit_tel, "2371111222");
        click(edit, R.id.toolbar_done);
        assertEquals(edit.getString(R.string.match_telp), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_tel, "13711112222");
        click(edit, R.id.toolbar_done);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        returnResult(settings, edit);
        assertEquals("13711112222", text(settings, R.id.text_tel));
        assertEquals("13711112222", serverUser(userId).get("phone").getAsString());
    }

    @Test
    public void a9_changeAddress() {
        Activity settings = openSettings();
        Activity edit = next(click(settings, R.id.item_modify_shop_addr), 2000);
        assertTrue(edit instanceof AccountAddrActivity);
        // This address is rejected with the match_addr2 toast, and "杭州市西湖区1号" is then accepted.
        type(edit, R.id.edit_account_addr, "西湖区 1号");
        click(edit, R.id.toolbar_done);
        assertEquals(edit.getString(R.string.match_addr2), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_account_addr, "杭州市西湖区1号");
        click(edit, R.id.toolbar_done);
        assertTrue(waitUntil(edit::isFinishing, 5000));
        returnResult(settings, edit);
        assertEquals("杭州市西湖区1号", text(settings, R.id.text_shop_addr));
        assertEquals("杭州市西湖区1号", serverUser(userId).get("address").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG decoding and encoding, as on a phone
    public void a10_changeAvatar() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity settings = openSettings();
        click(settings, R.id.item_modify_avatar);
        // The picker's intent is captured, and opening it only checks its class. Its result, the
        // picked path in the "select_result" list, is then delivered by hand.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertTrue(open(picker) instanceof MultiImageSelectorActivity);
        File picture = new File(app.getCacheDir(), "picked.jpg");
        // A 2000x1500 picture forces scaling, since the uploaded icon's longer side must end up at
        // most 640 pixels.
        Files.write(picture.toPath(), jpeg(2000, 1500));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Activity crop = next(settings, 2000);
        assertTrue(crop instanceof AccountIconActivity);
        click(crop, R.id.toolbar_done);
        assertTrue(waitUntil(crop::isFinishing, 5000));
        returnResult(settings, crop);
        String url = pref("icon_url");
        // The saved icon URL must point into the server's icon files. Its bytes are fetched and
        // decoded to measure them.
        assertTrue(url, url.startsWith("http://" + StubServer.HOST + "/apm-web/files/icon/"));
        BufferedImage icon = ImageIO.read(new ByteArrayInputStream(serverBytes(url)));
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), Math.max(icon.getWidth(), icon.getHeight()) <= 640);
    }

    @Test
    public void a11_sendFeedback() {
        MeFragment me = openMe();
        Activity feedback = next(click(me.getView(), R.id.tv_feedback), 2000);
        assertTrue(feedback instanceof FeedbackActivity);
        // The done button stays disabled while the content is empty.
        assertFalse("empty feedback can't be sent", feedback.findViewById(R.id.toolbar_done).isEnabled());
        type(feedback, R.id.feedback_content, "屏幕有时黑屏");
        type(feedback, R.id.feedback_contact, "13711112222");
        click(feedback, R.id.toolbar_done);
        assertTrue(waitUntil(feedback::isFinishing, 5000));
        // Reads the first entry of the server's feedback list as the submission just made.
        JsonObject sent = new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("屏幕有时黑屏", sent.get("content").getAsString());
        assertEquals("13711112222", sent.get("phone").getAsString());
        assertEquals(userId, sent.get("userId").getAsString());
    }

    @Test
    public void a12_updateAppDownloadsThenInstalls() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Seed 1 makes the 200,000 random bytes reproducible. They are compared byte for byte with
        // the saved file at the end.
        byte[] apk = new byte[200_000];
        new java.util.Random(1).nextBytes(apk);
        // Published as version 99.0. The update dialog then appears, and its positive button
        // starts DownloadService.
        StubServer.publishApk("99.0", apk);
        MeFragment me = openMe();
        click(me.getView(), R.id.tv_check_update);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The started service is only recorded, so the test builds it from the captured intent and
        // delivers one start command with start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // A one-element array lets the lambda store the intent it found for the checks below.
        assertTrue(waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent's data authority must be the app's package name.
        assertEquals("com.renroria.classring", install[0].getData().getAuthority());
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "HHT/HHT_DSS_Helper.apk");
        assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void a13_clearCache() throws Exception {
        // A 50,000-byte file makes the shown cache size change once it is cleared.
        Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[50_000]);
        MeFragment me = openMe();
        ComponentLayout cache = (ComponentLayout) me.getView().findViewById(R.id.tv_clear_cache);
        String before = cache.getDescription();
        click(cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The toast is the success text followed by the size shown before clearing.
        assertEquals(me.getString(R.string.me_cache_clear_succeed) + before, ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getCacheDir(), "old.bin").exists());
        assertFalse(before.equals(cache.getDescription()));
    }

    @Test
    public void a14_logOut() {
        MeFragment me = openMe();
        // Waits for a ping from this user, so the later null proves logout removed it.
        assertTrue(waitUntil(() -> StubServer.pingFrom(userId) != null, 5000));
        click(me.getView(), R.id.tv_log_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertTrue(next(main, 5000) instanceof LoginActivity);
        assertNull("the server forgot where the phone is", StubServer.pingFrom(userId));
        // Logout leaves the keys as empty strings; pref would return null for a missing key.
        assertEquals("", pref("password"));
        assertEquals("", pref("userId"));
    }

    @Test
    public void a15_aboutUs() {
        MeFragment me = openMe();
        Activity about = next(click(me.getView(), R.id.tv_about_us), 2000);
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(text(about, R.id.about_us_version).contains(VersionUtils.getVersionName(app)));
    }

    // ---- helpers ----

    /** A returning user (with the given server fields set through the server's own endpoints) on the Me tab. */
    private MeFragment openMe(String... fields) {
        userId = storedUser(PHONE, PASSWORD);
        // setOffice is sent every time, with an empty officeName unless the first pair is
        // "office", so "office" counts only in first position. With ("office","一中","phone","137…")
        // it sends 一中 URL-encoded and then setphone.
        serverGet("m/mobile/setOffice?officeName=" + (fields.length > 1 && fields[0].equals("office") ? enc(fields[1]) : "") + "&userId=" + userId);
        // i + 1 < length ignores a trailing key that has no value.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i].equals("phone")) {
                // The phone goes unencoded, so it must be URL-safe, such as digits.
                serverGet("m/mobile/setphone?phone=" + fields[i + 1] + "&userId=" + userId);
            } else if (fields[i].equals("address")) {
                serverGet("m/mobile/setAddress?address=" + enc(fields[i + 1]) + "&longitude=&latitude=&userId=" + userId);
            }
        }
        Activity start = startApp();
        assertTrue(start instanceof MainActivity);
        main = (MainActivity) start;
        click(main, R.id.tab_me);
        // Fragments are added with their simple class name as the tag.
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName());
        assertNotNull(me);
        return me;
    }

    /** Registers the number from this login screen, choosing the industry at the given position, then goes on to Me's account settings. */
    private Activity registerAndOpenSettings(Activity login, String phone, int industry) {
        Activity register = next(click(login, R.id.tv_register), 2000);
        // "1390000" is neither a valid phone nor an email, so the code button must stay disabled.
        type(register, R.id.edit_email_register, "1390000");
        type(register, R.id.edit_password, "pass123");
        assertFalse("a malformed phone number gets no code", register.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(register, R.id.edit_email_register, "li.ming@school-mail.cn");
        assertTrue("an email with a dot and a hyphen gets a code", register.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(register, R.id.edit_email_register, phone);
        click(register, R.id.tv_get_verification_code);
        // The code is generated on the server asynchronously, so the test polls for it before
        // typing it.
        assertTrue(waitUntil(() -> StubServer.lastCode(phone) != null, 5000));
        type(register, R.id.edit_verification_code, StubServer.lastCode(phone));
        Activity shop = next(click(register, R.id.tv_next), 5000);
        assertTrue(shop instanceof AccountShopDataActivity);
        assertEquals(phone, text(shop, R.id.edit_phone_number));
        // The address comes from the saved location prefs and may arrive late, hence the wait.
        assertTrue(waitUntil(() -> text(shop, R.id.edit_address).equals("北京市海淀区中关村1号"), 3000));
        type(shop, R.id.edit_shop_name, "实验小学");
        click(shop, R.id.toolbar_done);
        // Pressing done before an industry is chosen shows the choose_hang_ye toast and goes
        // nowhere.
        assertEquals(shop.getString(R.string.choose_hang_ye), ShadowToast.getTextOfLatestToast());
        click(shop, R.id.tv_hangye);
        chooseInList(industry);
        // The label shows hang_ye_list[industry], the entry clicked in the dialog.
        assertEquals(shop.getResources().getStringArray(R.array.hang_ye_list)[industry], text(shop, R.id.tv_hangye));
        Activity scan = next(click(shop, R.id.toolbar_done), 5000);
        assertTrue(scan instanceof ActivityScan);
        main = (MainActivity) next(click(scan, R.id.tv_later_say), 5000);
        click(main, R.id.tab_me);
        View me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName()).getView();
        Activity settings = next(click(me, R.id.tv_account_setting), 2000);
        assertTrue(settings instanceof AccountSettingActivity);
        return settings;
    }

    private Activity openSettings() {
        Activity settings = next(click(openMe("office", "一中").getView(), R.id.tv_account_setting), 2000);
        assertTrue(settings instanceof AccountSettingActivity);
        return settings;
    }

    /** Hands the result a finished activity set back to the activity that started it for a result. */
    private void returnResult(Activity caller, Activity finished) {
        // finished.getIntent() is the intent the caller started, which receiveResult matches to
        // the caller's pending request. The code and data are whatever the finished activity set.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // A condition that never holds makes waitUntil a 100 ms pause, so the app can act on the
        // result.
        waitUntil(() -> false, 100);
    }

    private void chooseInList(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((android.support.v7.app.AlertDialog) dialog).getListView();
        // The item view comes from the list's own adapter, and its id is the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitUntil(() -> false, 100);
    }

    private Activity click(Activity a, int id) {
        click(a.findViewById(id));
        return a;
    }

    private Activity click(View root, int id) {
        click(root.findViewById(id));
        // Returns the view's context as an Activity so the call chains into next(...). Views whose
        // context isn't an Activity fail the cast.
        return (Activity) root.getContext();
    }

    private void click(View v) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // the test here.
        assertTrue(v.performClick());
        waitUntil(() -> false, 50);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private String pref(String key) {
        // Null for an absent key, which lets tests tell an unset key from an empty one.
        return prefs().getString(key, null);
    }

    private static JsonObject serverUser(String id) {
        return new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonObject("users").getAsJsonObject(id);
    }

    private static String enc(String s) {
        try {
            // UTF-8 is a charset every Java platform must support, so the AssertionError is not
            // expected to happen.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] jpeg(int w, int h) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new BufferedImage is all black, so only the size of the picture matters.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
