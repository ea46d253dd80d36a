/*
 * Drives the app under Robolectric through its screen-management flows. Each test seeds a user and
 * screens on StubServer, starts the app or simulates a QR scan, taps views, and checks both the
 * widgets and the server's JSON record read through screen(). Navigation helpers chain: mainWith
 * seeds screens and waits for their cards, pageOf taps the first card, and settingsOf opens
 * settings from that page, each waiting for the next started activity. sendProgram calls the
 * server's HTTP endpoints directly and blocks until the screen reports the program as current, so
 * tests call it before the assertions that depend on it. Waiting mixes polling through waitUntil
 * with advancing the main looper through idle.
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
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.StartActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.activity.screens.ScreenNameModifyActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;
import com.renroria.classring.presentation.view.widget.layouts.ComponentLayout;
import com.renroria.classring.presentation.view.widget.views.CycleWheelView;
import com.renroria.classring.stubs.server.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

/**
 * Screens jobs S1-S15: from the app's start, through the screens a user taps, against the
 * stand-in server; then the inputs those screens refuse.
 */
public class ScreensJobsTest extends AppTestCase {

    /**
     * Set by mainWith to the id storedUser returns. s3 compares the new screen's owner against it
     * and s12 puts it in a request URL. Tests that never call mainWith leave it null; s1 uses a
     * local of the same name instead.
     */
    private String userId;

    /**
     * The screens tab keeps its fragment and cards in static fields: an earlier test's app must not lend them.
     */
    @Before
    public void freshScreensTab() {
        // Clearing the static fragment and card collection makes the newly started MainActivity
        // build its own fragment and list. Resetting position to 0 means every test starts from
        // the first card.
        ScreenFragment.screenFragment = null;
        ScreenFragment.mScreensCollection = null;
        ScreenFragment.position = 0;
    }

    // ------------------------------------------------------------------------------------------ jobs

    @Test
    public void s1_cardsShowStatusAndCurrentProgram() throws Exception {
        // The returned id becomes the owner of both screens. Only T1 gets a program, so the two
        // cards show the two different card states.
        String userId = storedUser("13800000001", "abc123");
        StubServer.addScreen(userId, "T1", "Room1");
        StubServer.addScreen(userId, "T2", "Room2");
        // The program is sent before the app starts, so the first list load already finds Morning
        // as T1's current program.
        sendProgram("T1", "Morning", 0);
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        RecyclerView cards = cards(main, 2);
        assertEquals("Room1", text(card(cards, 0), R.id.screen_name));
        assertEquals("Morning", text(card(cards, 0), R.id.play_content));
        assertEquals(main.getString(R.string.no_program), text(card(cards, 1), R.id.screen_text_null));
        // Passing id 0 makes text read the found view itself. Two screens give an index ending in
        // "/2".
        assertTrue(text(main.findViewById(R.id.screen_index), 0).endsWith("/2"));
    }

    @Test
    public void s2_pollingFollowsTheScreenState() throws Exception {
        Activity main = mainWith("T1", "Room1");
        RecyclerView cards = cards(main, 1);
        assertEquals(main.getString(R.string.no_program), text(card(cards, 0), R.id.screen_text_null));
        // no UDP push may refresh the card here: only the poll
        com.renroria.classring.presentation.presenter.ReFreshScreenPresenter.getInstance().removeView(0);
        sendProgram("T1", "Morning", 0);
        // Half a second of looper time passes with the card still reading no_program. This shows
        // that sending the program alone did not refresh the card.
        idle(500);
        assertEquals(main.getString(R.string.no_program), text(card(cards, 0), R.id.screen_text_null));
        // what the card timer runs every 5 s once the list is shown
        screenFragment(main).reStartFlush();
        // The card changes only after the poll, within 5000 ms of polling.
        assertTrue(waitUntil(() -> "Morning".equals(text(card(cards, 0), R.id.play_content)), 5000));
        assertEquals(View.VISIBLE, card(cards, 0).findViewById(R.id.screen_data_layout).getVisibility());
    }

