/*
 * Downloads an APK over HTTP into a folder on external storage while a progress dialog shows the
 * bytes received, then opens the system package installer on it. download() shows the dialog on
 * the caller's thread and does the rest on a new thread: downloadFile() streams the body to disk,
 * then after a two-second pause installApk() launches the install screen. Any failure along the
 * way only closes the dialog; the caller gets no result or error.
 */
package com.telteza.lock.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * app内部下载器
 */
public class AppInnerDownLoder {
    private static final String TAG = "AppInnerDownLoder";

    /**
     * Fixed target folder "lock" under the external storage root; downloadFile() creates it if it
     * is missing.
     */
    public final static String savePath = Environment.getExternalStorageDirectory() + "/lock/";

    /**
     * Must be called on the UI thread because it creates and shows a ProgressDialog. fileName is
     * used without its extension; ".apk" is appended later.
     */
    public static void download(final Context context, final String url, final String fileName) {
        final ProgressDialog dialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays up until the worker thread dismisses it on success
        // or failure.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadFile(url, fileName, dialog);
                    sleep(2000);
                    installApk(context, file);
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Throws IOException when external storage is not mounted. Otherwise it returns the written
     * file, overwriting any earlier file with the same name.
     */
    private static File downloadFile(String path, String fileName, ProgressDialog pd) throws Exception {
        //判断SD卡是否已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            // 创建链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase gets a 5-second limit; no read timeout is set, so a stalled
            // transfer can block this thread.
            conn.setConnectTimeout(5 * 1000);
            //获取文件大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            String savePathFull = savePath + fileName + ".apk";
            File file = new File(savePathFull);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Running byte count, so progress uses the same unit as the maximum: for a
            // 3,145,728-byte file the maximum is 3,145,728, and after three full 1,024-byte reads
            // the progress is 3,072.
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            throw new IOException("未发现有SD卡");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
     */
    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a FileProvider configured for the app, otherwise
            // getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.telteza.lock", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


}
