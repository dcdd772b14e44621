/*
 * Tests HomeActivity's shell: switching the bottom tabs, the exit dialog on back, the uploader's
 * token fetch after a LoginEvent, and the move to LoginActivity after a logout or when the server
 * refuses the session token. Each test signs up its own member. The tests check fragment
 * visibility, the latest dialog, the test server's log and the queue of started intents.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jallemex.will.R;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.LoginEvent;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.fragment.HomeFragment;
import com.jallemex.will.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 6: the home shell; issue 5 jobs 11 and 12: logout and session expiry open the login screen. */
public class ShellTest extends HomeTestCase {

    @Test
    public void tabsSwitchAndBackAsksBeforeLeaving() {
        signUp("13800000061", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_my_id).performClick();
        idle();
        // Both fragments are read through getInstance, so the instances cleared in freshScreens
        // are the ones checked.
        assertTrue(MyFragment.getInstance().isVisible());
        assertFalse(HomeFragment.getInstance().isVisible());
        home.findViewById(R.id.bottom_tab_home_id).performClick();
        idle();
        assertTrue(HomeFragment.getInstance().isVisible());

        // onKeyDown is called directly with a back key. The activity must show the exit dialog and
        // must not be finishing until the positive button is clicked.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.hint_exit_app_content), org.robolectric.Shadows.shadowOf(exit).getMessage().toString());
        assertFalse(home.isFinishing());
        // Runs work queued by the click before isFinishing is read.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLoginSetsUpTheUploaderWhichFetchesItsToken() {
        // The activity is set up before the LoginEvent is posted. The test passes only once the
        // log shows a successful token request.
        Robolectric.buildActivity(HomeActivity.class).setup();
        LoginResult login = signUp("13800000062", "secret1");
        EventBusHelper.getInstance().post(new LoginEvent(login));
        // waitUntil polls the log for this exact line, including the "-> errCode 200" status.
        waitUntil(() -> server.log().contains("GET /api/common/getQiniuToken -> errCode 200"));
    }

    @Test
    public void logoutAndAnExpiredSessionOpenTheLoginScreen() {
        signUp("13800000063", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the start-up token fetch to finish before logging out.
        waitUntil(() -> server.log().contains("GET /api/common/getQiniuToken -> errCode 200"));
        UserManager.logout();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStartedName());

        // A second member's login result gets a token the server does not know; updateFromLogin
        // makes that the current session.
        BaseUser stale = signUp("13800000064", "secret1").resultMessage;
        stale.token = "dropped-by-the-server";
        UserManager.getInstance().updateFromLogin(stale);
        // Opening the My tab uses the refused token. The test waits until the user is logged out,
        // then expects LoginActivity to be the next launch.
        home.findViewById(R.id.bottom_tab_my_id).performClick();
        waitUntil(() -> !UserManager.getInstance().isLoggedIn());
        idle();
        assertEquals(LoginActivity.class.getName(), nextStartedName());
    }
}
