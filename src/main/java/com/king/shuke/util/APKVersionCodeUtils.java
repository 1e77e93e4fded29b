/*
 * Reads this app's own version code and version name. Both getters go through one package-manager
 * lookup, which turns the checked not-found exception into an unchecked RuntimeException.
 */
package com.king.shuke.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取本应用的版本号和版本名。
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        return info(context).versionCode;
    }

    public static String getVerName(Context context) {
        return info(context).versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            // Flag 0 asks for the basic package info only, and that is enough for the version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e); // 自身的包总能找到
        }
    }
}
