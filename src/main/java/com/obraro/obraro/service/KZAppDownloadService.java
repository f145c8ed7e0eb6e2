/*
 * Downloads an APK in a background work item, shows its progress in a notification, and then opens
 * the system package installer on the finished file. Callers use the static downloadApk methods,
 * which pack the title, URL and file name into an Intent and enqueue it. handleIntentService reads
 * those extras into fields, prepares the notification and calls startDownload. The base class then
 * drives the onDownloadStart, onDownloadProgressing, onDownloadCompleted and onDownloadFailed
 * callbacks. Those callbacks all share the one notification builder and id that
 * handleIntentService set up, so it must run first.
 */
package com.obraro.obraro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Constant;
import com.obraro.obraro.util.Util;

import org.json.JSONObject;

import timber.log.Timber;

public class KZAppDownloadService extends BaseDownloadService {
    public static final int DOWNLOAD_JOB_ID = 1000;
    public static final String CHANNEL_NAME = "DOWNLOAD_KZ_APP";
    protected int downloadNotifId = 0;
    protected String downloadUrl;
    protected String downloadFileName;
    protected String downloadNotifTitle;
    protected NotificationManager downloadNotifManager = null;
    protected NotificationCompat.Builder downloadNotifBuilder = null;

    /**
     * Takes the notification title from the "alipay" key of the raw protocol list JSON. If the
     * list can't be read or lacks the key, it falls back to the built-in title.
     */
    public static void downloadAliPayApk(Context context) {
        JSONObject protocolList = Util.readRawJsonObject(context, R.raw.app_protocol_list);
        String title = (protocolList != null) ? protocolList.optString("alipay", "支付宝"): "支付宝";
        downloadApk(context, title, "https://t.alipayobjects.com/L1/71/100/and/alipay_wap_main.apk", "alipay.apk");
    }

    /**
     * Uses the localized "downloading" string as the toast text, so every call through this
     * overload shows a toast.
     */
    public static void downloadApk(Context context, String targetTitle, String apkName, String extra) {
        downloadApk(context, context.getString(R.string.util_downloading), targetTitle, apkName, extra);
    }

    /**
     * Despite their names, apkName is stored as the download URL and extra as the local file name.
     * Every request is queued under the same DOWNLOAD_JOB_ID.
     */
    public static void downloadApk(Context context, String prefix, String targetTitle, String apkName, String extra) {
        // A null or empty prefix skips the toast but still queues the download.
        if(!TextUtils.isEmpty(prefix)) Toast.makeText(context, prefix, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(context, KZAppDownloadService.class);
        intent.putExtra(DOWNLOAD_NOTI_TITLE, targetTitle);
        intent.putExtra(DOWNLOAD_URL, apkName);
        intent.putExtra(DOWNLOAD_FILE_NAME, extra);
        enqueueWork(context, KZAppDownloadService.class, DOWNLOAD_JOB_ID, intent);
    }

    @Override
    protected void handleIntentService(Intent intent) {
        downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
        // The URL's hash serves as both the notification id and, as a string, the channel id, so
        // repeat downloads of one URL reuse a single notification and channel. A null URL extra
        // throws here before anything is shown.
        downloadNotifId = downloadUrl.hashCode();
        downloadFileName = intent.getStringExtra(DOWNLOAD_FILE_NAME);
        downloadNotifTitle = intent.getStringExtra(DOWNLOAD_NOTI_TITLE);
        Timber.d("downloadUrl = " + downloadUrl);
        Timber.d("downloadNotifId = " + downloadNotifId);
        Timber.d("downloadFileName = " + downloadFileName);

        downloadNotifManager = getNotificationManager();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notifChannel = new NotificationChannel(String.valueOf(downloadNotifId), CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            downloadNotifManager.createNotificationChannel(notifChannel);
        }

        // The builder must exist before startDownload, because every callback below writes to it.
        downloadNotifBuilder = initNotificationBuilder(downloadNotifId);
        startDownload(this, downloadUrl, downloadFileName);
    }

    @Override
    protected void onDownloadStart(Uri uri) {
        downloadNotifBuilder
                .setContentTitle(downloadNotifTitle)
                .setContentText("0%")
                .setSmallIcon(Constant.DownloadService.DOWNLOAD_ICON);

        if(Util.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP)
            downloadNotifBuilder.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDownloadProgressing(int progress) {
        // A max of 100 with determinate mode makes progress a 0 to 100 percentage; for example, 42
        // shows a bar at 42 and the text "42%".
        downloadNotifBuilder.setProgress(100, progress, false);
        downloadNotifBuilder.setContentText(progress + "%");
        // Reposting under the same id updates the existing notification in place and keeps the
        // service in the foreground while the download runs.
        startForeground(downloadNotifId, downloadNotifBuilder.build());
    }

    @Override
    protected void onDownloadCompleted() {
        // Clears the progress notification before any installer notification is posted under the
        // same id.
        downloadNotifManager.cancel(downloadNotifId);
        Intent intent;
        if(Util.getSdkVersion() >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // From N on, the file is exposed through this app's "<package>.provider" FileProvider
            // authority rather than a file path.
            Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", Util.getFile(this, downloadFileName));
            intent.setData(contentUri);
            // Started from a service, so a new task is required
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else {
            intent = new Intent((Intent.ACTION_VIEW));
            intent.setDataAndType(Util.getFileProvider(this, downloadFileName), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (Util.getSdkVersion() >= Build.VERSION_CODES.Q) {
            // Android 10 blocks activity starts from the background, so a tap on the finished download opens the installer
            stopForeground(true);
            // A progress of (0, 0) hides the bar, and auto-cancel removes the notification once it
            // is tapped.
            downloadNotifManager.notify(downloadNotifId, downloadNotifBuilder.setContentText("100%").setProgress(0, 0, false).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, downloadNotifId, intent, PendingIntent.FLAG_IMMUTABLE)).build());
        }
        startActivity(intent);
    }

    @Override
    protected <E extends Exception> void onDownloadFailed(E e) {
        downloadNotifBuilder
                .setContentText(getApplicationContext().getString(R.string.util_download_failed))
                .setProgress(0, 0, false);

        Notification notification = downloadNotifBuilder.build();
        notification.flags |= NotificationCompat.FLAG_AUTO_CANCEL;
        // Posts the failure through startForeground with auto-cancel set, so the text stays
        // visible until the user dismisses it.
        startForeground(downloadNotifId, notification);
    }
}
