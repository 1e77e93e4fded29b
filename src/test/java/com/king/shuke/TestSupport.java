package com.king.shuke;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.ImageManager;
import org.xutils.x;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, waiting on the app's calls, signing in. */
public final class TestSupport {
    private static BackendServer server;

    /** Starts the backend once, points the app at it, and gives each test the seed state again. */
    public static BackendServer backend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0, "stubs/backend/seed.json");
            System.setProperty("shuke.backend", "http://127.0.0.1:" + server.getPort() + "/");
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until done holds: xUtils answers on its own threads, then posts to it. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Puts an image manager in x.Ext that records each bind's address by its view; returns the one it replaced. */
    public static ImageManager recordBinds(Map<Object, String> binds) {
        ImageManager images = x.image();
        x.Ext.setImageManager((ImageManager) Proxy.newProxyInstance(TestSupport.class.getClassLoader(),
                new Class<?>[]{ImageManager.class}, (p, m, a) -> {
                    if (m.getName().equals("bind")) binds.put(a[0], (String) a[1]);
                    return null;
                }));
        return images;
    }

    /** Signs in through the launcher screen; returns the login screen when it stays there. */
    public static Login typeAndSignIn(String phone, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.loginPhone)).setText(phone);
        ((TextView) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Signs in as the seed's driver and opens the main screen the way Login does. */
    public static MainActivity signIn() {
        Login login = typeAndSignIn("13800000000", "123456");
        waitFor(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Opens a data screen the driver's way: Me page, imageView7, the section's view on DataIdentification. */
    public static <T extends Activity> T openDataScreen(int section, Class<T> screen) {
        MainActivity main = signIn();
        waitUntilLoaded();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_personage);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.imageView7).performClick();
        DataIdentification data = Robolectric.buildActivity(DataIdentification.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        data.findViewById(section).performClick();
        Intent started = shadowOf(data).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        waitUntilLoaded();
        return activity;
    }

    /** Opens the screen again, as a later visit whose load fails (refused): it shows its cached copy; later calls go through. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T reopenWithAFailedLoad(T screen) {
        SharedPreferences login = screen.getSharedPreferences("login", Context.MODE_PRIVATE);
        String token = login.getString("webToken", null);
        login.edit().putString("webToken", "lapsed").commit();
        T again = (T) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        waitForToast("登录已失效，请重新登录");
        login.edit().putString("webToken", token).commit();
        return again;
    }

    /** Idles until no loading dialog (PublicMethod.createLoadingDialog) shows: the screen's calls have answered. */
    public static void waitUntilLoaded() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.loadingText) != null));
    }

    /** Writes a small PNG to pick from the gallery; uploads go to cos.root under the same folder. */
    public static File photo(File dir, String name) throws IOException {
        System.setProperty("cos.root", new File(dir, "cos").getPath());
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the screen's gallery pick with the photo (a content Uri whose DATA column is its path). */
    public static void pick(Activity screen, File photo) {
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = new Uri.Builder().scheme("content").authority(Gallery.AUTHORITY).appendPath("images")
                .appendQueryParameter("path", photo.getPath()).build();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntilLoaded();
    }

    /** Taps a date field and sets the date in its picker (month counts from 0, as DatePicker's). */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Emptying any one of the fields keeps the screen open with the "complete it first" toast. */
    public static void assertEachRequired(Activity screen, int submit, int... fields) {
        for (int field : fields) {
            TextView view = screen.findViewById(field);
            CharSequence kept = view.getText();
            view.setText("");
            ShadowToast.reset();
            screen.findViewById(submit).performClick();
            assertEquals("请完善信息之后再提交", ShadowToast.getTextOfLatestToast());
            view.setText(kept);
        }
        assertFalse(screen.isFinishing());
    }

    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.king.shuke.test.gallery";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            Arrays.fill(row, uri.getQueryParameter("path"));
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
