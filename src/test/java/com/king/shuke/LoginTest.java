/*
 * Drives the Login screen against the seeded local backend through TestSupport. A valid sign-in
 * must open MainActivity with the Home fragment and three navigation items, and must store the
 * seed driver's base record. A rejected password must leave Login open with the backend's message
 * as a toast and start no activity.
 */
package com.king.shuke;

import android.support.design.widget.BottomNavigationView;

import com.king.shuke.FragMent.Home_fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() throws Exception {
        // Restores the backend's seed state before each test, so edits from an earlier test cannot
        // leak in.
        TestSupport.backend();
    }

    @Test
    public void signingInOpensTheMainScreenWithHome() {
        MainActivity main = TestSupport.signIn();

        assertTrue(main.getFragmentManager().findFragmentById(R.id.mainFragment) instanceof Home_fragment);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(3, navigation.getMenu().size());
        assertEquals("D1001", PublicMethod.getDriverBase().getObj().getDriverBase().getFId());
    }

    @Test
    public void aWrongPasswordStaysOnLoginWithTheBackendsMessage() {
        Login login = TestSupport.typeAndSignIn("13800000000", "wrong");

        // The backend answers on another thread, so the looper is idled until the toast has been
        // posted.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
