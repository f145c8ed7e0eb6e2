/*
 * Downloads a file over HTTP into a local file resolved from a name, reporting start, progress,
 * completion and failure through abstract callbacks that subclasses implement. onHandleWork hands
 * each intent to the subclass, which calls startDownload on the job's worker thread. Exceptions
 * raised while downloading or while closing the connection and streams are logged and passed to
 * onDownloadFailed, so a close failure can follow onDownloadCompleted.
 */
package com.obraro.obraro.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.obraro.obraro.util.Util;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import timber.log.Timber;

/**
 * Base class for job intent download apk
 * */
public abstract class BaseDownloadService extends JobIntentService {
    /**
     * Intent extra keys for the remote address, the local file name and the notification title.
     */
    public static final String DOWNLOAD_URL = "com.obraro.extra.downloadUrl";
    public static final String DOWNLOAD_FILE_NAME = "com.obraro.extra.downloadFileName";
    public static final String DOWNLOAD_NOTI_TITLE = "com.obraro.extra.downloadNotifTitle";


    /**
     * The default implementation will proxy to "protected abstract void handleIntentService(Intent intent)"
     *
     * @param intent the job service intent
     * */
    @Override
    protected void onHandleWork(Intent intent) {
        handleIntentService(intent);
    }


    protected abstract void handleIntentService(Intent intent);

    protected abstract void onDownloadStart(Uri uri);

    protected abstract void onDownloadProgressing(int progress);

    protected abstract void onDownloadCompleted();

    protected abstract <E extends Exception> void onDownloadFailed(E e);


    protected NotificationManager getNotificationManager() {
        return (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
    }


    protected NotificationCompat.Builder initNotificationBuilder(int downloadNotifId) {
        // The channel id is the notification id as a string, so on Android O and later a subclass
        // must create a channel with that same id.
        return new NotificationCompat.Builder(getApplicationContext(), String.valueOf(downloadNotifId));
    }


    protected void startDownload(Context context, String downloadUrl, String downloadFileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        // Resolved before the try block, so an exception here escapes startDownload instead of
        // reaching onDownloadFailed.
        Uri downloadFile = Util.getFileProvider(context, downloadFileName);

        try {
            onDownloadStart(downloadFile);

            URL url = new URL(downloadUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();

            int contentLength = httpURLConnection.getContentLength();
            inputStream = httpURLConnection.getInputStream();
            String downloadPath = downloadFile.getPath();
            if(TextUtils.isEmpty(downloadPath))
                throw new IllegalStateException("File decoded path malformed::" + downloadFile.toString());
            else outputStream = new FileOutputStream(downloadPath);

            // getContentLength returns -1 when the server sends no length; without a total no
            // percentage can be computed, so this case is treated as a failure.
            if(contentLength == -1) throw new IllegalStateException("File doesn't exist at remote location::" + downloadUrl);
            else {
                // duration starts at 2000 so the first chunk reports at once; after each report it
                // drops to 0 and then holds the time since that report.
                long total = 0, lastTime = System.currentTimeMillis(), duration = 2000;
                byte data[] = new byte[4096];
                int count;

                while((count = inputStream.read(data)) != -1) {
                    total += count;
                    outputStream.write(data, 0, count);
                    // Long arithmetic before narrowing, e.g. 2048 of 8192 bytes gives 2048 * 100 /
                    // 8192 = 25.
                    int progress = (int) (total * 100 / contentLength);

                    if(duration > 1000)     // Report progress at most once per second
                    {
                        onDownloadProgressing(progress);
                        lastTime = System.currentTimeMillis();
                        duration = 0;
                    }
                    else duration = new Date().getTime() - lastTime;
                }

                onDownloadCompleted();
            }
        }
        catch (Exception e) {
            handleException(e);
        }
        finally {
            // Runs on success and failure alike; any resource may still be null if the failure
            // came before it was opened.
            flushDownload(inputStream, outputStream, httpURLConnection);
        }
    }

    /**
     * Each resource is closed in its own try, so a failure on one does not skip the others.
     */
    private void flushDownload(InputStream inputStream, OutputStream outputStream, HttpURLConnection httpURLConnection) {
        if(httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                handleException(e);
            }
        }
        if(outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                handleException(e);
            }
        }
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e)  {
                handleException(e);
            }
        }
    }

    protected <E extends Exception> void handleException(E e) {
        Timber.d(e.getClass().getSimpleName() + "::" + e.getMessage());
        e.printStackTrace();
        onDownloadFailed(e);
    }
}
