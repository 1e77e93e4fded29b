package com.king.shuke;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the backend stand-in, waiting on the app's calls, signing in. */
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
}
