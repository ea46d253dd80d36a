/*
 * Drives the app from its launcher activity through sending notices and through the class circle,
 * then checks both what the screens show and what the stub server recorded in its state JSON.
 * main() must run first in each test: it stores a logged-in teacher, adds the requested screens
 * and starts the app, and everything else relies on the user and screens it creates. Data made "on
 * another phone" is seeded over plain HTTP. Whenever the app starts an activity for a result, the
 * tests open that activity themselves and hand its result back with receiveResult.
 * ScreenFragment's static fields are cleared before each test, and the main activity is destroyed
 * after it.
 */
package com.renroria.classring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.view.activity.ImageFullPreviewActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.circleofclass.ClassCircleHeplActivity;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.programs.NewsTextActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.activity.screens.AddNewsActivity;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.renroria.classring.presentation.view.component.selector.MultiImageSelectorActivity;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.dialog.ReleaseNewsResultDialog;
import com.renroria.classring.presentation.view.dialog.ReleaseResultDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.fragment.programs.ProgramNewsItemFragment;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;
import com.renroria.classring.presentation.view.widget.recyclview.circleclassrv.CircleClassRecyclerAdapter;
import com.renroria.classring.stubs.server.StubServer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Notices (N1-N4) and class circle (C1-C9), each from the app's start against the stand-in server.
 */
public class NewsCircleJobsTest extends AppTestCase {

    private ActivityController<? extends Activity> mainController;

    @Before
    public void freshTabs() {
        // These statics outlive a single test in the same JVM. Resetting them makes each test's
        // tabs start as they would on a fresh launch.
        ScreenFragment.screenFragment = null;
        ScreenFragment.mScreensCollection = null;
        ScreenFragment.position = 0;
    }

    /** Closes the app as Android would (its tabs, their shared fragments and its timer go with it). */
    @After
    public void closeApp() {
        // Still null when a test failed before main() returned, since main() only sets it once
        // startApp has reached MainActivity.
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    private static JsonObject state() {
        // Parses a fresh snapshot on every call, so a waitUntil condition that calls this sees the
        // server's latest state on each poll.
        return new JsonParser().parse(StubServer.state()).getAsJsonObject();
    }

    private static JsonObject screen(String teid) {
        // The object for one terminal id under "screens", holding fields such as name, owner and
        // the notices array.
        return state().getAsJsonObject("screens").getAsJsonObject(teid);
    }

    private MainActivity main(String... screens) {
        // Adds screens in argument order and names them "Class 1", "Class 2" and so on, so
        // main("T1", "T2") makes T1 "Class 1" and T2 "Class 2". These are the names the result
        // dialogs list. Called with no ids, the user has no screen, which is how n3 and c6 reach
        // the bind-screen dialog.
        String userId = storedUser("teacher", "secret1");
        for (int i = 0; i < screens.length; i++) {
            StubServer.addScreen(userId, screens[i], "Class " + (i + 1));
        }
        Activity a = startApp();
        // Landing on MainActivity rather than the login screen shows that the stored credentials
        // were accepted.
        assertTrue(a instanceof MainActivity);
        // Captured now, before any later open() replaces controller with another activity.
        mainController = controller;
        return (MainActivity) a;
    }

    private View tab(AppCompatActivity a, int tabId, String fragmentTag) {
        // The wait's result is not asserted here; the lookup after it gets the fragment only if it
        // appeared within 3 s.
        press(a.findViewById(tabId));
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(fragmentTag) != null
                && a.getSupportFragmentManager().findFragmentByTag(fragmentTag).getView() != null, 3000);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return f.getView();
    }

