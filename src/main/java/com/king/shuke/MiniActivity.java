/*
 * Starts the home screen and finishes at once, so the app moves to the background without closing
 * its other activities.
 */
package com.king.shuke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 最小化：回到桌面，应用留在后台。
 */
public class MiniActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
