/*
 * Launches Login and, when a phone property is given, signs in with it, letting the looper settle
 * after each step. It then prints the visible text of whichever screen is shown, Login or
 * MainActivity. It also draws that screen's window into a PNG under target/screenshots, named
 * after the activity class. Native graphics mode makes the drawing produce real pixels, and the
 * qualifiers fix a 360 by 640 dp screen at xhdpi.
 */
package com.king.shuke;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (build/start.sh, not part of the test run): the launcher activity against the running
 * backend; with -Dphone and -Dpassword it signs in. Prints what the screen shows, saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Activity shown = login;
        if (System.getProperty("phone") != null) {
            ((TextView) login.findViewById(R.id.loginPhone)).setText(System.getProperty("phone"));
            ((TextView) login.findViewById(R.id.loginPassword)).setText(System.getProperty("password", ""));
            // The missing password property falls back to an empty string, so the tap always
            // submits both fields.
            login.findViewById(R.id.loginButton).performClick();
            settle();
            Intent main = shadowOf(login).getNextStartedActivity();
            // No started activity means sign-in was refused, and the latest toast then gives the
            // reason.
            if (main != null) {
                shown = Robolectric.buildActivity(MainActivity.class, main).setup().get();
                settle();
            } else {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName() + " shows:");
        print(decor);
        File png = new File("target/screenshots/" + shown.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The size comes from the decor's layout, so at xhdpi (two pixels per dp) a full 360 by
        // 640 dp window becomes a 720 by 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void settle() throws InterruptedException {
        // Idles for a fixed time, 100 rounds of 20 ms or about two seconds, so replies from
        // network threads can reach the main looper. Unlike waitFor, it has no condition to stop
        // early.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