    /** Waits for the activity {@code from} starts for a result (the app may first wait for the server); returns its intent. */
    private Intent started(Activity from, Class<? extends Activity> type) {
        assertTrue(type.getSimpleName(), waitUntil(() -> {
            // Peeks instead of taking, so polling consumes nothing while the app is still waiting
            // on the server. Only a record for the wanted class ends the wait.
            ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
            return next != null && next.intent.getComponent().getClassName().equals(type.getName());
        }, 10000));
        // Takes the record off the queue, so a later started() call on the same activity sees the
        // request that follows.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Ticks every selectable screen in the picker and taps done; returns the picker's result. */
    private Intent pickAll(Activity picker) {
        assertTrue(picker.getClass().getName(), picker instanceof NewScreenSelectedActivity);
        View all = picker.findViewById(R.id.new_screen_selected_all);
        // Non-empty count text together with a hidden progress overlay means the screen list has
        // loaded, so select-all acts on the full list.
        assertTrue(waitUntil(() -> ((TextView) picker.findViewById(R.id.new_screen_selected_count)).getText().length() > 0
                && picker.findViewById(R.id.rl_progress).getVisibility() != View.VISIBLE, 5000));
        press(all);
        press(picker.findViewById(R.id.toolbar_done));
        assertTrue(picker.isFinishing());
        // The picker ends itself with RESULT_OK. Its result intent is returned so the caller can
        // pass it back with receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    private static TextView dialogText(int id) {
        // Reads from the most recent dialog only. Callers first wait until that dialog has the
        // expected type.
        Dialog d = ShadowDialog.getLatestDialog();
        return (TextView) d.findViewById(id);
    }

    @Test
    public void n1_sendNoticeFromNewsTabToChosenScreens() throws Exception {
        MainActivity main = main("T1", "T2");
        View news = tab(main, R.id.tab_news, "NewsFragment");
        View done = news.findViewById(R.id.toolbar_done);
        assertFalse(done.isEnabled()); // an empty notice cannot be sent
        ((EditText) news.findViewById(R.id.news_et)).setText("Sports day, 9 am");
        assertTrue(done.isEnabled());
        // Chooses the centre position option, which the server records below as position 1.
        press(news.findViewById(R.id.tv_center_roll_layout));
        press(done);

        Activity picker = next(main, 5000);
        assertTrue(picker instanceof NewScreenSelectedActivity);
        Intent result = pickAll(picker);
        serverGet("m/mobile/restartScreen?teid=T2&userId=" + userId()); // T2 restarts meanwhile: its notice fails
        // started() both checks that main asked for the picker and gives the exact request intent
        // that receiveResult must match.
        shadowOf(main).receiveResult(started(main, NewScreenSelectedActivity.class), Activity.RESULT_OK, result);

        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseNewsResultDialog, 5000));
        // One dialog list for screens that took the notice and one for those that failed, each
        // name ending in a period.
        assertEquals("Class 1.", dialogText(R.id.tv_success_screen_list).getText().toString());
        assertEquals("Class 2.", dialogText(R.id.tv_fail_screen_list).getText().toString());
        JsonObject notice = screen("T1").getAsJsonArray("notices").get(0).getAsJsonObject();
        // The server stores the text form-encoded: spaces become + and the comma becomes %2C, so
        // "Sports day, 9 am" is stored as "Sports+day%2C+9+am".
        assertEquals("Sports+day%2C+9+am", notice.get("content").getAsString());
        assertEquals(1, notice.get("position").getAsInt());
        // T2 was restarted before the send, so nothing was stored for it.
        assertEquals(0, screen("T2").getAsJsonArray("notices").size());
    }

    @Test
    public void n2_sendNoticeToOneScreenFromItsPage() throws Exception {
        MainActivity main = main("T1", "T2");
        // Card 1 is T2's page. The results below show T2 as this page's screen.
        Activity page = newsPageOf(main, 1);
        press(page.findViewById(R.id.program_add_layout));
        Activity add = next(page, 3000);
        assertTrue(add instanceof AddNewsActivity);
        View news = ((AddNewsActivity) add).getSupportFragmentManager().findFragmentById(R.id.linear_add_news_fragment).getView();
        // Hosted in AddNewsActivity, the notice form shows a back button.
        assertEquals(View.VISIBLE, news.findViewById(R.id.img_back).getVisibility());
        ((EditText) news.findViewById(R.id.news_et)).setText("Bring your PE kit");
        // The bottom position option, stored below as position 2.
        press(news.findViewById(R.id.tv_bottom_roll_layout));
        press(news.findViewById(R.id.toolbar_done));

        // This time the picker is requested by the add activity, so the result must go back to it
        // and not to main.
        Intent request = started(add, NewScreenSelectedActivity.class);
        Activity picker = open(request);
        // A count equal to the string for 1 means the page's own screen is already ticked before
        // the user does anything.
        assertTrue(waitUntil(() -> ((TextView) picker.findViewById(R.id.new_screen_selected_count)).getText().toString()
                .equals(picker.getString(R.string.new_screen_selected_count, 1)), 5000));
        // this page's screen comes ticked; the user adds the other one, which restarts meanwhile
        Intent picked = pickAll(picker);
        // T1, the screen the user added, restarts before the send and so lands in the fail list.
        serverGet("m/mobile/restartScreen?teid=T1&userId=" + userId());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, picked);

        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseNewsResultDialog, 5000));
        assertEquals("Class 2.", dialogText(R.id.tv_success_screen_list).getText().toString());
        assertEquals("Class 1.", dialogText(R.id.tv_fail_screen_list).getText().toString());
        assertEquals(0, screen("T1").getAsJsonArray("notices").size());
        JsonObject notice = screen("T2").getAsJsonArray("notices").get(0).getAsJsonObject();
        // "Bring your PE kit" has only spaces to encode, giving "Bring+your+PE+kit".
        assertEquals("Bring+your+PE+kit", notice.get("content").getAsString());
        assertEquals(2, notice.get("position").getAsInt());
    }

    @Test
    public void n3_bindFirstScreenWhileSendingNotice() throws Exception {
        MainActivity main = main();
        View news = tab(main, R.id.tab_news, "NewsFragment");
        ((EditText) news.findViewById(R.id.news_et)).setText("Welcome");
        press(news.findViewById(R.id.toolbar_done));
        // With no screens bound, pressing done offers a dialog to bind one instead of opening the
        // picker.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog, 5000));
        cameraSeesQr("{\"teid\":\"T7\",\"des\":\"hall\",\"type\":\"1\"}");
        // Granted before the tap, so the app finds the camera permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        Intent scan = started(main, CaptureActivity.class);
        Activity capture = open(scan);
        assertTrue(capture instanceof CaptureActivity);
        // The capture activity finishes itself once it has decoded the QR frame.
        assertTrue(waitUntil(capture::isFinishing, 10000));
        // Binding takes three steps, each a separate for-result request on main: scan, name, then
        // pick screens.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        Intent naming = started(main, ActivityScreenName.class);
        Activity name = open(naming);
        ((EditText) name.findViewById(R.id.edit_screen_name)).setText("Hall");
        press(name.findViewById(R.id.toolbar_done));
        assertTrue(waitUntil(name::isFinishing, 5000));
        // The name has reached the server before main receives the naming result.
        assertEquals("Hall", screen("T7").get("name").getAsString());
        shadowOf(main).receiveResult(naming, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        Intent select = started(main, NewScreenSelectedActivity.class);
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, pickAll(open(select)));
        assertTrue(waitUntil(() -> screen("T7").getAsJsonArray("notices").size() == 1, 5000));
        // "Welcome" has no characters that form encoding changes, so it is stored exactly as
        // typed.
        assertEquals("Welcome", screen("T7").getAsJsonArray("notices").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void n4_listReadAndDeleteNoticesOfAScreen() throws Exception {
        MainActivity main = main("T1");
        // The owner recorded for T1 is the logged-in user's id, the same value userId() reads.
        String userId = state().getAsJsonObject("screens").getAsJsonObject("T1").get("owner").getAsString();
        for (String text : new String[]{"First notice", "Second", "Third"}) {
            serverGet("m/mobile/sendMessage?teid=T1&position=0&userId=" + userId + "&content="
                    + URLEncoder.encode(URLEncoder.encode(text, "UTF-8"), "UTF-8"));
        }
        Activity page = newsPageOf(main, 0);
        ListView notices = null;
        // Keeps the view of the last ProgramNewsItemFragment found; other fragments leave the
        // earlier value in place.
        for (Fragment f : ((AppCompatActivity) page).getSupportFragmentManager().getFragments()) {
            notices = f instanceof ProgramNewsItemFragment ? (ListView) f.getView().findViewById(R.id.pullToRefresh) : notices;
        }
        ListView list = notices;
        // Four rows for three notices: the list has one extra row, and position 1 holds the first
        // notice sent.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, 5000));
        // getView with a null convertView builds a fresh row, so the text can be read even if the
        // row is not laid out.
        assertEquals("First notice", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.activity_screen_list_item_title)).getText().toString());

        // Tapping a notice opens its full text along with the screen's name as the title.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity text = next(page, 3000);
        assertTrue(text instanceof NewsTextActivity);
        assertEquals("First notice", ((TextView) text.findViewById(R.id.news_text_content)).getText().toString());
        assertEquals("Class 1", ((TextView) text.findViewById(R.id.toolbar_title)).getText().toString());

        // A long press starts selection mode with row 1 ticked. The tap on row 3 then ticks
        // "Third" as well, so two of the three notices are deleted.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        idle(1000);
        list.performItemClick(list.getChildAt(3), 3, 3);
        press(page.findViewById(R.id.program_delete));
        // The delete confirmation is a popup window, not a dialog, so it is found through the
        // application shadow.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        press(popup.getContentView().findViewById(R.id.program_delete_sure));
        assertTrue(waitUntil(() -> {
            idle(100); // the deletes go out 500 ms apart
            return screen("T1").getAsJsonArray("notices").size() == 1;
        }, 5000));
        // Only the unticked "Second" remains; it is decoded once because the server stores it
        // encoded.
        assertEquals("Second", URLDecoder.decode(screen("T1").getAsJsonArray("notices").get(0).getAsJsonObject().get("content").getAsString(), "UTF-8"));
        idle(1000);
        // Two rows: the remaining notice plus the extra row.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 2, 5000));
    }

    @Test
    public void c1_browsePostsRefreshAndNextPage() throws Exception {
        MainActivity main = main();
        // Read after main(), so the app's login has already stored the id.
        String userId = userId();
        for (int i = 1; i <= 20; i++) {
            seedPost(userId, "Post " + i);
        }
        // Seeded last, so it is the newest post and appears first. It is the only post with
        // pictures.
        seedPost(userId, "Post 21", picture(300, 200), picture(200, 300), picture(240, 240));
        View circle = tab(main, R.id.tab_circeclass, "CircleClassFragment");
        RecyclerView rv = (RecyclerView) circle.findViewById(R.id.circleclass_rv);
        // Twenty posts make the first page. Adapter position 1 shows posts(rv).get(0), because
        // position 0 belongs to the header-and-footer wrapper.
        assertTrue(waitUntil(() -> posts(rv).size() == 20 && rv.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals("Post 21", posts(rv).get(0).getContent()); // newest first
        View first = rv.findViewHolderForAdapterPosition(1).itemView; // 3 pictures: the 3x3 grid
        for (int cell : new int[] {R.id.images_rv_91, R.id.images_rv_92, R.id.images_rv_93}) {
            ImageView iv = (ImageView) first.findViewById(cell);
            assertTrue(waitUntil(() -> shownBitmap(iv) != null, 10000));
            // At the xhdpi density set in AppTestCase's @Config (2 px per dp), an 80dp cell is 160
            // px wide, whatever each picture's own size.
            assertEquals(160, shownBitmap(iv).getWidth()); // cropped to the 80dp cell
        }

        // Scrolling to the last adapter item leads to the second page, which holds one post.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(waitUntil(() -> {
            // Runs the queued scroll frames on each poll, since the scroll only advances when the
            // looper runs.
            idle(100);
            return posts(rv).size() == 21;
        }, 8000));
        // Oldest last: index 20 is the first post seeded.
        assertEquals("Post 1", posts(rv).get(20).getContent());

        seedPost(userId, "Post 22"); // written meanwhile on another phone; a double tap on the title reloads
        press(circle.findViewById(R.id.incloud_circleofclass_toolbar));
        press(circle.findViewById(R.id.incloud_circleofclass_toolbar));
        // The reload starts again from page one: 20 of the 22 posts, with "Post 22" on top.
        assertTrue(waitUntil(() -> posts(rv).size() == 20 && "Post 22".equals(posts(rv).get(0).getContent()), 5000));
    }

    @Test
    public void c2_deleteAPost() throws Exception {
        MainActivity main = main();
        String keep = seedPost(userId(), "Keep me");
        String gone = seedPost(userId(), "Delete me");
        View circle = tab(main, R.id.tab_circeclass, "CircleClassFragment");
        RecyclerView rv = (RecyclerView) circle.findViewById(R.id.circleclass_rv);
        assertTrue(waitUntil(() -> posts(rv).size() == 2 && rv.findViewHolderForAdapterPosition(1) != null, 5000));
        // Position 1 is the newest post, "Delete me". Its delete asks for confirmation before
        // anything is sent.
        press(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_tv));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertTrue(waitUntil(() -> posts(rv).size() == 1, 5000));
        assertEquals(keep, posts(rv).get(0).getClassCircleProgramId());
        // Checks the server too, not just the list: the deleted post's id is gone from "posts".
        assertFalse(state().getAsJsonObject("posts").has(gone));
    }

    @Test
    public void c3_viewAPostsPicturesFullScreen() throws Exception {
        MainActivity main = main();
        seedPost(userId(), "Trip", picture(300, 200), picture(200, 300));
        View circle = tab(main, R.id.tab_circeclass, "CircleClassFragment");
        RecyclerView rv = (RecyclerView) circle.findViewById(R.id.circleclass_rv);
        assertTrue(waitUntil(() -> posts(rv).size() == 1 && rv.findViewHolderForAdapterPosition(1) != null, 5000));
        // With two pictures the post uses the layout whose second cell is images_rv_42, so the
        // preview opens at the second image.
        press(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.images_rv_42));
        Activity preview = next(main, 3000);
        assertTrue(preview instanceof ImageFullPreviewActivity);
        // The footer reads index and count, 1-based: "2/2".
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.footer)).getText().toString());
        JsonObject second = state().getAsJsonObject("posts").entrySet().iterator().next().getValue().getAsJsonObject()
                .getAsJsonArray("materials").get(1).getAsJsonObject();
        // The only post is the one seeded here. The preview's second URL ends with the path the
        // server stored for that post's second material.
        assertTrue(preview.getIntent().getStringArrayListExtra("IMAGE_MODELS").get(1).endsWith(second.get("path").getAsString()));
    }

    @Test
    public void c4_classCircleHelpPage() {
        MainActivity main = main();
        View circle = tab(main, R.id.tab_circeclass, "CircleClassFragment");
        // The toolbar's right image opens the class-circle help page.
        press(circle.findViewById(R.id.img_right));
        Activity help = next(main, 3000);
        assertTrue(help instanceof ClassCircleHeplActivity);
        assertEquals(help.getString(R.string.class_circle_help_title), ((TextView) help.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void c5_composeAndPublishPostToScreens() throws Exception {
        MainActivity main = main("T1", "T2");
        Activity editor = editor(main);
        View release = editor.findViewById(R.id.toolbar_btn);
        ((EditText) editor.findViewById(R.id.et_circleclass)).setText("Our class trip");
        assertFalse(release.isEnabled()); // no picture yet: nothing to publish
        // Large enough that the app recompresses it before uploading; the 320x240 one is sent as
        // it is.
        File big = picture(2400, 3600);
        File small = picture(320, 240);
        // Release only becomes enabled once pictures are present.
        addPictures(editor, big, small);
        assertTrue(release.isEnabled());
        press(release);
        Intent select = started(editor, NewScreenSelectedActivity.class);
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, pickAll(open(select)));

        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 15000));
        // For posts, the success list joins screen names with ";" and has no trailing period.
        assertEquals("Class 1;Class 2", dialogText(R.id.tv_success_screen_list).getText().toString());
        JsonObject post = state().getAsJsonObject("posts").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("Our class trip", post.get("content").getAsString());
        JsonArray materials = post.getAsJsonArray("materials");
        assertEquals(2, materials.size());
        // Materials may be stored in either order, so the one with sort 0 (the first picture
        // added, the big one) is picked by its sort field.
        JsonObject first = materials.get(0).getAsJsonObject().get("sort").getAsInt() == 0
                ? materials.get(0).getAsJsonObject() : materials.get(1).getAsJsonObject();
        assertEquals("0.jpg", first.get("name").getAsString()); // the big one was recompressed
        assertTrue(Integer.parseInt(first.get("size").getAsString()) > 0);
        JsonObject publish = state().getAsJsonObject("publishes").entrySet().iterator().next().getValue().getAsJsonObject();
        // A single publish record covers both chosen screens, one term each.
        assertEquals(2, publish.getAsJsonArray("terms").size());
        assertTrue(publish.get("name").getAsString().startsWith("BJQA"));

        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        // Closing the result dialog finishes the editor with RESULT_OK.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void c5_aPictureThatCannotBeCompressedIsReported() throws Exception {
        MainActivity main = main("T1");
        Activity editor = editor(main);
        addPictures(editor, picture(2400, 3600));
        // A plain file is placed at the path the compressed copy needs, before publishing starts,
        // so compressing the big picture fails.
        assertTrue(new File(editor.getFilesDir(), "compress_biamap_cach").createNewFile()); // no room for the copy
        press(editor.findViewById(R.id.toolbar_btn));
        Intent select = started(editor, NewScreenSelectedActivity.class);
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, pickAll(open(select)));
        String failed = editor.getString(R.string.compress_bitmap_fail_str);
        // The failure is reported as a toast; the wait covers the compress attempt running off the
        // main thread.
        assertTrue(waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, state().getAsJsonObject("posts").size()); // nothing was sent
    }

    @Test
    public void c6_bindScreenWhenPublishingWithNone() throws Exception {
        // No screens, so publishing first asks to bind one, as in n3, but every request and result
        // goes through the editor instead of main.
        MainActivity main = main();
        Activity editor = editor(main);
        addPictures(editor, picture(320, 240));
        press(editor.findViewById(R.id.toolbar_btn));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog, 5000));
        cameraSeesQr("{\"teid\":\"T8\",\"des\":\"lab\",\"type\":\"1\"}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        Intent scan = started(editor, CaptureActivity.class);
        Activity capture = open(scan);
        assertTrue(waitUntil(capture::isFinishing, 10000));
        shadowOf(editor).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Intent naming = started(editor, ActivityScreenName.class);
        Activity name = open(naming);
        ((EditText) name.findViewById(R.id.edit_screen_name)).setText("Lab");
        press(name.findViewById(R.id.toolbar_done));
        assertTrue(waitUntil(name::isFinishing, 5000));
        assertEquals("Lab", screen("T8").get("name").getAsString());
        shadowOf(editor).receiveResult(naming, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        Intent select = started(editor, NewScreenSelectedActivity.class);
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, pickAll(open(select)));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 15000));
        // The newly bound screen is the only one, so the success list holds just its name.
        assertEquals("Lab", dialogText(R.id.tv_success_screen_list).getText().toString());
    }

    @Test
    public void c7_progressOfThePostJustPublished() throws Exception {
        MainActivity main = main("T1");
        Activity editor = editor(main);
        addPictures(editor, picture(320, 240));
        press(editor.findViewById(R.id.toolbar_btn));
        Intent select = started(editor, NewScreenSelectedActivity.class);
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, pickAll(open(select)));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 15000));
        // From the result dialog, the user opens the progress of the publish just made.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_data));

        // Opened from a request made by the editor, not main.
        Activity status = open(started(editor, SendStatusActivity2.class));
        assertTrue(status instanceof SendStatusActivity2);
        ListView list = (ListView) status.findViewById(R.id.pullToRefresh);
        // One row: only this publish exists.
        assertEquals(1, list.getAdapter().getCount());
        // the server moves the terminal on each second; the page polls it while it is unfinished
        assertTrue(waitUntil(() -> {
            idle(500);
            // Each poll advances the looper's clock by half a second so the page's polling timer
            // fires. The wait ends once the first terminal's type reaches 1.
            return terminal(list, 0).getOrderResultType() == 1;
        }, 15000));
        assertEquals(100, terminal(list, 0).getOrderResult());
        View row = list.getAdapter().getView(0, null, list);
        // Inside the record's row, the first terminal row shows its success label.
        assertEquals(View.VISIBLE, ((ListView) row.findViewById(R.id.status_listv)).getAdapter()
                .getView(0, null, list).findViewById(R.id.send_success_tv).getVisibility());
    }

    @Test
    public void c8_resendToATerminalAndDeletePublishRecords() throws Exception {
        MainActivity main = main("T1", "T2");
        String userId = userId();
        // Terms are stored in the order the ids were given, so index 1 is T2.
        String pub = seedPublish(userId, "T1,T2");
        // With T2 deleted, its term ends with orderResultType 0, which is the state in which the
        // page offers a resend.
        serverGet("m/mobile/deleteScreen?userId=" + userId + "&teid=T2"); // T2 goes away: its send fails
        assertTrue(waitUntil(() -> term(pub, 1).get("orderResultType").getAsInt() == 0, 5000));
        // Added back, so the resend below has a screen to reach.
        StubServer.addScreen(userId, "T2", "Class 2"); // and is back

        Activity status = allRecords(main);
        ListView list = (ListView) status.findViewById(R.id.pullToRefresh);
        // One publish record showing two terminal rows.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 1 && terminals(list).getChildCount() == 2, 5000));
        View t2 = terminals(list).getChildAt(1);
        assertEquals(View.VISIBLE, t2.findViewById(R.id.resend_tv).getVisibility());
        press(t2.findViewById(R.id.resend_tv));
        // The success toast comes after the server's reply. The server then shows T2's term as no
        // longer 0.
        assertTrue(waitUntil(() -> status.getString(R.string.resnd_success_str).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(term(pub, 1).get("orderResultType").getAsInt() != 0);

        assertTrue(terminals(list).getChildAt(0).performLongClick()); // delete mode, T1 ticked
        idle(100);
        // The delete button is only enabled once at least one terminal is ticked.
        assertTrue(status.findViewById(R.id.program_delete).isEnabled());
        press(status.findViewById(R.id.program_delete));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The delete removes only the ticked T1 term from the server's record.
        assertTrue(waitUntil(() -> state().getAsJsonObject("publishes").getAsJsonObject(pub).getAsJsonArray("terms").size() == 1, 5000));
        assertEquals("T2", term(pub, 0).get("terminalId").getAsString());
        // The page then drops the deleted terminal row from view.
        assertTrue(waitUntil(() -> terminals(list).getChildCount() == 1, 5000));
    }

    @Test
    public void c9_allPublishRecordsPaged() throws Exception {
        MainActivity main = main("T1");
        // 21 records: one more than the first page holds.
        for (int i = 0; i < 21; i++) {
            seedPublish(userId(), "T1");
        }
        Activity status = allRecords(main);
        ListView list = (ListView) status.findViewById(R.id.pullToRefresh);
        // The first page shows 20.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 20, 5000));
        // Up to 15 swipes. Each waits only 500 ms, because a swipe may not reach the bottom or
        // trigger the load.
        for (int i = 0; i < 15 && list.getAdapter().getCount() < 21; i++) {
            swipeUp(list); // the next page is asked for when a swipe stops at the bottom
            waitUntil(() -> list.getAdapter().getCount() >= 21, 500);
        }
        // Header and footer rows are subtracted, so exactly the 21 records are counted.
        assertEquals(21, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** Taps a screen's card, then the notices tab of its page. */
    private Activity newsPageOf(MainActivity main, int card) {
        // The main screen's list of screen cards, one per bound screen in the order added.
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.speedrecyclerview);
        assertTrue(waitUntil(() -> cards.findViewHolderForAdapterPosition(card) != null, 10000));
        press(cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.screen_item_layout_root));
        Activity page = next(main, 3000);
        assertTrue(page instanceof TestProgramListActivity);
        ((TabLayout) page.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle(1000);
        View pager = page.findViewById(R.id.program_viewpager);
        pager.computeScroll(); // the frames that end the pager's scroll
        pager.computeScroll();
        idle(100);
        // The add button reading news_add and the program store being hidden confirm the notices
        // page is the one showing.
        assertEquals(page.getString(R.string.news_add), ((TextView) page.findViewById(R.id.program_add)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.program_store).getVisibility());
        return page;
    }

    /** The Me tab's "send status" page: all class-circle publish records. */
    private Activity allRecords(MainActivity main) {
        View me = tab(main, R.id.tab_me, "MeFragment");
        press(me.findViewById(R.id.send_status));
        Activity status = next(main, 3000);
        assertTrue(status instanceof SendStatusActivity2);
        return status;
    }

    /** The terminal rows of the first publish record shown. */
    private static ViewGroup terminals(ListView list) {
        // The first visible row's nested list of terminal rows. A row must already be laid out for
        // getChildAt(0) to return it.
        return (ViewGroup) list.getChildAt(0).findViewById(R.id.status_listv);
    }

    private static JsonObject term(String publishId, int i) {
        // Terms are read from the server state at index i, in the order their terminal ids were
        // given.
        return state().getAsJsonObject("publishes").getAsJsonObject(publishId).getAsJsonArray("terms").get(i).getAsJsonObject();
    }

    /** A post published to these screens from another phone of the same user; returns the publish id. */
    private static String seedPublish(String userId, String teids) throws Exception {
        String post = seedPost(userId, "Published");
        // Publishes the seeded post to the comma-separated terminal ids, e.g. "T1,T2".
        String reply = serverGet("a/publishClassCircle/sendPublishClassCircleMobile?userId=" + userId + "&terminalIds=" + teids
                + "&publishClassCircleName=BJQA20240101080000&classCircleProgramId=" + post);
        // The reply's dealResult array holds the new publish id in its first entry.
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonArray("dealResult").get(0).getAsJsonObject()
                .get("publishClassCircleId").getAsString();
    }

    /** A slow swipe from the list's bottom to its top, stopping before the finger lifts (no fling). */
    private static void swipeUp(ListView list) {
        // Every event shares one down time, as a single gesture requires.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts 20 px above the bottom edge and ends 20 px below the top. For a 640 px list the
        // moves go from 620 to 20 in steps of 60, with i = 5 landing at 620 + (20 − 620) · 5 / 10
        // = 320.
        float from = list.getHeight() - 20;
        float to = 20;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // Holds still at the top for about a second before lifting, so the velocity at ACTION_UP
        // is near zero and the list stops where the finger stops instead of flinging.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1510, MotionEvent.ACTION_UP, x, to, 0));
        // Runs whatever the gesture queued, including any load the list asks for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String userId() {
        // Only the app writes this key; storedUser does not. The default is returned when the app
        // has not yet stored an id.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("userId", "");
    }

    /** The bitmap an image view shows once Glide has loaded it (through its cross-fade), or null. */
    private static Bitmap shownBitmap(ImageView iv) {
        Drawable d = iv.getDrawable();
        // While Glide cross-fades, the view holds a TransitionDrawable whose layer 1 is the new
        // image. Any other drawable is used as it is.
        d = (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d).getCurrent(); // under its squaring wrapper
        // Anything other than a loaded Glide bitmap, such as a placeholder, gives null, so callers
        // keep waiting.
        return d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
    }

    private static List<CircleClassItemModle> posts(RecyclerView rv) {
        // The RecyclerView's adapter wraps the post adapter to add header and footer rows. Reading
        // the inner list gives posts without those rows.
        RecyclerView.Adapter inner = ((HeaderAndFooterRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter();
        return ((CircleClassRecyclerAdapter) inner).getCircleClassItemModles();
    }

    private static ClassCircleProgressBean terminal(ListView list, int row) {
        // The progress of the first terminal in the record at that row.
        return ((ClassCircleProgressListModle) list.getAdapter().getItem(row)).getPublishClassCircleProgress().get(0);
    }

    /** The post editor, opened from the class-circle tab. */
    private Activity editor(MainActivity main) {
        View circle = tab(main, R.id.tab_circeclass, "CircleClassFragment");
        // The class-circle tab's add button opens the post editor.
        press(circle.findViewById(R.id.add_circleofclass_btn));
        Activity editor = next(main, 3000);
        assertTrue(editor instanceof EditorCircleClassActivity);
        return editor;
    }

    /** Taps the grid's add tile and returns these files from the picture picker. */
    private void addPictures(Activity editor, File... files) {
        // Granted before tapping the add tile, so the picture picker is requested without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = (RecyclerView) editor.findViewById(R.id.rv_pic_list);
        // The add tile is always the grid's last item. After the pick, the grid should grow by
        // exactly the number of files.
        int tiles = grid.getAdapter().getItemCount();
        press(grid.findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.c_view));
        Intent pick = started(editor, MultiImageSelectorActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        // The picker's result is built by hand: the chosen paths under "select_result", as the
        // editor reads them.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertTrue(waitUntil(() -> grid.getAdapter().getItemCount() == tiles + files.length, 3000));
    }

    /** A JPEG of this size in a temporary file. */
    private static File picture(int w, int h) throws Exception {
        // The image starts black. A red diagonal gives it some content.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            // Scales x onto the height with integer division, so each column gets one red pixel.
            // For 300x200, x = 150 gives y = 100 and x = 299 gives y = 199, always inside the
            // image.
            image.setRGB(x, x * h / w, 0xFF0000);
        }
        File f = File.createTempFile("picture", ".jpg");
        f.deleteOnExit();
        ImageIO.write(image, "jpg", f);
        return f;
    }

    /** A post made on another phone of the same user (text, then each picture), as the editor uploads it. */
    private static String seedPost(String userId, String text, File... pictures) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = "http://" + StubServer.HOST + "/apm-web/f/classCircle/";
        // The text is uploaded first because its reply carries the program id that each picture
        // upload must name.
        Request text1 = new Request.Builder().url(base + "uploadClassCircleText")
                .post(new FormBody.Builder().add("userId", userId).add("classCircleText", text).build()).build();
        String id;
        try (Response r = http.newCall(text1).execute()) {
            id = new JsonParser().parse(r.body().string()).getAsJsonObject().get("classCircleProgramId").getAsString();
        }
        for (int i = 0; i < pictures.length; i++) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", pictures[i].getName(), RequestBody.create(MediaType.parse("image/jpeg"), pictures[i]))
                    .build();
            // Each picture's sort is its index, so pictures keep the order they were passed in.
            Request upload = new Request.Builder().url(base + "uploadClassCircleMaterial?userId=" + userId
                    + "&classCircleProgramId=" + id + "&md5=x&sort=" + i).post(body).build();
            // Only closed: the reply body of a picture upload is not needed.
            http.newCall(upload).execute().close();
        }
        return id;
    }

    private void idle(long millis) {
        // Advances the main looper's clock by this much and runs every task that falls due in that
        // time, such as delayed posts and timers.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
