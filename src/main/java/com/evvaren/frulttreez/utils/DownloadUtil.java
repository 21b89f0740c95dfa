/*
 * Downloads an apk from the URL in a Version and hands it to the system installer. installApk
 * shows a non-cancelable horizontal progress dialog, picks the target file and calls download.
 * download streams the response on okhttp's worker thread and reports progress, success or failure
 * through an OnDownloadListener, and the shared handler posts each of those calls to the main
 * thread. The dialog is dismissed in both the success and the failure callback.
 */
package com.evvaren.frulttreez.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.evvaren.frulttreez.api.API;
import com.evvaren.frulttreez.bean.user.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's apk with a progress dialog and starts its installation.
 */
public class DownloadUtil {

    /**
     * Created on the first call to get() and reused after that, together with its one
     * OkHttpClient.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper so the listener can update the dialog and start activities from
     * okhttp's callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads version.getUrl() into the app's download folder, showing the progress, then opens
     * the installer; a failure closes the dialog and toasts.
     */
    public void installApk(Activity activity, Version version) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载");
        dialog.setMax(100);
        // Not cancelable, so the dialog stays until success or failure dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // When there is no external storage, the app's internal files folder is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // Uses the same file name every time, so each download overwrites the previous file.
        File apk = new File(dir, "update.apk");
        download(API.resolve(version.getUrl()), apk, new OnDownloadListener() {
            @Override
            public void onDownloading(int progress) {
                dialog.setProgress(progress);
            }

            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }

            @Override
            public void onDownloadFailed() {
                dialog.dismiss();
                ToastUtil.showShortToast("下载失败");
            }
        });
    }

    /**
     * Fetches url into file with okhttp; the listener is called on the main thread.
     */
    private void download(String url, File file, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status or a missing body counts as a failure, and the response is
                // closed before returning.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    handler.post(listener::onDownloadFailed);
                    return;
                }
                byte[] buf = new byte[2048];
                // contentLength is -1 when the server sends no length. In that case no progress is
                // reported and the bar stays at 0.
                long total = response.body().contentLength();
                long sum = 0;
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in long arithmetic before the cast, so large files don't
                            // overflow. For example, 3,145,728 bytes read of 12,582,912 gives
                            // 314,572,800 / 12,582,912 = 25.
                            int progress = (int) (sum * 100 / total);
                            handler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    fos.flush();
                    // Posted only after the whole stream is written and flushed. A read or write
                    // error goes to onDownloadFailed instead.
                    handler.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    handler.post(listener::onDownloadFailed);
                } finally {
                    response.close();
                }
            }
        });
    }

    private interface OnDownloadListener {
        void onDownloading(int progress);

        void onDownloadSuccess(File file);

        void onDownloadFailed();
    }
}
