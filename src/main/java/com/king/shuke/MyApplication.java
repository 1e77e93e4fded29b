/*
 * Runs before the app's activities and services, so the stored context and xUtils are ready for
 * PublicMethod and every HTTP call.
 */
package com.king.shuke;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * 应用入口：保存全局 Context，初始化 xUtils（x.http()、x.image() 都要先初始化）。
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
