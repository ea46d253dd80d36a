/*
 * Downloads an APK in the background, shows its progress in a notification, and broadcasts each
 * stage to the app. onCreate wires a presenter whose view is this service. onHandleIntent records
 * the path, broadcasts "begin", builds the notification and starts the download with a progress
 * listener. Progress updates refresh the notification through a main-looper handler. The presenter
 * then calls onDownloadFinished or onDownloadFailed, and showDownloadResult either offers a retry
 * or opens the installer. Every notification uses id 0, so each one replaces the last.
 */
package com.renroria.classring.presentation.view.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.renroria.classring.data.entity.mapper.mapper.UserEntityDataMapper;
import com.renroria.classring.data.repository.repository.UserDataRepository;
import com.renroria.classring.domain.beans.DownloadProgressListener;
import com.renroria.classring.domain.interactor.GetApk;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.UIThread;
import com.renroria.classring.presentation.interfaces.DownLoadView;
import com.renroria.classring.presentation.model.Download;
import com.renroria.classring.presentation.presenter.DownLoadPresenter;

import java.io.File;

public class DownloadService extends IntentService implements DownLoadView{

    /**
     * Static, so it outlives a single service instance; a retry intent or a start without a usable
     * path extra reuses the last path stored here.
     */
    private static String apkPath;
    /**
     * Highest percentage already shown; reset to 0 at each start and each result so only rising
     * values refresh the notification.
     */
    private int lastProgress;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private DownLoadPresenter presenter;
    private DownloadProgressListener progressListener;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Runs on the main thread; message 0 rebuilds the notification from the shared builder and
     * reposts it, so worker-thread callers only touch the builder.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    if (notificationBuilder != null && notificationManager !=  null) {
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                    break;
                default: break;
            }
        }
    };


    /**
     * Posts an already-built notification on the main thread under id 0, replacing the progress
     * notification.
     */
    private void postNotification(final Notification notication) {
        if (handler != null)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (notificationManager != null)
                        notificationManager.notify(0, notication);
                }
            });
    }

    private void prepareDownload(Download download) {

    }

    /**
     * The bar's maximum is 100, matching the integer percentage from the listener; the text shows
     * current/total, e.g. 51200 of 2097152 bytes gives "50.00KB/2.00MB".
     */
    private void updateProgress(Download download) {

        prepareDownload(download);


        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(formatFileSize(download.getCurrentFileSize()) + "/"
                + formatFileSize(download.getTotalFileSize()));
          notificationBuilder.setOngoing(true);
        if (handler != null) {
            // Dropping any queued refresh before sending keeps at most one pending rebuild,
            // however fast progress arrives.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * An empty filepath selects the failure branch; any other value is taken as the downloaded
     * file. Both branches cancel the presenter's download and broadcast the outcome under "code".
     */
    private void showDownloadResult(String filepath) {

        lastProgress = 0;

        presenter.cancelDownload();

        Intent intent = new Intent("xhb.app.updata.action");

        if ("".equals(filepath)) {

            intent.putExtra("code", "lose");

            sendBroadcast(intent);

            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentTitle(getString(R.string.undownloadend_titl_text));
            notificationBuilder.setContentText(getString(R.string.redownload_text));
            notificationBuilder.setOngoing(true);
            Intent downIntent = new Intent(this, DownloadService.class);
            downIntent.putExtra("downloadApkPath", apkPath);
            // Re-targets this service with the stored path; request code 1 and FLAG_ONE_SHOT let
            // the retry fire only once.
            PendingIntent reDownloadIntent = PendingIntent.getService(this, 1, downIntent, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(reDownloadIntent);
            postNotification(notificationBuilder.build());
        } else {

            intent.putExtra("code", filepath);

            sendBroadcast(intent);

            Intent installIntent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(this, "com.renroria.classring", new File(filepath));
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
            }

            PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, installIntent, 0);

            notificationBuilder.setProgress(100, 100, false);
            notificationBuilder.setContentTitle(getString(R.string.downloadend_titl_text));
            notificationBuilder.setContentText(getString(R.string.install_text));
            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentIntent(notifyPendingIntent);
            Notification notification = notificationBuilder.build();
            // Makes only the completion notification play the default sound.
            notification.defaults = Notification.DEFAULT_SOUND;

            postNotification(notification);

            // The installer is launched at once, and the notification keeps a second way to open
            // it.
            installApp(filepath);
        }

    }

    private void startDownload() {

        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // The listener must already exist, so createProgressListener has to run first, as
        // onHandleIntent does.
        presenter.downloadApk( apkPath, progressListener );
    }
    private void installApp(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from a service context, not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是7.0,是的话进行处理
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(
                    this,
                    "com.renroria.classring",
                    new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        }

        startActivity(intent);
        Log.e("downloadservice","======installApp===");
    }


    /**
     * 获取文件大小（单位转换为KB或MB，保留两位小数点）
     *
     * @param length 大小
     * @return
     */
    public String formatFileSize(long length) {
        String result ;
        int sub_string ;

        String temp ;
        float floatTemp = length * 1.0f;
        // The unit switches once the value passes 0.1 of the next unit: up to 104857.6 bytes shows
        // KB, then MB up to 0.1 GB, then GB. The appended "0" guarantees two digits after the
        // point, and the cut truncates: 1536 becomes "1.5"+"0", so "1.50KB".
        if (floatTemp / 1024 / 1024 <= 0.1) {
            temp = "KB";
            result = floatTemp / 1024 + "0"; // a padded 0 keeps two decimals to cut
            sub_string = result.indexOf(".");
            result = result.substring(0, sub_string + 3) + temp;
        } else if (floatTemp / 1024 / 1024 / 1024 <= 0.1) {
            temp = "MB";
            result = floatTemp / 1024 / 1024 + "0";
            sub_string = result.indexOf(".");
            result = result.substring(0, sub_string + 3) + temp;
        } else {
            temp = "GB";
            result = floatTemp / 1024 / 1024 / 1024 + "0";
            sub_string = result.indexOf(".");
            result = result.substring(0, sub_string + 3) + temp;
        }
        return result;
    }



    /**
     * Failure reaches showDownloadResult as an empty path, which selects the retry branch.
     */
    @Override
    public void onDownloadFailed() {

        Download download = new Download();
        download.setProgress(-1);

        prepareDownload(download);

        showDownloadResult("");
    }

    /**
     * A non-empty path leads to the install branch; an empty one would be treated as a failure.
     */
    @Override
    public void onDownloadFinished(String path) {
        Download download = new Download();
        download.setProgress(100);

        prepareDownload(download);

        showDownloadResult(path);
    }

    public void createProgressListener() {
        progressListener = new DownloadProgressListener(){
            @Override public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percentage, e.g. 512000 of 2048000 bytes gives 25; contentLength must be
                // positive, because zero makes the long division throw ArithmeticException.
                int progress = (int)((bytesRead * 100) / contentLength);
                // Updating only on an increase caps notification refreshes at about one per
                // percent.
                if (lastProgress < progress) {
                    lastProgress = progress;
                    Download download = new Download();
                    download.setTotalFileSize(contentLength);
                    download.setCurrentFileSize(bytesRead);
                    download.setProgress(progress);
                    updateProgress(download);
                }
            }
        };
    }

    /**
     * The presenter is built once per service instance, and setView routes its result callbacks
     * back to this service.
     */
    @Override
    public void onCreate(){
        super.onCreate();
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        presenter = new DownLoadPresenter(new GetApk(
                new UserDataRepository(new UserEntityDataMapper()), new UIThread()));
        presenter.setView(this);
    }

    @Override  public void onDestroy(){
        super.onDestroy();
        Log.e("downloadservice","======onDestroy===");

    }

    /**
     * Runs on the IntentService worker thread, so UI-visible work is posted through the handler.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        if(intent != null) {
            String path = intent.getStringExtra("downloadApkPath");
            // A null or empty extra keeps the previous static path.
            if(!"".equals(path)&&path!=null){
                apkPath = path;
            }


        }



        Intent intent1 = new Intent("xhb.app.updata.action");

        intent1.putExtra("code", "begin");

        sendBroadcast(intent1);


        Log.e("downloadservice","==path=="+apkPath);
        lastProgress = 0;
        createProgressListener();

        // A fresh builder for each request drops the title, text and content intent left over from
        // an earlier result.
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.titl_text))
                .setContentText(getString(R.string.init_download_text))
                .setAutoCancel(true);

        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }

        startDownload();

    }

    /**
     * Removes the shared id-0 notification when the app's task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("downloadservice","======onTaskRemoved===");

        notificationManager.cancel(0);

    }



}
