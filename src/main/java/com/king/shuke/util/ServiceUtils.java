/*
 * Reports whether any running service's class name ends with the given name. The "uploadService"
 * alias is first replaced by the UploadLoad class name.
 */
package com.king.shuke.util;

import android.app.ActivityManager;
import android.content.Context;

import com.king.shuke.service.UploadLoad;

/**
 * 判断服务是否在运行。
 */
public class ServiceUtils {

    // name 为服务类名（或其结尾部分）；"uploadService" 是 UploadLoad 的启动 action，指 UploadLoad
    public static boolean isServiceRunning(Context context, String name) {
        if ("uploadService".equals(name)) {
            name = UploadLoad.class.getName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Because matching is by suffix, a simple class name is enough. A full class name also
            // matches itself.
            if (info.service.getClassName().endsWith(name)) {
                return true;
            }
        }
        return false;
    }
}
