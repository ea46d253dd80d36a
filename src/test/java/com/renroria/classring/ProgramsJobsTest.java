/*
 * Drives the app's program flows end to end under Robolectric: each test stores a user with
 * screens and templates on StubServer, walks from the main screen through the template store into
 * WebActivity2, and plays the web page's side by calling the activity's JsToAndroid methods with
 * JSON built from the page's saved PAGE object. The app's replies into the page are recorded in
 * DrawnWebView.loaded, and pagePictures, calls and jsArgument read them back to rebuild what the
 * page would hold. Activities started for a result are chained with next and returnResult, so each
 * screen must finish before its result is handed back to its caller. Server-side outcomes are
 * checked by parsing StubServer.state as JSON, mostly through onlyProgram.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.ListView;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity;
import com.renroria.classring.presentation.view.activity.programs.EditPicActivity;
import com.renroria.classring.presentation.view.activity.programs.EditVideoListActivity;
import com.renroria.classring.presentation.view.adapter.EditVideoListAdapter;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.renroria.classring.presentation.view.activity.programs.EditTextActivityH;
import com.renroria.classring.presentation.view.activity.programs.ImagePreviewActivity;
import com.renroria.classring.presentation.view.activity.programs.ProgramNameActivity;
import com.renroria.classring.presentation.view.activity.programs.ScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.component.pulltorefresh.PullToRefreshListView;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.dialog.ReleaseResultDialog;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.activity.screens.AddProgramActivity;
import com.renroria.classring.stubs.server.StubServer;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Programs: template store, the WebView editor, release to screens, send status, video list. Under Robolectric the
 * WebView runs no JavaScript, so the page's part is done here by calling the JsToAndroid methods with the JSON the
 * stand-in's page would pass, and the app's calls into the page are read from the WebView's last loaded URL.
 */
@Config(shadows = ProgramsJobsTest.DrawnWebView.class)
public class ProgramsJobsTest extends AppTestCase {

    /**
     * The device draws the page: capturePicture gives the WebView's content (Robolectric's WebView draws none).
     * Every URL the app loads is kept, so the app's calls into the page can be read in order.
     */
    @Implements(WebView.class)
    public static class DrawnWebView extends ShadowWebView {
        /**
         * Static because the helpers that read it are static and a WebView's shadow is not
         * reachable from them; it is shared across every WebView and every test, so
         * clearLoadedPages empties it before each test and counts taken by calls() start from
         * zero.
         */
        static final List<String> loaded = new ArrayList<>();
        /**
         * The WebView this shadow belongs to, needed so capturePicture can size its picture from
         * the view's width and height.
         */
        @RealObject
        WebView real;