    @Test
    public void s3_addScreenByScanningItsCode() throws Exception {
        // The QR text is JSON carrying teid, des and type. scan returns the activity started after
        // CaptureActivity, which is expected to be the naming page.
        Activity naming = scan(mainWith(), "{\"teid\":\"T9\",\"des\":\"hall display\",\"type\":\"1\"}");
        assertTrue(naming instanceof ActivityScreenName);
        ((EditText) naming.findViewById(R.id.edit_screen_name)).setText("Hall-1");
        naming.findViewById(R.id.toolbar_done).performClick();
        // Finishing the naming page starts MainActivity. nextStarted consumes that intent without
        // launching a second instance.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject t9 = screen("T9");
        // The name comes from the edit field, while des and type come straight from the scanned
        // JSON. The owner is the userId that mainWith stored.
        assertEquals("Hall-1", t9.get("name").getAsString());
        assertEquals("hall display", t9.get("des").getAsString());
        assertEquals("1", t9.get("type").getAsString());
        assertEquals(userId, t9.get("owner").getAsString());
    }

    @Test
    public void s4_screenPageWithTabsAndSettings() {
        Activity main = mainWith("T1", "Room1");
        // The version is published before the page opens, so the page's version check sees a newer
        // terminal version and shows the red dot.
        StubServer.publishTerminalVersion("2.0");
        Activity page = pageOf(main);
        assertEquals("Room1", text(page.findViewById(R.id.program_toolbar_title), 0));
        assertEquals(2, ((android.support.design.widget.TabLayout) page.findViewById(R.id.tablayout)).getTabCount());
        // a newer terminal version: red dot on the settings button, cleared when settings open
        assertTrue(waitUntil(() -> page.findViewById(R.id.red_tv).getVisibility() == View.VISIBLE, 5000));
        page.findViewById(R.id.program_img_setting).performClick();
        // getNextStartedActivity only consumes the intent, so the settings page is never launched
        // here. The test checks the teid extra it carries.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("T1", settings.getStringExtra("teid"));
        // The dot becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.red_tv).getVisibility());
    }

    @Test
    public void s5_programsOfAScreenWithThePlayingOneMarked() throws Exception {
        Activity main = mainWith("T1", "Room1");
        sendProgram("T1", "Morning", 0);
        sendProgram("T1", "Noon", 0);
        Activity page = pageOf(main);
        ListView list = (ListView) page.findViewById(R.id.pullToRefresh);
        // The adapter holds one item more than there are programs. The two programs sit at
        // positions 1 and 2, as the getItem calls below use.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
        ProgramListBeanModel first = (ProgramListBeanModel) list.getAdapter().getItem(1);
        ProgramListBeanModel second = (ProgramListBeanModel) list.getAdapter().getItem(2);
        assertEquals("Morning", first.getName());
        assertEquals(0, first.getCurrent());
        assertEquals("Noon", second.getName());
        // Noon was sent last and is the one playing, so only it has current 1.
        assertEquals(1, second.getCurrent());
    }

