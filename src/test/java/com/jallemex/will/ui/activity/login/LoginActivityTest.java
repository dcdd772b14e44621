/*
 * Drives LoginActivity, FindPwdActivity and AreaSelectActivity through Robolectric, typing into
 * fields and tapping buttons as a user would, then checks toasts, the UserManager session, posted
 * LoginEvents and the lines the server writes to its log. Tests that need an existing account
 * create one with signUp and then clear the session, so the screen under test starts logged out.
 * Every phone number comes from phone(), which reads a static counter, so numbers stay distinct
 * across the tests in one run. Answers that arrive later are awaited with waitUntil rather than
 * fixed delays.
 */
package com.jallemex.will.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.R;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.LoginEvent;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.ui.activity.AreaSelectActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Register, log in, reset the password and pick an area code, driven on the screens against the
 * backend stand-in.
 */
public class LoginActivityTest extends AppTestCase {

    /**
     * Counter shared by every test in the class; phone() increments it before formatting, so the
     * first number handed out ends in 0001.
     */
    private static int phones;

    /** Keeps the LoginEvent the screen posts. */
    public static class Events {
        /**
         * Stays null until a LoginEvent is posted to the registered instance.
         */
        LoginEvent login;

        @Subscribe
        public void on(LoginEvent event) {
            login = event;
        }
    }

    @Test
    public void registersWithSmsCodeAndStaysInTheApp() throws Exception {
        Events events = new Events();
        // Registered before the screen is built, so the LoginEvent sent when registration succeeds
        // is caught.
        EventBusHelper.getInstance().register(events);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen opens on the registration layout.
        assertTrue(screen.findViewById(R.id.reg_lay).isShown());
        String phone = phone();
        type(screen, R.id.regAccountEdit, phone);
        click(screen, R.id.get_code);
        // The code is looked up only after get_code has gone disabled, the visible sign that the
        // code request was made.
        waitUntil(() -> !screen.findViewById(R.id.get_code).isEnabled());
        type(screen, R.id.codeEdit, code(phone));
        type(screen, R.id.regPwdEdit, "secret1");
        click(screen, R.id.submit);

        waitUntil(screen::isFinishing);
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The id carried by the posted event must match the user id UserManager now holds.
        assertEquals(events.login.result.resultMessage.id, UserManager.getInstance().getUserId());
        assertTrue(server.log().contains("registered member " + UserManager.getInstance().getUserId() + " (" + phone + ")"));
        // finishAffinity closes only the login task, not the home screen below it.
        String affinity = screen.getPackageManager()
                .getActivityInfo(screen.getComponentName(), PackageManager.GET_META_DATA).taskAffinity;
        // Android's default task affinity is the package name, so a different value means the
        // manifest gives this screen an affinity of its own.
        assertNotEquals(screen.getPackageName(), affinity);
    }

    @Test
    public void logsInByKeyboardActionAndShowsTheServersRefusal() {
        String phone = phone();
        // The id returned at sign-up is the one the later login must yield; clearing the session
        // makes the login screen start logged out.
        String id = signUp(phone, "secret1").resultMessage.id;
        UserManager.getInstance().clearSession();

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen, R.id.toLogin);
        type(screen, R.id.loginAccountEdit, phone);
        type(screen, R.id.loginPwdEdit, "wrong");
        click(screen, R.id.submit);
        // Waits for the first toast, which here is the server's refusal of the wrong password; the
        // screen must stay open after it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Second try with the right password, sent through the DONE action on the password field
        // instead of the submit button; the screen finishing shows the login went through.
        type(screen, R.id.loginPwdEdit, "secret1");
        ((EditText) screen.findViewById(R.id.loginPwdEdit)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(screen::isFinishing);
        assertEquals(id, UserManager.getInstance().getUserId());
    }

    @Test
    public void resetsAForgottenPassword() {
        String phone = phone();
        signUp(phone, "secret1");
        UserManager.getInstance().clearSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPwd);
        // The forgot-password tap starts FindPwdActivity; building it from that intent keeps
        // whatever extras the login screen passed.
        Intent intent = shadowOf(login).getNextStartedActivity();
        FindPwdActivity screen = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();