        /**
         * Records the URL first and then delegates, so the shadow's last loaded URL, which js()
         * reads, still follows each call.
         */
        @Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }

        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            // The view reports 0 by 0 until it is laid out, so Math.max keeps the recording at
            // least 64 by 64 pixels and the captured picture always has pixels to draw.
            Canvas canvas = picture.beginRecording(Math.max(real.getWidth(), 64), Math.max(real.getHeight(), 64));
            // One solid fill gives the picture visible content, since nothing else is drawn into
            // it.
            canvas.drawColor(Color.rgb(29, 39, 51));
            picture.endRecording();
            return picture;
        }
    }

    /**
     * Set by main() and reused in every direct server call, such as the screen deletion in p8 and
     * the program upload in serverProgram.
     */
    private String userId;
    /**
     * Made by editor() and given to the activity with setGroupId; send() puts the same value in
     * both payloads, and p2 checks that the stored program carries it.
     */
    private String groupId;
    /**
     * Filled by templates() in store order, so models.get(i) is the modelId of the template at
     * store position i; JUnit builds a fresh instance for each test, so the list starts empty
     * every time.
     */
    private final List<String> models = new ArrayList<>();

    @Before
    public void clearLoadedPages() {
        // Without this, calls from an earlier test would stay in the list and throw off calls()
        // and pagePictures.
        DrawnWebView.loaded.clear();
    }

    // ------------------------------------------------------------------------------------------ jobs

    @Test
    public void p1_createProgramFromTemplate() throws Exception {
        // Stores the user with screen T1 and the templates, starts the app and opens T1's screen
        // page.
        Activity page = screenPage(main("T1"));
        press(page.findViewById(R.id.program_add_layout)); // the bar's own button stays the class-circle editor's
        // Pressing the add layout starts the class-circle editor, which the test reads as the next
        // started activity.
        assertEquals(EditorCircleClassActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(page.getString(R.string.add_program), text(page.findViewById(R.id.program_store)));
        // Presses the store button, waits for all three templates and lays out the list so its
        // rows exist.
        Activity store = templateStore(page);
        RecyclerView list = (RecyclerView) store.findViewById(R.id.template_store_list);
        // Position 2 is the third template added in templates(), so its name and price come from
        // that call.
        assertEquals("Festival poster", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.template_store_item_name));
        assertEquals("¥6.00", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.template_store_item_price));
        // Position 0 is the first template, so its modelId is models.get(0).
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebActivity2 web = editor(store);
        // The saved page's modelId matches the tapped template, which shows the editor fetched
        // that template's page.
        assertEquals(models.get(0), page(web).get("modelId").getAsString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertEquals(web.getString(R.string.release), text(web.findViewById(R.id.tv_release)));
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_release).getVisibility());
        // A free template shows release and hides pay; paidTemplateHidesRelease checks the reverse
        // case.
        assertEquals(View.GONE, web.findViewById(R.id.tv_pay).getVisibility());
        // The app's last call into the page asks for preview, so the editor opens in preview mode.
        assertEquals("javascript:EDIT_PROGRAM.preview()", js(web));
    }

    @Test
    public void p2_openExistingProgramInTheEditor() throws Exception {
        Activity main = main("T1");
        // Made before the screen page opens, so the page's first load of the program list already
        // holds it.
        String programId = serverProgram("T1", "Morning");
        Activity page = screenPage(main);
        ListView rows = (ListView) page.findViewById(R.id.pullToRefresh);
        assertTrue(waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 5000)); // header, row
        ProgramListBeanModel row = (ProgramListBeanModel) rows.getAdapter().getItem(1);
        // For this row, getProgramName returns the id that serverProgram got back from the upload.
        assertEquals(programId, row.getProgramName());
        rows.performItemClick(null, 1, 1); // made in the editor (canEidt 1): the row opens it there
        WebActivity2 web = editor(page);
        assertEquals(models.get(0), page(web).get("modelId").getAsString()); // the program's own content
        assertEquals(web.getString(R.string.program_update_for_screen), text(web.findViewById(R.id.tv_release)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());

        press(web.findViewById(R.id.tv_release)); // an existing program goes straight to the screens
        Activity chooser = next(web, 5000);
        assertTrue(chooser instanceof ScreenSelectedActivity);
        RecyclerView list = screenRows(chooser, 1);
        // The chooser lists the one screen, and its row comes ticked.
        assertTrue(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_screen_screen_check)).isChecked());
        press(chooser.findViewById(R.id.toolbar_done));
        // The chooser's result must reach the editor before send(), which waits for the app's
        // androidSend call.
        returnResult(web, chooser);
        send(web, page(web), pagePictures(page(web)));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 8000));
        JsonObject program = onlyProgram(); // updated in place, under its name
        assertEquals(programId, program.get("id").getAsString());
        assertEquals("Morning", program.get("name").getAsString());
        // The stored group is the one editor() set, so the update keeps the page's current picture
        // group.
        assertEquals(groupId, program.get("groupId").getAsString());
    }

    @Test
    public void p3_switchEditAndPreview() throws Exception {
        WebActivity2 web = editorFor(0);
        // The editor opens in preview, so only the edit switch is visible.
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.tv_preview).getVisibility());
        web.editText(textJson("1", "Hello"));  // taps on the page in preview change nothing
        // Gives the app time to react; if the tap were handled, an activity would have been
        // started by now.
        idle(300);
        assertNull(shadowOf(web).getNextStartedActivity());
        press(web.findViewById(R.id.tv_edit));
        // Switching to edit tells the page to stop previewing and swaps the two buttons.
        assertEquals("javascript:EDIT_PROGRAM.stopPreview()", js(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_preview).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.tv_edit).getVisibility());
        press(web.findViewById(R.id.tv_preview)); // within 800 ms of the last switch: ignored
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_preview).getVisibility());
        // Sleeping 850 ms puts the next press past the 800 ms window, so this one is taken.
        Thread.sleep(850);
        press(web.findViewById(R.id.tv_preview));
        // Back in preview, the page is told to preview again and the edit switch returns.
        assertEquals("javascript:EDIT_PROGRAM.preview()", js(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void p4_fetchTemplateImagesToLocalFiles() throws Exception {
        WebActivity2 web = editorFor(1); // "Class photos": three pictures under a cover mask
        // The page's part on load: every picture of every picture element, each with its element's
        // cover address.
        web.toLocalImg(localImages(page(web)));
        File dir = new File(web.getFilesDir(), "program");
        // Files are named imgcover_<element id>_<index>.png here because the element has a cover;
        // element 2 has three pictures, so indices 0 to 2 must all be written before the last call
        // is read.
        assertTrue(waitUntil(() -> js(web).startsWith("javascript:toLocalImg(") && new File(dir, "imgcover_2_2.png").exists()
                && new File(dir, "imgcover_2_1.png").exists() && new File(dir, "imgcover_2_0.png").exists(), 8000));
        // The last call's argument names one of the pictures; which index comes last is not fixed,
        // so the file name is built from the index it reports.
        JsonObject local = new JsonParser().parse(jsArgument(js(web))).getAsJsonObject();
        assertEquals("2", local.get("id").getAsString());
        assertEquals("file://" + new File(dir, "imgcover_2_" + local.get("index").getAsString() + ".png"),
                local.get("url").getAsString());
        Bitmap masked = BitmapFactory.decodeFile(new File(dir, "imgcover_2_0.png").getPath());
        assertEquals(0, Color.alpha(masked.getPixel(0, 0)));                                  // outside the mask
        // The middle of the picture lies inside the mask, so it stays fully opaque.
        assertEquals(255, Color.alpha(masked.getPixel(masked.getWidth() / 2, masked.getHeight() / 2)));
    }

    @Test
    public void p5_editTextElement() throws Exception {
        WebActivity2 web = editorFor(0);
        press(web.findViewById(R.id.tv_edit));
        // The page passes the text URL-encoded: "Class%20notice" must show as "Class notice" in
        // the editor field.
        web.editText(textJson("1", "Class%20notice"));
        Activity editor = next(web, 3000);
        assertTrue(editor instanceof EditTextActivityH); // a landscape template
        EditText field = (EditText) editor.findViewById(R.id.editv);
        assertEquals("Class notice", field.getText().toString());
        field.setText("Trip on Friday");
        press(editor.findViewById(R.id.done_tv));
        // Returns the edited text to the editor, which then calls the page's ed_callbackfun with
        // the element's new state.
        returnResult(web, editor);
        assertTrue(js(web).startsWith("javascript:EDIT_PROGRAM.ed_callbackfun("));
        JsonObject text = new JsonParser().parse(jsArgument(js(web))).getAsJsonObject();
        assertEquals("1", text.get("ed_id").getAsString());
        assertEquals("Trip on Friday", text.get("ed_text").getAsString());
        // Colour and size are not edited here, so they come back exactly as textJson sent them.
        assertEquals("rgb(255,255,255)", text.get("ed_color").getAsString());
        assertEquals("28", text.get("ed_size").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a recycled bitmap counts 0 bytes, as on a phone
    public void p6_editImageElement() throws Exception {
        // Written and registered before the editor opens, so the picker's media query finds one
        // photo.
        String photo = galleryPhoto();
        WebActivity2 web = editorFor(0); // "Class notice": two pictures, no cover
        File dir = new File(web.getFilesDir(), "program");
        // The download is started but not waited for, so the editing steps below run while
        // pictures are still being fetched.
        web.toLocalImg(localImages(page(web)));
        press(web.findViewById(R.id.tv_edit));
        web.editImg(imageJson(page(web), "0")); // the user may tap it while its pictures still download
        RecyclerView pictures = pictureList(web);
        assertEquals(3, pictures.getAdapter().getItemCount()); // two pictures and the add tile

        // Granted before the add tile is pressed, so the picker opens instead of asking for
        // storage access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 2 is the add tile, after the two pictures.
        press(pictures.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.c_view));
        Activity picker = next(web, 3000);
        GridView grid = (GridView) picker.findViewById(R.id.selector_grid);
        assertTrue(waitUntil(() -> grid.getAdapter().getCount() == 2, 5000)); // the camera and the one photo
        // Position 1 is the photo; position 0 is the camera tile.
        grid.performItemClick(null, 1, 1);
        Activity preview = next(picker, 3000);
        assertTrue(preview instanceof ImagePreviewActivity);
        press(preview.findViewById(R.id.select_btn));
        press(preview.findViewById(R.id.toolbar_done));
        // The preview's result goes to the picker first and the picker's to the editor second,
        // matching the order the activities were started.
        returnResult(picker, preview);
        returnResult(web, picker);
        // The picked photo joins the list ahead of the add tile: three pictures and the tile.
        assertEquals(4, pictures.getAdapter().getItemCount());

        // Laid out again so the grown list has holders for its rows.
        layout(pictures, 1000, 300);
        // Pressing a picture opens the crop screen for it.
        press(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.c_view));
        Activity crop = next(web, 3000);
        assertTrue(crop instanceof EditPicActivity);
        press(crop.findViewById(R.id.edit_pic_crop));
        press(crop.findViewById(R.id.toolbar_done));
        assertTrue(waitUntil(crop::isFinishing, 5000));
        controller.pause().stop().destroy(); // the crop screen closes
        // The crop result replaces the first picture with the cropped file.
        returnResult(web, crop);

        // Collapsing the bottom dialog hands the whole edited list to the page.
        press(((DialogFragment) web.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog")).getDialog()
                .findViewById(R.id.tv_collapse));
        // One img_callbackfun call is made for each of the three pictures.
        assertTrue(waitUntil(() -> calls("img_callbackfun") == 3, 5000));
        JsonObject last = new JsonParser().parse(jsArgument(js(web))).getAsJsonObject();
        // The calls carry clickCount 1, unlike the 0 pagePictures starts from, so it rebuilds the
        // list from these calls alone.
        assertEquals("1", last.get("clickCount").getAsString());
        List<String> shown = pagePictures(page(web));
        assertEquals(3, shown.size());
        // The cropped picture is named imgcrop_<element>_<index>.png, and the others keep
        // img_<element>_<index>.png.
        assertEquals("file://" + new File(dir, "imgcrop_2_0.png"), shown.get(0)); // the cropped first picture
        assertEquals("file://" + new File(dir, "img_2_1.png"), shown.get(1));
        assertEquals("file://" + new File(dir, "img_2_2.png"), shown.get(2));     // the photo, copied in
        assertNotNull(BitmapFactory.decodeFile(new File(dir, "imgcrop_2_0.png").getPath()));
        // The pixel matches the colour galleryPhoto filled, which shows the gallery photo's own
        // pixels were copied.
        assertEquals(Color.rgb(200, 120, 40), BitmapFactory.decodeFile(new File(dir, "img_2_2.png").getPath()).getPixel(5, 5));
    }

    @Test
    public void p7_releaseProgramToChosenScreens() throws Exception {
        WebActivity2 web = editorFor(0, "T1", "T2");
        web.toLocalImg(localImages(page(web)));
        // "Class notice" has two pictures, so two toLocalImg calls come back before release.
        assertTrue(waitUntil(() -> calls("toLocalImg(") == 2, 8000));
        press(web.findViewById(R.id.tv_release));
        Activity naming = next(web, 5000);
        assertTrue(naming instanceof ProgramNameActivity);
        // With the field empty, its hint holds the name the app would use.
        String generated = ((EditText) naming.findViewById(R.id.edit_program_name)).getHint().toString();
        press(naming.findViewById(R.id.toolbar_done)); // no name typed: the generated one is used
        Activity chooser = next(naming, 3000);
        assertTrue(chooser instanceof ScreenSelectedActivity);
        RecyclerView rows = screenRows(chooser, 2);
        assertEquals("Room T1", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.activity_screen_selected_title));
        // The first row comes ticked, and the second is ticked by pressing its row.
        assertTrue(((CheckBox) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_screen_screen_check)).isChecked());
        press(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_layout));
        press(chooser.findViewById(R.id.toolbar_done));
        // The chooser answers the naming screen, which then answers the editor, undoing the start
        // order.
        returnResult(naming, chooser);
        returnResult(web, naming);

        send(web, page(web), pagePictures(page(web)));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 8000));
        String sent = text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_screen_list)); // in answer order
        assertTrue(sent, sent.equals("Room T1;Room T2.") || sent.equals("Room T2;Room T1."));
        JsonObject program = onlyProgram();
        assertEquals(generated, program.get("name").getAsString());
        assertEquals(models.get(0), program.get("modelId").getAsString());
        // Each chosen screen gets an entry under the program's sends.
        assertTrue(program.getAsJsonObject("sends").has("T1") && program.getAsJsonObject("sends").has("T2"));
        JsonObject pictures = state().getAsJsonObject("groups").getAsJsonObject(program.get("groupId").getAsString());
        // Uploaded pictures are keyed <element>_<index>, and "shot" is the screenshot sent after
        // shotEnd.
        assertTrue(pictures.has("2_0") && pictures.has("2_1") && pictures.has("shot"));
    }

    @Test
    public void p8_addFirstScreenFromTheEditor() throws Exception {
        WebActivity2 web = editorFor(0);
        serverJson("m/mobile/deleteScreen?teid=T1&userId=" + userId); // meanwhile the screen is unbound (on another phone)
        // The server now lists no screens, so pressing release finds none.
        assertEquals(0, state().getAsJsonObject("screens").size());
        press(web.findViewById(R.id.tv_release));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog, 5000)); // no screen yet
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Set before the capture screen opens, so its camera reads this code.
        cameraSeesQr("{\"teid\":\"T7\",\"des\":\"hall display\",\"type\":\"1\"}");
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Activity capture = next(web, 3000);
        assertTrue(capture instanceof CaptureActivity);
        // The capture screen finishes by itself once it has read the code.
        assertTrue(waitUntil(capture::isFinishing, 10000));
        returnResult(web, capture);
        Activity naming = next(web, 3000);
        assertTrue(naming instanceof ActivityScreenName);
        ((EditText) naming.findViewById(R.id.edit_screen_name)).setText("Hall-7");
        press(naming.findViewById(R.id.toolbar_done));
        assertTrue(waitUntil(naming::isFinishing, 5000));
        // The server holds the new screen under its name before the naming screen's result reaches
        // the editor.
        assertEquals("Hall-7", state().getAsJsonObject("screens").getAsJsonObject("T7").get("name").getAsString());
        returnResult(web, naming);
        Activity programName = next(web, 3000);
        assertTrue(programName instanceof ProgramNameActivity); // the release goes on with the new screen
        press(programName.findViewById(R.id.toolbar_done));
        // The chooser now lists only the new screen.
        RecyclerView rows = screenRows(next(programName, 3000), 1);
        assertEquals("Hall-7", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.activity_screen_selected_title));
    }

    @Test
    public void p9_sendStatusResendAndDeleteRecords() throws Exception {
        WebActivity2 web = editorFor(0, "T1", "T2");
        // Row 1 is ticked in addition to the pre-ticked row 0, so the program goes to both
        // screens.
        releaseTo(web, "Week-3", 1);
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 8000));
        serverJson("m/mobile/shoutDownScreen?teid=T2&userId=" + userId); // T2 is switched off during the send
        // The result dialog's send-data button opens the send status list.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_data));
        Activity status = next(web, 3000);
        assertTrue(status instanceof SendStatusActivity);
        assertTrue(waitUntil(() -> shown(status, "Room T1", R.id.send_success_tv) && shown(status, "Room T2", R.id.resend_tv),
                10000)); // T1 got it, T2 failed
        // The program name shows in that program's row, which sendRow falls back to.
        assertEquals("Week-3", text(sendRow(status, "Room T1", R.id.program_name_tv)));

        // T2 is back on, so its resend can succeed.
        StubServer.powerOn("T2");
        press(sendRow(status, "Room T2", R.id.resend_tv));
        assertTrue(waitUntil(() -> status.getString(R.string.send_program_succeed).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Waits until the server records state 2 for T2's send of the program.
        assertTrue(waitUntil(() -> sendState("T2") == 2, 8000));

        // Edit mode, then select all, delete and confirm the dialog, which removes every send
        // record of the program.
        press(status.findViewById(R.id.toolbar_edite));
        press(status.findViewById(R.id.status_del_select_tv));
        press(status.findViewById(R.id.program_delete));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(waitUntil(() -> onlyProgram().getAsJsonObject("sends").size() == 0, 5000));
    }

    @Test
    public void p10_videoListInPages() throws Exception {
        // Twelve videos, each with its own bytes, exist before the list opens.
        for (int i = 1; i <= 12; i++) {
            StubServer.addVideo("clip" + i + ".mp4", new byte[]{(byte) i, 1, 2, 3}, null);
        }
        WebActivity2 web = editorFor(0); // "Class notice" has a video element
        press(web.findViewById(R.id.tv_edit));
        // Item 2 of the page is the video element.
        JsonObject video = page(web).getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("video", video.get("type").getAsString());
        web.editVideo("{\"ed_id\":\"" + video.get("ed_id").getAsString() + "\"}"); // the page: the element tapped
        Activity videos = next(web, 3000);
        assertTrue(videos instanceof EditVideoListActivity);
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.rv_videos);
        // The first page loads at least ten videos before the list is scrolled.
        assertTrue(waitUntil(() -> grid.getAdapter().getItemCount() >= 10, 5000));
        // A tall layout creates holders for the first page's rows.
        layout(grid, 720, 4000);
        assertEquals("clip1.mp4", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_video_title));
        grid.smoothScrollBy(0, 4000); // to the end of the first page: the next one is asked for
        // The wrapping adapter also counts header and footer rows, so the inner adapter's count is
        // checked against all twelve videos.
        assertTrue(waitUntil(() -> ((EditVideoListAdapter) ((HeaderAndFooterRecyclerViewAdapter) grid.getAdapter())
                .getInnerAdapter()).getItemCount() == 12, 5000));
    }

    @Test
    public void programNameWithIllegalCharactersIsRefused() throws Exception {
        WebActivity2 web = editorFor(0, "T1");
        press(web.findViewById(R.id.tv_release));
        Activity naming = next(web, 5000);
        ((EditText) naming.findViewById(R.id.edit_program_name)).setText("Week 3!");
        press(naming.findViewById(R.id.toolbar_done));
        assertEquals(naming.getString(R.string.program_name_format), ShadowToast.getTextOfLatestToast());
        // The refused name starts nothing and the naming screen stays open.
        assertNull(shadowOf(naming).getNextStartedActivity());
        assertFalse(naming.isFinishing());
    }

    @Test
    public void releaseGoesOnWhenAListedPictureFileIsGone() throws Exception {
        WebActivity2 web = editorFor(0, "T1");
        web.toLocalImg(localImages(page(web)));
        assertTrue(waitUntil(() -> calls("toLocalImg(") == 2, 8000));
        press(web.findViewById(R.id.tv_release));
        Activity naming = next(web, 5000);
        ((EditText) naming.findViewById(R.id.edit_program_name)).setText("Week-3");
        press(naming.findViewById(R.id.toolbar_done));
        Activity chooser = next(naming, 3000);
        screenRows(chooser, 1);
        press(chooser.findViewById(R.id.toolbar_done));
        returnResult(naming, chooser);
        returnResult(web, naming);
        List<String> pictures = pagePictures(page(web));
        assertTrue(new File(pictures.get(1).substring(7)).delete()); // the page still lists it
        // The deleted picture is still passed, so send builds an upload entry for a file that is
        // no longer there.
        send(web, page(web), pictures);
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog, 8000));
        assertEquals("Week-3", onlyProgram().get("name").getAsString());
        assertTrue(onlyProgram().getAsJsonObject("sends").has("T1"));
    }

    @Test
    public void paidTemplateHidesRelease() throws Exception {
        WebActivity2 web = editorFor(2); // "Festival poster": pay == 1
        // A paid template shows pay instead of release, but it can still be edited.
        assertEquals(View.GONE, web.findViewById(R.id.tv_release).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_edit).getVisibility());
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** A returning user with these screens (teid, named "Room <teid>"), at the main screen; the store has templates. */
    private Activity main(String... teids) {
        // The returned id is kept for later server calls.
        userId = storedUser("13800000001", "abc123");
        for (String teid : teids) {
            // Each screen is named "Room " plus its teid, which later assertions match.
            StubServer.addScreen(userId, teid, "Room " + teid);
        }
        // Added before the app starts, so the store lists all three templates.
        templates();
        return startApp();
    }

    /** The store's templates, their modelIds in store order: landscape with a video, portrait under a cover, paid. */
    private void templates() {
        // Each call returns the new template's modelId, appended here in store order.
        models.add(StubServer.addTemplate("Class notice", 0, 0, 0, 2, false, true));
        models.add(StubServer.addTemplate("Class photos", 1, 0, 0, 3, true, false));
        models.add(StubServer.addTemplate("Festival poster", 0, 1, 6, 1, false, false));
    }

    /** The template store of a screen (AddProgramActivity), opened by its page's "add program" button, list shown. */
    private Activity templateStore(Activity page) {
        press(page.findViewById(R.id.program_store));
        // The store screen is the activity started by the press.
        Activity store = next(page, 3000);
        assertTrue(store instanceof AddProgramActivity);
        RecyclerView list = (RecyclerView) store.findViewById(R.id.template_store_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3, 5000));
        // Without a measure and layout, the list makes no row holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return store;
    }

    /** A user with screen T1 opens the template at this position of the store in the editor. */
    private WebActivity2 editorFor(int position) throws Exception {
        return editorFor(position, "T1");
    }

    /** A user with these screens opens the template at this position of the first screen's store in the editor. */
    private WebActivity2 editorFor(int position, String... teids) throws Exception {
        Activity store = templateStore(screenPage(main(teids)));
        RecyclerView list = (RecyclerView) store.findViewById(R.id.template_store_list);
        // Opening a row starts the editor from the store.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return editor(store);
    }

    /** Follows to the editor and lets its WebView finish loading the page the app fetched. */
    private WebActivity2 editor(Activity from) {
        WebActivity2 web = (WebActivity2) next(from, 3000);
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertTrue(waitUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("file://"), 5000));
        String url = shadowOf(view).getLastLoadedUrl();
        // Robolectric loads no page, so the page-finished and full-progress callbacks are fired
        // here by hand, as a device would.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        // nanoTime gives a new group id each time, so a test never finds another run's pictures.
        groupId = "g" + System.nanoTime();
        web.setGroupId(groupId); // the page names its picture group once loaded
        return web;
    }

    /** The page's data (its PAGE object), read from the page the app fetched and saved. */
    private static JsonObject page(Activity web) {
        String html;
        try {
            // The app saves the fetched page as program/program.html under its files dir.
            html = new String(Files.readAllBytes(new File(web.getFilesDir(), "program/program.html").toPath()),
                    StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // 11 is the length of "var PAGE = ", so at points just past it; the JSON runs up to the
        // first ";\n" after that.
        int at = html.indexOf("var PAGE = ") + 11;
        return new JsonParser().parse(html.substring(at, html.indexOf(";\n", at))).getAsJsonObject();
    }

    /** What the page passes to JsToAndroid.toLocalImg once loaded: every picture of every picture element. */
    private static String localImages(JsonObject page) {
        JsonArray data = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            // Elements without pictures have no entry under images, so urls is null and the loop
            // below adds nothing for them.
            JsonArray urls = page.getAsJsonObject("images").getAsJsonArray(it.get("ed_id").getAsString());
            for (int i = 0; urls != null && i < urls.size(); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("id", it.get("ed_id").getAsString());
                d.addProperty("index", "" + i);
                d.addProperty("url", urls.get(i).getAsString());
                // Read only for elements with pictures, and those must have a cover field.
                d.addProperty("coverUrl", it.get("cover").getAsString());
                data.add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    /**
     * The pictures the page shows for element 2: the template's addresses, replaced by the local files the app
     * passed back (toLocalImg), then by the edited list (img_callbackfun, which restarts the list on a new clickCount).
     */
    private static List<String> pagePictures(JsonObject page) {
        List<String> urls = new ArrayList<>();
        // Only element 2's pictures are read; with no entry the list starts empty.
        for (JsonElement e : page.getAsJsonObject("images").has("2") ? page.getAsJsonObject("images").getAsJsonArray("2")
                : new JsonArray()) {
            urls.add(e.getAsString());
        }
        String clicks = "0";
        for (String call : DrawnWebView.loaded) {
            // The recorded calls are replayed in order, so later calls overwrite earlier ones for
            // the same index.
            if (call.startsWith("javascript:toLocalImg(") || call.startsWith("javascript:EDIT_PROGRAM.img_callbackfun(")) {
                JsonObject o = new JsonParser().parse(jsArgument(call)).getAsJsonObject();
                // toLocalImg names the position "index" and img_callbackfun names it "img_index".
                int index = o.has("index") ? o.get("index").getAsInt() : o.get("img_index").getAsInt();
                // A clickCount that differs from the last one seen starts a new list: calls with
                // clickCount 1 after a start of "0" clear the template's addresses first.
                if (o.has("clickCount") && !o.get("clickCount").getAsString().equals(clicks)) {
                    clicks = o.get("clickCount").getAsString();
                    urls.clear();
                }
                // Pads with empty strings so an index past the end, such as 2 in a list of one,
                // can be set.
                while (urls.size() <= index) {
                    urls.add("");
                }
                urls.set(index, o.get("url").getAsString());
            }
        }
        return urls;
    }

    /** What the page passes to JsToAndroid.editImg when picture element 2 is tapped in edit mode. */
    private static String imageJson(JsonObject page, String clickCount) {
        // Cover, count and size come from items[1], while the element id is fixed to "2".
        JsonObject it = page.getAsJsonArray("items").get(1).getAsJsonObject();
        JsonArray urls = new JsonArray();
        // The current pictures as the page holds them, each with its position.
        List<String> pictures = pagePictures(page);
        for (int i = 0; i < pictures.size(); i++) {
            JsonObject u = new JsonObject();
            u.addProperty("url", pictures.get(i));
            u.addProperty("index", "" + i);
            urls.add(u);
        }
        JsonObject o = new JsonObject();
        o.addProperty("clickCount", clickCount);
        o.addProperty("ed_id", "2");
        o.addProperty("groupId", "g1");
        o.addProperty("img_cover", it.get("cover").getAsString());
        o.addProperty("num", it.get("num").getAsInt());
        o.addProperty("width", it.get("width").getAsString());
        o.addProperty("height", it.get("height").getAsString());
        o.add("urls", urls);
        return o.toString();
    }

    /** The picture list the editor shows for a picture element, laid out. */
    private RecyclerView pictureList(WebActivity2 web) {
        // The picture list lives in a bottom dialog fragment that may be added after the tap
        // returns.
        assertTrue(waitUntil(() -> web.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null, 3000));
        DialogFragment dialog = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.rv_pic_list);
        // Laid out so the tiles have holders the test can press.
        layout(list, 1000, 300);
        return list;
    }

    private static void layout(View view, int width, int height) {
        // Requesting layout first makes the view lay out again after its content changed.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** A photo in the phone's gallery (the MediaStore the picture picker lists); returns its path. */
    private String galleryPhoto() throws Exception {
        File photo = new File(app.getExternalFilesDir(null), "IMG_0001.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The colour p6 reads back from the copied picture.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Static, because Robolectric builds the provider itself and query reads this array.
        Gallery.photos = new String[]{photo.getPath()};
        // Registered under the media store's authority, so the picker's gallery queries reach
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return photo.getPath();
    }

    /** The device's media store: lists the gallery photos. */
    public static class Gallery extends ContentProvider {
        /**
         * Empty until galleryPhoto fills it, so queries return no rows by default.
         */
        static String[] photos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the asked columns, and each row holds one value, the photo's path, so
            // it fits a query that asks for one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String photo : photos) {
                cursor.addRow(new Object[]{photo});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no uri and delete and update change
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A program made earlier on this account (the first template) and sent to the screen, which now plays it. */
    private String serverProgram(String teid, String name) throws Exception {
        // Minimal content under the first template, with no elements.
        String content = "{\"modelId\":\"" + models.get(0) + "\",\"ret\":\"0\",\"length\":\"15\",\"items\":[]}";
        // The name is put in the query unencoded, so it must be URL-safe as given.
        String id = serverJson("m/mobile/uplaodAdarea?userId=" + userId + "&name=" + name + "&modelId=" + models.get(0) + "&groupId=g0&program_id=&adArea="
                + URLEncoder.encode(content, "UTF-8")).get("programId").getAsString();
        // errorCode 0 means the server accepted the send.
        assertEquals(0, serverJson("m/mobile/sendProgram?programId=" + id + "&teid=" + teid + "&userId=" + userId).get("errorCode").getAsInt());
        long end = System.currentTimeMillis() + 8000;
        // Polls every 100 ms for up to 8 s until the screen plays the program; at the deadline it
        // returns without failing.
        while (!state().getAsJsonObject("screens").getAsJsonObject(teid).get("current").getAsString().equals(id)
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        return id;
    }

    /** Taps the first screen's card: its page, programs tab first. */
    private Activity screenPage(Activity main) {
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.speedrecyclerview);
        // The cards load asynchronously, so the first holder may take a while to appear.
        assertTrue(waitUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.screen_item_layout_root).performClick();
        return next(main, 3000);
    }

    /** From the release button to the page's part of sending: names the program, ticks these extra screen rows. */
    private void releaseTo(WebActivity2 web, String name, int... rows) throws Exception {
        web.toLocalImg(localImages(page(web)));
        // Waits for one toLocalImg call for each of element 2's pictures.
        assertTrue(waitUntil(() -> calls("toLocalImg(") == page(web).getAsJsonObject("images").getAsJsonArray("2").size(), 8000));
        press(web.findViewById(R.id.tv_release));
        Activity naming = next(web, 5000);
        ((EditText) naming.findViewById(R.id.edit_program_name)).setText(name);
        press(naming.findViewById(R.id.toolbar_done));
        Activity chooser = next(naming, 3000);
        // The chooser must list every screen the server holds.
        RecyclerView list = screenRows(chooser, state().getAsJsonObject("screens").size());
        // Row 0 comes ticked, so rows only names extra rows to tick.
        for (int row : rows) {
            press(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.root_layout));
        }
        press(chooser.findViewById(R.id.toolbar_done));
        returnResult(naming, chooser);
        returnResult(web, naming);
        // Picture addresses are read after the downloads came back, so they name local files.
        send(web, page(web), pagePictures(page(web)));
    }

    /** A view in the send status list: in the row of this screen, else in its program's row; null if not shown. */
    private static View sendRow(Activity status, String screen, int id) {
        ListView programs = ((PullToRefreshListView) status.findViewById(R.id.pullToRefresh)).getRefreshableView();
        // Laid out so the outer list has child rows to walk.
        layout(programs, 720, 2400);
        for (int p = 0; p < programs.getChildCount(); p++) {
            View program = programs.getChildAt(p);
            ListView screens = (ListView) program.findViewById(R.id.status_listv);
            // A program row without a nested list returns null here and is skipped.
            for (int n = 0; screens != null && n < screens.getChildCount(); n++) {
                layout(screens, 720, 1200);
                View row = screens.getChildAt(n);
                if (screen.equals(text(row, R.id.screen_title))) {
                    // Fields like program_name_tv sit in the program's row, not the screen's,
                    // hence the fallback.
                    return row.findViewById(id) != null ? row.findViewById(id) : program.findViewById(id);
                }
            }
        }
        return null;
    }

    private static boolean shown(Activity status, String screen, int id) {
        View view = sendRow(status, screen, id);
        // Missing or hidden both count as not shown.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static int sendState(String teid) {
        // Fails through onlyProgram unless there is exactly one program.
        return onlyProgram().getAsJsonObject("sends").getAsJsonObject(teid).get("state").getAsInt();
    }

    /** The screen chooser's rows once loaded, laid out. */
    private RecyclerView screenRows(Activity chooser, int count) {
        RecyclerView rows = (RecyclerView) chooser.findViewById(R.id.activity_screen_selected_recycler_view);
        // The count must match exactly, so extra or missing screens fail the wait.
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == count, 5000));
        layout(rows, 720, 1200);
        return rows;
    }

    /**
     * The page's part of sending (EDIT_PROGRAM.androidSend, then stopBeforeSend): it hands over its content and its
     * local pictures, then reports the screenshot moment.
     */
    private void send(WebActivity2 web, JsonObject page, List<String> pictures) {
        // The app starts the page's part by calling androidSend.
        assertTrue(waitUntil(() -> js(web).equals("javascript:EDIT_PROGRAM.androidSend()"), 3000));
        JsonObject content = new JsonObject();
        // Only these keys and items make the content; other PAGE fields are left out.
        for (String key : new String[]{"modelId", "ret", "length"}) {
            content.add(key, page.get(key));
        }
        content.add("items", page.get("items"));
        JsonObject html = new JsonObject();
        html.addProperty("adArea", content.toString());
        html.addProperty("groupId", groupId);
        JsonArray data = new JsonArray();
        for (int i = 0; i < pictures.size(); i++) {
            // Only local files are uploaded, and each keeps its list position as index, so a
            // picture at position 1 still goes up with index "1".
            if (pictures.get(i).startsWith("file://")) {
                JsonObject d = new JsonObject();
                d.addProperty("clickCount", "0");
                d.addProperty("ed_id", "2");
                d.addProperty("index", "" + i);
                d.addProperty("url", pictures.get(i));
                data.add(d);
            }
        }
        JsonObject uploads = new JsonObject();
        uploads.addProperty("groupId", groupId);
        uploads.add("data", data);
        // Content first, then the pictures, as the page sends them.
        web.getHTML(html.toString());
        web.uploadImg(uploads.toString());
        // The app asks the page to stop before the screenshot, which shotEnd then reports.
        assertTrue(waitUntil(() -> js(web).equals("javascript:EDIT_PROGRAM.stopBeforeSend()"), 5000));
        web.shotEnd("");
    }

    private static JsonObject state() {
        // StubServer.state returns a JSON text, parsed fresh on every call.
        return new JsonParser().parse(StubServer.state()).getAsJsonObject();
    }

    private static JsonObject onlyProgram() {
        JsonObject programs = state().getAsJsonObject("programs");
        // Fails unless the server holds exactly one program.
        assertEquals(1, programs.size());
        return programs.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /** What the page passes to JsToAndroid.editText when a text element is tapped in edit mode. */
    private static String textJson(String id, String encodedText) {
        // The text goes in unescaped, so it must hold no quote characters.
        return "{\"ed_id\":\"" + id + "\",\"ed_size\":\"28\",\"ed_color\":\"rgb(255,255,255)\",\"ed_text\":\""
                + encodedText + "\",\"ed_opacity\":\"1\",\"ed_strong\":\"1\",\"ed_shadow\":\"0\"}";
    }

    /** How many of the app's calls into the page contain this text. */
    private static int calls(String text) {
        int n = 0;
        for (String call : DrawnWebView.loaded) {
            // Matches by substring, so "toLocalImg(" counts both plain and prefixed calls.
            n += call.contains(text) ? 1 : 0;
        }
        return n;
    }

    /** The app's last call into the page. */
    private static String js(Activity web) {
        // String.valueOf turns a missing URL into "null", so the callers' equals and startsWith
        // never meet a null.
        return String.valueOf(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The string argument of a javascript: call, with the app's \\uXXXX escapes undone. */
    private static String jsArgument(String call) {
        // The argument lies between the first "('" and the last "')".
        String quoted = call.substring(call.indexOf("('") + 2, call.lastIndexOf("')"));
        Matcher m = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(quoted);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps a decoded "$" or backslash from being read as a group
            // reference.
            m.appendReplacement(out, Matcher.quoteReplacement("" + (char) Integer.parseInt(m.group(1), 16)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Hands the finished activity's result to the activity that started it for a result. */
    private void returnResult(Activity caller, Activity finished) {
        // The finished activity must have called finish, or its result is not ready.
        assertTrue(finished.isFinishing());
        // Takes the caller's next started-for-result intent, so results must be returned in the
        // order the activities were started.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets the caller handle the result before the test reads its state.
        idle(100);
    }

    private void idle(long millis) {
        // The condition is never true, so this always waits the whole time.
        waitUntil(() -> false, millis);
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }
}