    @Test
    public void s6_deleteProgramsFromAScreen() throws Exception {
        Activity main = mainWith("T1", "Room1");
        sendProgram("T1", "Morning", 0);
        sendProgram("T1", "Noon", 0);
        Activity page = pageOf(main);
        ListView list = (ListView) page.findViewById(R.id.pullToRefresh);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
        // The long-click listener is called directly with position 1 and id 1, selecting Morning.
        // The one-second idle lets the selection mode settle before delete is tapped.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        idle(1000);
        page.findViewById(R.id.program_delete).performClick();
        // The delete confirmation is a PopupWindow, so it is fetched through the application
        // shadow rather than ShadowDialog.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.program_delete_sure).performClick();
        // The server drops Morning first. The adapter then shrinks to 2 and Noon moves up to
        // position 1.
        assertTrue(waitUntil(() -> screen("T1").getAsJsonArray("programs").size() == 1, 5000));
        idle(1000);
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 2, 5000));
        assertEquals("Noon", ((ProgramListBeanModel) list.getAdapter().getItem(1)).getName());
    }

    @Test
    public void s7_renameAScreen() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_name).performClick();
        // next waits up to 3000 ms for the rename page. The name Lab_2 contains an underscore,
        // which the rename page accepts.
        Activity modify = next(settings, 3000);
        assertTrue(modify instanceof ScreenNameModifyActivity);
        ((EditText) modify.findViewById(R.id.modify_screen_name)).setText("Lab_2");
        modify.findViewById(R.id.toolbar_done).performClick();
        // The page finishes only after the rename is done, so the server check that follows sees
        // the new name.
        assertTrue(waitUntil(modify::isFinishing, 5000));
        assertEquals("Lab_2", screen("T1").get("name").getAsString());
        // Robolectric does not deliver activity results on its own. The modify page's result
        // intent is handed to the settings page so that its name row updates.
        shadowOf(settings).receiveResult(modify.getIntent(), Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals("Lab_2", row(settings, R.id.screen_setting_name).getDescription());
    }

    @Test
    public void s8_switchTheOrientation() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        assertEquals(settings.getString(R.string.screen_horizontal), row(settings, R.id.screen_setting_percentage).getDescription());
        row(settings, R.id.screen_setting_percentage).performClick();
        idle(100);
        // The orientation row opens an AlertDialog list. Item 1 is the vertical choice, which must
        // be confirmed with the positive button.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(1);
        idle(100);
        positiveButton();
        assertTrue(waitUntil(() -> settings.getString(R.string.screen_vertical)
                .equals(row(settings, R.id.screen_setting_percentage).getDescription()), 5000));
        // The server stores the chosen orientation as ret "1", polled for up to 6000 ms.
        assertTrue(waitUntil(() -> "1".equals(screen("T1").get("ret").getAsString()), 6000));
    }

    @Test
    public void s9_timedOnAndOff() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_timing_shutdown).performClick();
        idle(500);
        // The time picker is a DialogFragment found under ScreenSettingActivity.TAG, and its view
        // holds the wheels.
        View dialog = pickerDialog(settings);
        ((CycleWheelView) dialog.findViewById(R.id.layout_timing_pv_hour)).setSelection(8);
        idle(500);
        dialog.findViewById(R.id.layout_time_picker_dialog_confirm).performClick();
        // timeWork goes from 1 to 2 once timed on and off is set. s9_endBeforeStartIsRefused
        // checks that it stays 1 when the input is refused.
        assertTrue(waitUntil(() -> screen("T1").get("timeWork").getAsInt() == 2, 5000));
        assertEquals("08:00", screen("T1").get("beginTime").getAsString());
        assertEquals("23:59", screen("T1").get("endTime").getAsString());
        assertTrue(waitUntil(() -> row(settings, R.id.screen_setting_timing_shutdown).switchView.isOn(), 3000));
        assertTrue(row(settings, R.id.screen_setting_timing_shutdown).getDetail().startsWith("08:00"));
    }

    @Test
    public void s10_pauseAndPlay() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        ComponentLayout play = row(settings, R.id.screen_setting_play);
        // Playback starts on. Each click toggles both the server's playing flag and the switch.
        assertTrue(play.switchView.isOn());
        play.performClick();
        assertTrue(waitUntil(() -> !screen("T1").get("playing").getAsBoolean(), 5000));
        assertTrue(waitUntil(() -> !play.switchView.isOn(), 3000));
        // Pausing shows the screen_play_guan toast.
        assertEquals(settings.getString(R.string.screen_play_guan), ShadowToast.getTextOfLatestToast());
        play.performClick();
        assertTrue(waitUntil(() -> screen("T1").get("playing").getAsBoolean() && play.switchView.isOn(), 5000));
    }

    @Test
    public void s11_updateTheTerminalSoftware() {
        Activity main = mainWith("T1", "Room1");
        // Version 2.1 is published before settings open, so the update row shows it as the
        // available version.
        StubServer.publishTerminalVersion("2.1");
        ScreenSettingActivity settings = settingsOf(main);
        assertEquals("2.1", row(settings, R.id.screen_setting_update).getDescription());
        row(settings, R.id.screen_setting_update).performClick();
        positiveButton();
        // the screen is busy updating, then runs the new version; it is not restarted instead
        assertTrue(waitUntil(() -> screen("T1").get("busyCode").getAsInt() == 3008, 5000));
        assertTrue(waitUntil(() -> "2.1".equals(screen("T1").get("version").getAsString()), 6000));
        // After the update, the row's description switches to the new_version_code text.
        assertTrue(waitUntil(() -> settings.getString(R.string.new_version_code)
                .equals(row(settings, R.id.screen_setting_update).getDescription()), 3000));
    }

    @Test
    public void s12_clearTheStorage() throws Exception {
        Activity main = mainWith("T1", "Room1");
        // A 30,000,000-byte picture goes into the program before settings open. The before value
        // is read afterwards, so it already reflects that program.
        sendProgram("T1", "Photos", 30000000);
        ScreenSettingActivity settings = settingsOf(main);
        String before = row(settings, R.id.screen_setting_format).getDescription();
        // Posting a notice gives clearing something visible on the server: the notice count drops
        // from 1 to 0.
        serverGet("m/mobile/sendMessage?teid=T1&userId=" + userId + "&content=hello&position=0");
        assertEquals(1, screen("T1").getAsJsonArray("notices").size());
        row(settings, R.id.screen_setting_format).performClick();
        positiveButton();
        assertTrue(waitUntil(() -> screen("T1").getAsJsonArray("notices").size() == 0, 5000));
        assertTrue(waitUntil(() -> settings.getString(R.string.screen_format_succeed).equals(ShadowToast.getTextOfLatestToast()), 3000));
        // the free space shown grows by the cleared program's 0.03 GB
        assertEquals(settings.getString(R.string.remaining_memory) + "7.97G", before);
        assertEquals(settings.getString(R.string.remaining_memory) + "8.00G", row(settings, R.id.screen_setting_format).getDescription());
    }

    @Test
    public void s13_shutItDown() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_shutdown).performClick();
        positiveButton();
        // Shutting down makes the server mark the screen offline.
        assertTrue(waitUntil(() -> !screen("T1").get("online").getAsBoolean(), 5000));
        assertTrue(waitUntil(() -> settings.getString(R.string.screen_shutdown_succeed).equals(ShadowToast.getTextOfLatestToast()), 3000));
        // a screen that is off cannot be renamed
        row(settings, R.id.screen_setting_name).performClick();
        assertEquals(settings.getString(R.string.screen_closed), ShadowToast.getTextOfLatestToast());
        // The refused rename starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void s14_restartIt() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_restart).performClick();
        positiveButton();
        // The restart overlay shows as soon as the user confirms, before the server reports the
        // screen busy.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.restart_layout).getVisibility());
        assertTrue(waitUntil(() -> screen("T1").get("busyCode").getAsInt() == 3006, 5000));
        assertTrue(waitUntil(() -> settings.getString(R.string.screen_restart_succeed).equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void s15_deleteTheScreen() {
        Activity main = mainWith("T1", "Room1");
        ScreenSettingActivity settings = settingsOf(main);
        row(settings, R.id.screen_setting_delete).performClick();
        positiveButton();
        // The server's state no longer contains the quoted teid once the screen is deleted.
        assertTrue(waitUntil(() -> !StubServer.state().contains("\"T1\""), 5000));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The toast joins the deleted screen's name with the success text.
        assertEquals("Room1" + settings.getString(R.string.screen_delete_succeed), ShadowToast.getTextOfLatestToast());
        // back on the (single) main page: the card is gone
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        assertTrue(waitUntil(() -> main.findViewById(R.id.rl_no_screen).getVisibility() == View.VISIBLE, 5000));
        // An empty list shows rl_no_screen and leaves no cards in the adapter.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.speedrecyclerview)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------------------------------ refused inputs, faults

    @Test
    public void s1_retryWhenTheListFails() {
        // Only the user is stored here, with no screens and no mainWith, because the list request
        // must fail.
        storedUser("13800000001", "abc123");
        open(new Intent(app, StartActivity.class));
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals. The start page may take up to 15000 ms to move on.
        assertTrue(waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 15000));
        // Resetting the server between the start page and MainActivity makes MainActivity's first
        // list request fail, which shows the retry layout.
        StubServer.reset(); // the server forgets the user before the list is asked for
        Activity main = open(started[0]);
        assertTrue(waitUntil(() -> main.findViewById(R.id.rl_retry).getVisibility() == View.VISIBLE, 5000));
        // The user is stored again and gets a new id, and the screen is owned by that id. The
        // retry then loads one card and hides the retry layout.
        String again = storedUser("13800000001", "abc123");
        StubServer.addScreen(again, "T1", "Room1");
        main.findViewById(R.id.rl_retry).performClick();
        cards(main, 1);
        assertEquals(View.GONE, main.findViewById(R.id.rl_retry).getVisibility());
    }

    @Test
    public void s3_scanOfAnotherCodeIsNotAScreen() throws Exception {
        // A plain URL is not screen JSON, so the scan does not lead past the capture page.
        Activity capture = scan(mainWith(), "https://example.org/menu");
        assertTrue(capture instanceof CaptureActivity);
        String notScreen = capture.getString(R.string.capture_not_screen_code);
        assertTrue(waitUntil(() -> notScreen.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Nothing is started and the capture page stays open, so the user can scan again.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(capture.isFinishing());
    }

    @Test
    public void s3_newNameWithSymbolsIsRefused() throws Exception {
        Activity naming = scan(mainWith(), "{\"teid\":\"T9\",\"des\":\"\",\"type\":\"1\"}");
        ((EditText) naming.findViewById(R.id.edit_screen_name)).setText("Hall #1!");
        naming.findViewById(R.id.toolbar_done).performClick();
        idle(500);
        assertEquals(naming.getString(R.string.add_screen_name), ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.state().contains("\"T9\""));
    }

    @Test
    public void s7_emptyNameIsRefused() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_name).performClick();
        Activity modify = next(settings, 3000);
        ((EditText) modify.findViewById(R.id.modify_screen_name)).setText("  ");
        modify.findViewById(R.id.toolbar_done).performClick();
        idle(500);
        assertEquals(modify.getString(R.string.add_screen_name), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals("Room1", screen("T1").get("name").getAsString());
    }

    @Test
    public void s9_endBeforeStartIsRefused() {
        ScreenSettingActivity settings = settingsOf(mainWith("T1", "Room1"));
        row(settings, R.id.screen_setting_timing_shutdown).performClick();
        idle(500);
        View dialog = pickerDialog(settings);
        // start 23:00, end 22:59
        ((CycleWheelView) dialog.findViewById(R.id.layout_timing_pv_hour)).setSelection(23);
        idle(500);
        // The picker's ViewPager holds the start time on page 0 and the end time on page 1. Each
        // page has its own hour wheel with the same id, so the end wheel is found inside pager
        // child 1.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) dialog.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        idle(500);
        View endPage = pager.getChildAt(1);
        ((CycleWheelView) endPage.findViewById(R.id.layout_timing_pv_hour)).setSelection(22);
        idle(500);
        dialog.findViewById(R.id.layout_time_picker_dialog_confirm).performClick();
        idle(500);
        // With the end before the start, the picker shows start_less_than_end and nothing is sent:
        // timeWork stays 1.
        assertEquals(settings.getString(R.string.start_less_than_end), ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen("T1").get("timeWork").getAsInt());
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** The app started by a returning user who owns the given screens (teid, name, teid, name ...). */
    private Activity mainWith(String... screens) {
        // Screens come as teid and name pairs, so an odd count would fail on screens[i + 1].
        userId = storedUser("13800000001", "abc123");
        for (int i = 0; i < screens.length; i += 2) {
            StubServer.addScreen(userId, screens[i], screens[i + 1]);
        }
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        // With no screens there is no card to wait for. cards would otherwise look for position
        // -1.
        if (screens.length > 0) {
            cards(main, screens.length / 2);
        }
        return main;
    }

    /** Taps the first card: the screen's page. */
    private Activity pageOf(Activity main) {
        // Only card 0 is tapped, so pages and settings always belong to the first screen.
        card(cards(main, 1), 0).findViewById(R.id.screen_item_layout_root).performClick();
        Activity page = next(main, 3000);
        assertTrue(page instanceof TestProgramListActivity);
        return page;
    }

    /** The first screen's page, then its settings, once they show the screen. */
    private ScreenSettingActivity settingsOf(Activity main) {
        Activity page = pageOf(main);
        page.findViewById(R.id.program_img_setting).performClick();
        ScreenSettingActivity settings = (ScreenSettingActivity) next(page, 3000);
        // A non-null description on the format row means the screen's details have arrived. s12
        // reads that row right after this returns.
        assertTrue(waitUntil(() -> row(settings, R.id.screen_setting_format).getDescription() != null, 5000));
        return settings;
    }

    /** The next activity the app starts (MainActivity is single: it is not opened twice). */
    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        // waitUntil's result is ignored here, and assertNotNull reports the timeout instead.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        assertNotNull(started[0]);
        return started[0];
    }

    private RecyclerView cards(Activity main, int count) {
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.speedrecyclerview);
        // The wait covers both the adapter count and a bound view holder for the last card, so
        // card() finds laid-out cards afterwards.
        assertTrue(waitUntil(() -> cards.getAdapter().getItemCount() == count && card(cards, count - 1) != null, 10000));
        return cards;
    }

    private View card(RecyclerView cards, int position) {
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        // Returns null when the position has no view holder yet.
        return holder == null ? null : holder.itemView;
    }

    /**
     * The fragment is looked up by its simple class name as the tag.
     */
    private static ScreenFragment screenFragment(Activity main) {
        return (ScreenFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ScreenFragment.class.getSimpleName());
    }

    private static ComponentLayout row(Activity settings, int id) {
        return (ComponentLayout) settings.findViewById(id);
    }

    private static String text(View parent, int id) {
        // An id of 0 means the parent itself is the TextView.
        View v = id == 0 ? parent : parent.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Confirms the latest SimpleDialog. */
    private void positiveButton() {
        // Idling before the click lets the dialog show, and idling after lets the click's work
        // run.
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_positive).performClick();
        idle(100);
    }

    private View pickerDialog(FragmentActivity settings) {
        DialogFragment picker = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(ScreenSettingActivity.TAG);
        assertNotNull(picker);
        return picker.getView();
    }

    private void idle(long millis) {
        // Runs the main looper's tasks that fall due within the given time. Unlike waitUntil, it
        // checks no condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen as the server holds it. */
    private static JsonObject screen(String teid) {
        // The server's whole state is parsed again on every call, so each read sees its latest
        // value. An unknown teid gives null.
        JsonObject screens = new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonObject("screens");
        return screens.getAsJsonObject(teid);
    }

    /** A program made in the editor (with a picture of that many bytes, if any) and sent to the screen, as the programs pages do; returns once the screen plays it. */
    private void sendProgram(String teid, String name, int pictureBytes) throws Exception {
        // The owner comes from the server record, so the screen must already exist.
        String owner = screen(teid).get("owner").getAsString();
        if (pictureBytes > 0) {
            // The upload uses the program name as groupId. The program made below names the same
            // group only when a picture was sent.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[pictureBytes])).build();
            new OkHttpClient().newCall(new Request.Builder().url("http://" + StubServer.HOST + "/apm-web/m/mobile/uploadImg?userId="
                    + owner + "&groupId=" + name + "&ed_id=1&index=0").post(body).build()).execute().close();
        }
        // The ad-area JSON is URL-encoded because it travels as a query parameter.
        JsonObject made = serverJson("m/mobile/uplaodAdarea?userId=" + owner + "&name=" + name + "&modelId=&groupId=" + (pictureBytes > 0 ? name : "") + "&adArea="
                + URLEncoder.encode("{\"ret\":\"0\",\"length\":\"15\"}", "UTF-8"));
        String programId = made.get("programId").getAsString();
        // errorCode 0 means the server accepted the send.
        assertEquals(0, serverJson("m/mobile/sendProgram?programId=" + programId + "&teid=" + teid + "&userId=" + owner)
                .get("errorCode").getAsInt());
        // This polls on the wall clock with real sleeps, not looper time, for up to 8000 ms. The
        // assertion below fails if the screen never reports the program as current.
        long end = System.currentTimeMillis() + 8000;
        while (!programId.equals(screen(teid).get("current").getAsString()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(programId, screen(teid).get("current").getAsString());
    }

    /** Taps "add screen" with the camera before a QR code of this text; returns the page the scan leads to. */
    private Activity scan(Activity main, String text) throws Exception {
        // The QR text is set up first and the camera permission granted before the tap, so the
        // capture page reads the code as it opens.
        cameraSeesQr(text);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.img_right).performClick();
        Activity capture = next(main, 3000);
        assertTrue(capture instanceof CaptureActivity);
        // Waits up to 5000 ms for whatever the capture page starts after reading the code.
        return next(capture, 5000);
    }
}