        type(screen, R.id.phoneEdit, phone);
        click(screen, R.id.get_code);
        waitUntil(() -> !screen.findViewById(R.id.get_code).isEnabled());
        // The server log must show a code request for this phone in the form used for a password
        // reset.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("sms code for " + phone + " (type 2)")));
        type(screen, R.id.codeEdit, code(phone));
        type(screen, R.id.newEdit, "secret2");
        type(screen, R.id.againEdit, "secret2");
        click(screen, R.id.submit);

        waitUntil(screen::isFinishing);
        // A finishing screen together with the success toast means the reset was accepted.
        assertEquals(screen.getString(R.string.hint_findpwd_success), ShadowToast.getTextOfLatestToast());
        AtomicReference<LoginResult> relogin = new AtomicReference<>();
        // Logging in through CommonApi with the new password checks the reset on the server side;
        // the test ends once relogin holds a result.
        ServiceLocator.getInstance().createService(CommonApi.class).login(phone, "secret2").enqueue(new Answer<LoginResult>(relogin) { });
        waitUntil(() -> relogin.get() != null);
    }

    @Test
    public void areaCodeChosenInTheListComesBackToLoginAndFindPwd() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both screens are built first, so both exist when the area list closes and the choice can
        // be checked on each.
        FindPwdActivity findPwd = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        click(login, R.id.areaCode);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AreaSelectActivity.class.getName(), intent.getComponent().getClassName());
        click(findPwd, R.id.areaCode);
        // Each areaCode tap starts the same AreaSelectActivity component.
        assertEquals(intent.getComponent(), shadowOf(findPwd).getNextStartedActivity().getComponent());

        AreaSelectActivity areas = Robolectric.buildActivity(AreaSelectActivity.class, intent).setup().get();
        RecyclerView list = areas.findViewById(R.id.recyclerView);
        // Waits until the list has loaded its entries and created child views.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Measuring and laying out at 1080 by 1920 places the rows, so
        // findViewHolderForAdapterPosition can find a holder for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the second row must close the list and put its code, AU, on both screens, even
        // though only the login screen's intent opened the list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(areas.isFinishing());
        assertEquals("AU", ((TextView) login.findViewById(R.id.areaCode)).getText().toString());
        assertEquals("AU", ((TextView) findPwd.findViewById(R.id.areaCode)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Each submit follows one more filled field than the last and expects the toast for the
        // first field still empty or wrong; the last checks confirm none of these taps reached the
        // server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.get_code);
        assertToast(login, R.string.hint_input_mobile);
        type(login, R.id.regAccountEdit, "13900000000");
        click(login, R.id.submit);
        assertToast(login, R.string.hint_input_code);
        type(login, R.id.codeEdit, "123456");
        click(login, R.id.submit);
        assertToast(login, R.string.hint_input_pwd);

        click(login, R.id.toLogin);
        // toLogin hides the registration layout, so submit now checks the login fields.
        assertFalse(login.findViewById(R.id.reg_lay).isShown());
        click(login, R.id.submit);
        assertToast(login, R.string.hint_input_mobile);
        type(login, R.id.loginAccountEdit, "13900000000");
        click(login, R.id.submit);
        assertToast(login, R.string.hint_input_pwd);

        FindPwdActivity findPwd = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        click(findPwd, R.id.get_code);
        assertToast(findPwd, R.string.hint_input_phone);
        type(findPwd, R.id.phoneEdit, "13900000000");
        click(findPwd, R.id.submit);
        assertToast(findPwd, R.string.hint_input_code);
        type(findPwd, R.id.codeEdit, "123456");
        click(findPwd, R.id.submit);
        assertToast(findPwd, R.string.hint_input_new_pwd);
        type(findPwd, R.id.newEdit, "secret1");
        click(findPwd, R.id.submit);
        assertToast(findPwd, R.string.hint_confirm_new_pwd);
        // Mismatched new and repeated passwords give hint_pwd_error.
        type(findPwd, R.id.againEdit, "secret2");
        click(findPwd, R.id.submit);
        assertToast(findPwd, R.string.hint_pwd_error);
        // No code was issued for the number and no user was stored.
        assertNull(code("13900000000"));
        assertNull(UserManager.getInstance().getUser());
    }

    /**
     * Builds an 11-digit number from 1380000 and the counter padded to four digits, e.g. the third
     * call gives 13800000003; past 9999 the padding no longer caps the length.
     */
    private static String phone() {
        return "1380000" + String.format("%04d", ++phones);
    }
}
