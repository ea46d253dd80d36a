/*
 * Opens the camera in onResume and starts a DecodeThread that pulls frames, shows each in
 * previewView through the main handler and tries a QR decode; onPause stops the thread and
 * releases the camera. A decoded text is posted to handleDecode on the main thread and the thread
 * then ends, so handleDecode restarts decoding when the text is not a screen code. Whether the
 * data is returned as a result or ActivityScreenName is opened depends only on the "from" extra
 * being present. Stopping also removes pending main-thread posts, so a frame or result posted just
 * before the pause is dropped.
 */
package com.renroria.classring.presentation.view.component.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.standin.camera.FileCamera;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描屏幕上显示的二维码来添加屏幕。二维码内容是 JSON：{"teid":"…","des":"…","type":"…"}。
 * <ul>
 * <li>getCallingIntent(Context)：扫到后直接打开 ActivityScreenName（带 teid、des、type）给屏幕起名。</li>
 * <li>getCallingIntent(Context, String)：扫到后以 RESULT_OK 返回，结果 Intent 带 teid、des、type，
 * 调用方再把它交给 ActivityScreenName。</li>
 * </ul>
 * 预览帧在后台线程里逐帧解码，直到解出一个屏幕二维码或页面暂停。
 */
public class CaptureActivity extends BaseActivity {

    public static final String TAG = "CaptureActivity";

    private static final String EXTRA_FROM = "from";
    /**
     * 两帧之间的间隔（毫秒）
     */
    private static final long FRAME_INTERVAL = 300;

    /**
     * Carries preview frames and decode results from the decode thread to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView previewView;
    private FileCamera camera;
    /**
     * The current decode thread; replaced each time decoding starts again.
     */
    private DecodeThread decodeThread;
    private String from;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    public static Intent getCallingIntent(Context context, String from) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setupAppBar(getString(R.string.capture_title));
        previewView = (ImageView) findViewById(R.id.capture_preview);
        from = getIntent().getStringExtra(EXTRA_FROM);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on each resume and released on each pause, so the camera is held only while
        // visible.
        camera = FileCamera.open();
        if (camera == null) {
            ToastUtils.setToastToShow(this, R.string.capture_camera_error);
            finish();
            return;
        }
        startDecoding();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode thread is told to stop before the camera it reads from is released.
        stopDecoding();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void startDecoding() {
        decodeThread = new DecodeThread(camera);
        decodeThread.start();
    }

    private void stopDecoding() {
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
        }
        // Drops any frame or result posted but not yet run, so handleDecode cannot fire after a
        // pause.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 解出了二维码文字（主线程）。是屏幕二维码就交出 teid、des、type；不是就提示并接着扫。
     */
    private void handleDecode(String text) {
        String teid;
        String des;
        String type;
        try {
            // optString gives an empty string for a missing key, and text that is not JSON lands
            // in the catch, so both end with an empty teid.
            JSONObject json = new JSONObject(text);
            teid = json.optString("teid");
            des = json.optString("des");
            type = json.optString("type");
        } catch (JSONException e) {
            teid = "";
            des = "";
            type = "";
        }
        // The decode thread has already ended after posting, so scanning must be restarted here.
        if (teid.isEmpty()) {
            Log.i(TAG, "not a screen QR code: " + text);
            ToastUtils.setToastToShow(this, R.string.capture_not_screen_code);
            startDecoding();
            return;
        }
        // With "from" the data goes back as a result; without it ActivityScreenName is opened
        // directly.
        Intent data = from != null ? new Intent() : ActivityScreenName.getCallingIntent(this);
        data.putExtra("teid", teid);
        data.putExtra("des", des);
        data.putExtra("type", type);
        if (from != null) {
            setResult(RESULT_OK, data);
        } else {
            startActivity(data);
        }
        finish();
    }

    /**
     * 从相机取帧并解码，解出文字后交回主线程并结束；没解出就隔 FRAME_INTERVAL 再取下一帧。
     */
    private final class DecodeThread extends Thread {
        private final FileCamera frameSource;
        private final MultiFormatReader reader = new MultiFormatReader();
        /**
         * Volatile because quit runs on the main thread while run reads it on this one.
         */
        private volatile boolean running = true;

        DecodeThread(FileCamera frameSource) {
            super(TAG + "-decode");
            this.frameSource = frameSource;
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            // Limited to QR codes and UTF-8 text.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            reader.setHints(hints);
        }

        void quit() {
            running = false;
            // The interrupt wakes the thread from its sleep, so it exits without waiting out the
            // interval.
            interrupt();
        }

        @Override
        public void run() {
            while (running) {
                final Bitmap frame = frameSource.takeFrame();
                // A null frame is skipped, and the loop waits and asks again.
                if (frame != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            previewView.setImageBitmap(frame);
                        }
                    });
                    final String text = decode(frame);
                    // Rechecked after the decode so a result found after quit is not delivered.
                    if (text != null && running) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handleDecode(text);
                            }
                        });
                        // One result per thread: the thread ends here and handleDecode decides
                        // whether to start another.
                        return;
                    }
                }
                try {
                    // Caps the decode rate at about three frames per second, plus decode time.
                    Thread.sleep(FRAME_INTERVAL);
                } catch (InterruptedException e) {
                    // Interrupted only by quit, so this ends the thread.
                    return;
                }
            }
        }

        /**
         * @return 二维码里的文字；这一帧里没有二维码时为 null
         */
        private String decode(Bitmap frame) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            // One ARGB int per pixel: a 640 by 480 frame needs 307200 ints.
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                // decodeWithState keeps the hints set in the constructor instead of passing them
                // each time.
                return reader.decodeWithState(bitmap).getText();
            } catch (ReaderException e) {
                return null;
            } finally {
                // Clears the reader's state after each frame, found or not.
                reader.reset();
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
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.cleanToast();
    }
}
