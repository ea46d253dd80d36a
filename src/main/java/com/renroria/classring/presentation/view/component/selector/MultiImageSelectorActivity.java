/*
 * Lists the device's JPEG and PNG images in a grid, loaded off the main thread by LoadImagesTask
 * into allPaths, with an optional camera cell at position 0 that shifts every image index by one.
 * selectedPaths holds the selection: single mode adds the tapped path and returns at once, while
 * multi mode toggles through the check icon and sends image taps and the preview button to
 * ImagePreviewActivity, whose returned list replaces the selection. A camera capture writes to a
 * new file and, on success, is appended and returned. cameraFile and selectedPaths are saved and
 * restored so they survive recreation while the camera or preview is open.
 */
package com.renroria.classring.presentation.view.component.selector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.programs.ImagePreviewActivity;
import com.renroria.classring.presentation.view.component.selector.bean.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 从手机相册（MediaStore）选图片。
 * <ul>
 * <li>"show_camera"（boolean，默认 true）：第一格是拍照。</li>
 * <li>"select_count_mode"（int）：0 单选，点一张即返回；1 多选（默认）。</li>
 * <li>"max_select_count"（int，默认 9）：多选时最多几张。</li>
 * </ul>
 * 以 RESULT_OK 返回，"select_result" 是所选图片路径的 ArrayList&lt;String&gt;。多选时点图片进入预览
 * （ImagePreviewActivity），点右上角圆圈勾选。
 */
