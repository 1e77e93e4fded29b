/*
 * Queues an update package download with the system DownloadManager into the public Downloads
 * folder, and later opens the package installer on a file in that folder. The two calls share only
 * that folder, so installation works only after a download saved under the fixed name installAPK
 * looks for has finished.
 */
package com.king.shuke;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 下载新版本安装包到公共下载目录；打开下载好的安装包安装。
 */
public class DownloadUtils {
    private final Context context;

    public DownloadUtils(Context context) {
        this.context = context;
    }

    /**
     * enqueue returns at once; the download runs in the system service, and its end shows only in
     * the notification.
     */
    public void downloadAPK(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("应用更新");
        request.setDescription("新版本下载中...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    public void installAPK() {
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shuke.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