public class MultiImageSelectorActivity extends BaseActivity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_RESULT = "select_result";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PREVIEW = 101;

    /**
     * Read once from the intent extras in onCreate; the grid, toggle and camera checks all depend
     * on them.
     */
    private boolean showCamera;
    private int mode;
    private int maxCount;

    /**
     * Final and refilled in place, so the grid adapter and the list handed to the preview are
     * always the same object.
     */
    private final ArrayList<String> allPaths = new ArrayList<>();
    /**
     * Not final: replaced by a restored list or by the preview's result.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Target file of the pending capture; onActivityResult needs it to find or delete the photo.
     */
    private File cameraFile;

    private TextView doneTv;
    private TextView previewTv;
    private ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        setupAppBar(getString(R.string.selector_title));

        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_COUNT);
        // Restores what onSaveInstanceState wrote, so a photo taken while this activity was
        // destroyed is still found.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString("camera_file");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
            ArrayList<String> saved = savedInstanceState.getStringArrayList("selected_paths");
            if (saved != null) {
                selectedPaths = saved;
            }
        }

        doneTv = (TextView) findViewById(R.id.toolbar_done);
        previewTv = (TextView) findViewById(R.id.selector_preview);
        View bottomBar = findViewById(R.id.selector_bottom_bar);
        // Only multi mode uses the done and preview buttons; single mode hides them and returns on
        // the first tap.
        if (mode == MODE_MULTI) {
            doneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnResult();
                }
            });
            previewTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a copy, so the list here changes only when the preview's result
                    // replaces it.
                    startActivityForResult(ImagePreviewActivity.getIntentCalling(MultiImageSelectorActivity.this,
                            new ArrayList<>(selectedPaths), maxCount), REQUEST_PREVIEW);
                }
            });
        } else {
            doneTv.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }

        GridView gridView = (GridView) findViewById(R.id.selector_grid);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The camera cell is not an image; getItem must never be called for it.
                if (showCamera && position == 0) {
                    openCamera();
                    return;
                }
                // getItem removes the camera offset: with the camera shown, position 3 is
                // allPaths[2].
                String path = adapter.getItem(position);
                if (mode == MODE_SINGLE) {
                    selectedPaths.add(path);
                    returnResult();
                } else {
                    // Opens the preview over every loaded image, starting from the tapped one.
                    startActivityForResult(ImagePreviewActivity.getIntentCalling(MultiImageSelectorActivity.this,
                            allPaths, selectedPaths, maxCount, new Image(path)), REQUEST_PREVIEW);
                }
            }
        });
        // Called before loading so the buttons start disabled with the plain labels.
        updateDoneState();
        new LoadImagesTask().execute();
    }

    /**
     * 多选时勾选/取消一张；已到上限时提示
     */
    private void toggle(String path) {
        // With maxCount 9 and 9 selected, tapping a selected image removes it, while tapping a new
        // one only shows the limit toast.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= maxCount) {
            ToastUtils.setToastToShow(this, getString(R.string.mis_msg_amount_limit, maxCount));
            return;
        } else {
            selectedPaths.add(path);
        }
        // Redraws every cell so check icons and masks match the selection.
        adapter.notifyDataSetChanged();
        updateDoneState();
    }

    private void updateDoneState() {
        int count = selectedPaths.size();
        boolean any = count > 0;
        doneTv.setEnabled(any);
        previewTv.setEnabled(any);
        // When non-empty, the label combines the done text with the count and the limit, for
        // example 3 of 9.
        doneTv.setText(any ? getString(R.string.mis_action_button_string, getString(R.string.mis_action_done), count, maxCount)
                : getString(R.string.mis_action_done));
        previewTv.setText(any ? getString(R.string.selector_preview_count, count) : getString(R.string.selector_preview));
    }

    private void returnResult() {
        Intent data = new Intent();
        // Single mode returns one path, multi mode the whole selection in the order it was built.
        data.putStringArrayListExtra(EXTRA_RESULT, selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 拍照：照片存到外部存储 HHT 目录，拍完后直接作为选中的图片返回
     */
    private void openCamera() {
        // In multi mode the photo would be appended to the selection, so a full selection blocks
        // the camera.
        if (mode == MODE_MULTI && selectedPaths.size() >= maxCount) {
            ToastUtils.setToastToShow(this, getString(R.string.mis_msg_amount_limit, maxCount));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(Environment.getExternalStorageDirectory(), "HHT");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time to the second, so each capture gets its own file.
        cameraFile = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        Uri uri;
        // From API 24 a file URI cannot be handed to another app, so a FileProvider content URI is
        // used and the camera app is granted read and write access to it.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.renroria.classring", cameraFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // Success requires the file to exist as well as RESULT_OK.
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
                // 让相册也能看到这张照片
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                selectedPaths.add(cameraFile.getPath());
                returnResult();
            } else if (cameraFile != null) {
                cameraFile.delete();
            }
        } else if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST");
            if (list != null) {
                selectedPaths = list;
            }
            // "DONE" means the user finished inside the preview; anything else only updates this
            // screen.
            if ("DONE".equals(data.getStringExtra("PREVIEW_BREAK"))) {
                returnResult();
            } else {
                adapter.notifyDataSetChanged();
                updateDoneState();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a capture still pending after recreation can be matched in onActivityResult.
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getPath());
        }
        outState.putStringArrayList("selected_paths", selectedPaths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cleanToast();
    }

    /**
     * 后台查 MediaStore：JPEG/PNG 图片，新的在前，跳过文件已不存在的记录
     */
    private final class LoadImagesTask extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected List<String> doInBackground(Void... params) {
            List<String> paths = new ArrayList<>();
            // Reads only the file path column, filtered by MIME type and ordered newest first.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Media records can outlive their files; missing files are skipped so the
                        // grid never loads them.
                        if (path != null && new File(path).exists()) {
                            paths.add(path);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            return paths;
        }

        @Override
        protected void onPostExecute(List<String> paths) {
            // Results arriving after the activity starts finishing are dropped.
            if (isFinishing()) {
                return;
            }
            // Refills the shared list rather than replacing it, for the reason given at its
            // declaration.
            allPaths.clear();
            allPaths.addAll(paths);
            adapter.notifyDataSetChanged();
        }
    }

    private final class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when shown.
            return allPaths.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            return allPaths.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MultiImageSelectorActivity.this)
                        .inflate(R.layout.item_multi_image_selector, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.selector_item_image);
            TextView camera = (TextView) convertView.findViewById(R.id.selector_item_camera);
            ImageView check = (ImageView) convertView.findViewById(R.id.selector_item_check);
            View mask = convertView.findViewById(R.id.selector_item_mask);
            if (showCamera && position == 0) {
                // Cancels any load still aimed at this recycled view, so an old image cannot land
                // in the camera cell.
                Glide.clear(image);
                image.setImageDrawable(null);
                camera.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
                return convertView;
            }
            final String path = getItem(position);
            camera.setVisibility(View.GONE);
            Glide.with(MultiImageSelectorActivity.this)
                    .load(new File(path))
                    .placeholder(R.drawable.mis_default_error)
                    .error(R.drawable.mis_default_error)
                    .centerCrop()
                    .into(image);
            // Check icon and mask appear only in multi mode; the mask marks selected images.
            if (mode == MODE_MULTI) {
                boolean selected = selectedPaths.contains(path);
                check.setVisibility(View.VISIBLE);
                check.setSelected(selected);
                mask.setVisibility(selected ? View.VISIBLE : View.GONE);
                // Set on every bind because recycled views carry the previous cell's listener and
                // path.
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(path);
                    }
                });
            } else {
                check.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
