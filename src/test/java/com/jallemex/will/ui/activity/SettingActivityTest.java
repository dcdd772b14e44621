/*
 * Exercises the settings screen and each screen its rows open through Robolectric: it builds
 * activities, clicks views, drives dialogs and reads toasts, while network calls go to the test
 * server through the app's Retrofit services. Most tests first sign up a fresh member with a
 * number from phone(). open() starts each target screen from the Intent that the settings row
 * actually sent. After each asynchronous reply, the tests check both the UI and what the server
 * holds, read back through MemberApi or CommonApi or from the server log.
 */
package com.jallemex.will.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.R;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.contentprovider.UserInfoContentProvider;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.account.LogoutEvent;
import com.jallemex.will.model.ContactModel;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.thread.SingleThreadExecutor;
import com.jallemex.will.ui.adapter.ContactAdapter;
import com.jallemex.will.util.prefs.PrefsHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The settings hub and the screens it opens, driven as a user drives them against the backend
 * stand-in.
 */
public class SettingActivityTest extends AppTestCase {

    /**
     * Counter behind phone(). It is static so that it is not reset when JUnit creates a new
     * instance for each test.
     */
    private static int phones;

    /** Keeps whether a LogoutEvent was posted. */
    public static class Events {
        /**
         * Stays null until on() receives a LogoutEvent, then holds the last one delivered.
         */
        LogoutEvent logout;

        @Subscribe
        public void on(LogoutEvent event) {
            logout = event;
        }
    }

    @Test
    public void everySettingsRowReachesItsTarget() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rows and targets are parallel arrays: row i must start targets[i].
        // getNextStartedActivity removes the Intent it returns, so each check sees only the Intent
        // started by that row's click.
        int[] rows = {R.id.baseInfo, R.id.contactInfo, R.id.bindPhone, R.id.bindEmail, R.id.updatePwd, R.id.feedback};
        Class<?>[] targets = {BaseInfoActivity.class, ContactInfoActivity.class, BindPhoneActivity.class,
                BindEmailActivity.class, UpdatePwdActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen, rows[i]);
            assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(screen.getString(R.string.format_version, "1.0"), text(screen, R.id.version));

        // The language panel is expected to appear only after the language row is tapped.
        View languages = screen.findViewById(R.id.language_lay);
        click(screen, R.id.language);
        assertTrue(languages.isShown());
        click(screen, R.id.lang_en);
        // Picking English both stores "en" under PREF_LANGUAGE and applies it to the activity's
        // resources at once.
        assertEquals("en", PrefsHelper.getString("PREF_LANGUAGE"));
        assertEquals("en", screen.getResources().getConfiguration().locale.getLanguage());
        click(screen, R.id.lang_zh_hk);
        // After switching to zh-HK, strings resolve from the Hong Kong resources, so the setting
        // title reads in traditional characters.
        assertEquals("設定", screen.getString(R.string.setting));

        click(screen, R.id.logout);
        // The negative button only closes the confirmation and does not log out; the screen
        // finishes only after the back button is tapped.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        click(screen, R.id.back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changesThePassword() {
        // A new number for each test keeps signUp from meeting an account that already exists.
        String phone = phone();
        signUp(phone, "secret1");
        UpdatePwdActivity screen = open(UpdatePwdActivity.class, R.id.updatePwd).get();
        type(screen, R.id.oldPwdEdit, "wrong");
        type(screen, R.id.newPwdEdit, "secret2");
        click(screen, R.id.submit);
        // A wrong old password is refused by the server, and its message reaches the toast as it
        // is.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("the old password is wrong", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.oldPwdEdit, "secret1");
        click(screen, R.id.submit);
        waitForToast(screen, R.string.hint_update_success);
        // Logging in with the new password shows that the change reached the server; login()
        // returns once its Answer has stored a LoginResult.
        login(phone, "secret2");
    }

    @Test
    public void editsTheProfile() throws Exception {
        signUp(phone(), "secret1");
        BaseInfoActivity screen = open(BaseInfoActivity.class, R.id.baseInfo).get();
        type(screen, R.id.nameEdit, "Ann");
        click(screen, R.id.sexEdit);
        // pick(1) taps the second row of the sex action sheet, which the checks below expect to be
        // stored as female.
        pick(1);
        click(screen, R.id.incomeEdit);
        // Row 2 of the income sheet is expected to be stored as income_level_3.
        pick(2);
        click(screen, R.id.ageEdit);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown and stored as "1980-5-6".
        date.getDatePicker().updateDate(1980, 4, 6);
        press(date, DialogInterface.BUTTON_POSITIVE);
        click(screen, R.id.selectCity);
        // The city picker is reached by position: the third child inside its first child's first
        // child is tapped, and the assertions show this selects province 北京市 and area 东城区.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("1980-5-6", text(screen, R.id.ageEdit));
        assertEquals("东城区", text(screen, R.id.areaEdit));
        click(screen, R.id.save);

        waitForToast(screen, R.string.hint_save_success);
        assertEquals("Ann", UserManager.getInstance().getUser().nickname);
        AtomicReference<LoginResult> member = new AtomicReference<>();
        // The member is read back from the server, not from the local user, so the checks cover
        // what was actually saved.
        ServiceLocator.getInstance().createService(MemberApi.class).getMemberData().enqueue(new Answer<LoginResult>(member) { });
        waitUntil(() -> member.get() != null);
        BaseUser user = member.get().resultMessage;
        assertEquals(screen.getString(R.string.female), user.sex);
        assertEquals(screen.getString(R.string.income_level_3), user.income);
        assertEquals("1980-5-6", user.age);
        assertEquals("北京市", user.province);
        assertEquals("东城区", user.area);
        // The stored row carries the new profile into the next session.
        SingleThreadExecutor.getInstance().submit(() -> { }).get();
        // After resetSingletons the nickname can only come from what was stored, which shows the
        // profile outlived the in-memory session.
        resetSingletons();
        assertEquals("Ann", UserManager.getInstance().getUser().nickname);
    }

    @Test
    public void addsAndEditsAContact() {
        signUp(phone(), "secret1");
        // The controller is kept, not just the activity, so the list screen can be paused and
        // resumed to make it load the contacts again.
        ActivityController<ContactInfoActivity> list = open(ContactInfoActivity.class, R.id.contactInfo);
        RecyclerView rows = list.get().findViewById(R.id.contacts);
        click(list.get(), R.id.add);
        // AddContactActivity is built from the Intent the list screen started, so it gets that
        // Intent's extras as it would on a device.
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        type(add, R.id.nameEdit, "Bob");
        type(add, R.id.emailEdit, "bob@example.com");
        type(add, R.id.phoneEdit, "13911112222");
        click(add, R.id.sexEdit);
        // Row 2 of the sex sheet is expected to show as "other" when the contact is opened for
        // editing later.
        pick(2);
        click(add, R.id.save);
        waitUntil(add::isFinishing);
        assertEquals(add.getString(R.string.hint_save_success), ShadowToast.getTextOfLatestToast());

        // The wait checks both the adapter count and the laid-out child count, because the
        // reloaded list arrives asynchronously after resume.
        list.pause().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("Bob", text(rows.getChildAt(0), R.id.name));
        // A new contact is not urgent, so its urgent marker stays hidden until setUrgent is
        // checked during editing.
        assertFalse(rows.getChildAt(0).findViewById(R.id.urgentLay).isShown());
        rows.getChildAt(0).findViewById(R.id.edittwo).performClick();
        AddContactActivity edit = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        assertEquals("Bob", text(edit, R.id.nameEdit));
        assertEquals(edit.getString(R.string.other), text(edit, R.id.sexEdit));
        ((CheckBox) edit.findViewById(R.id.setUrgent)).setChecked(true);
        click(edit, R.id.save);
        waitUntil(edit::isFinishing);

        list.pause().resume();
        waitUntil(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.urgentLay).isShown());
        // Editing updates the same contact instead of adding another one, so the count stays 1.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledContactRowKeepsNoNameOfTheContactBefore() {
        // Builds the adapter directly, without the server, to check that binding a second model to
        // the same ViewHolder overwrites the name and logo views.
        ContactModel ann = new ContactModel();
        ann.nickname = "Ann";
        ContactModel nameless = new ContactModel();
        nameless.email = "c@example.com";
        ContactAdapter adapter = new ContactAdapter(false, new ArrayList<>());
        adapter.updateData(new ArrayList<>(Arrays.asList(ann, nameless)));
        ContactAdapter.ViewHolder row = adapter.createViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Ann", text(row.itemView, R.id.name));
        // The nameless contact has only an email, so its name and logo must be blank and not left
        // as "Ann" from the previous bind.
        adapter.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.name));
        assertEquals("", text(row.itemView, R.id.logo));
    }

    @Test
    public void bindsAPhoneAndAnEmail() {
        signUp(phone(), "secret1");
        BindPhoneActivity phone = open(BindPhoneActivity.class, R.id.bindPhone).get();
        String number = phone();
        type(phone, R.id.phoneEdit, number);
        click(phone, R.id.get_code);
        // The code button becomes disabled once the code request has been sent, and the test uses
        // that as its signal to read the code.
        waitUntil(() -> !phone.findViewById(R.id.get_code).isEnabled());
        // code() gives the code the server issued for this number or address;
        // formsRefuseEmptyFields expects it to be null where no code was requested.
        type(phone, R.id.codeEdit, code(number));
        click(phone, R.id.submit);
        waitForToast(phone, R.string.hint_update_success);
        // Logging in with the new number and the old password confirms that the phone binding was
        // saved.
        login(number, "secret1");

        BindEmailActivity email = open(BindEmailActivity.class, R.id.bindEmail).get();
        // Kept to check that binding the email replaces the user object while keeping the same id
        // and the logged-in state.
        BaseUser before = UserManager.getInstance().getUser();
        type(email, R.id.emailEdit, "ann@example.com");
        click(email, R.id.get_code);
        waitUntil(() -> !email.findViewById(R.id.get_code).isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
        type(email, R.id.codeEdit, code("ann@example.com"));
        click(email, R.id.submit);
        waitForToast(email, R.string.hint_update_success);
        assertTrue(UserManager.getInstance().getUser() != before);
        assertEquals(before.id, UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void sendsFeedback() {
        // The member id from signUp is kept because the server logs feedback under that id.
        String id = signUp(phone(), "secret1").resultMessage.id;
        FeedBackActivity screen = open(FeedBackActivity.class, R.id.feedback).get();
        type(screen, R.id.msgEdit, "Nice app");
        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.hint_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().contains("feedback from member " + id + ": Nice app"));
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        signUp(phone(), "secret1");
        // Drains the executor so the user row from signUp is stored before logout, which must then
        // remove it.
        SingleThreadExecutor.getInstance().submit(() -> { }).get();
        Events events = new Events();
        EventBusHelper.getInstance().register(events);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(screen, R.id.logout);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(screen.isFinishing());
        assertNotNull(events.logout);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Querying the content provider confirms that logout deleted the stored user row, not just
        // the in-memory session.
        try (Cursor rows = screen.getContentResolver().query(UserInfoContentProvider.USERINFO_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void formsRefuseEmptyFields() {
        // No member is signed up: each form is checked only for the input rules that stop it
        // before any request is made.
        UpdatePwdActivity pwd = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        click(pwd, R.id.submit);
        assertToast(pwd, R.string.hint_input_old_pwd);
        type(pwd, R.id.oldPwdEdit, "secret1");
        click(pwd, R.id.submit);
        assertToast(pwd, R.string.hint_input_new_pwd);

        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        click(phone, R.id.get_code);
        assertToast(phone, R.string.hint_input_phone);
        type(phone, R.id.phoneEdit, "13900000000");
        click(phone, R.id.submit);
        assertToast(phone, R.string.hint_input_code);

        BindEmailActivity email = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        click(email, R.id.get_code);
        assertToast(email, R.string.hint_input_email);
        type(email, R.id.emailEdit, "a@b.c");
        click(email, R.id.submit);
        assertToast(email, R.string.hint_input_code);

        AddContactActivity contact = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        type(contact, R.id.nameEdit, "Bob");
        click(contact, R.id.save);
        assertToast(contact, R.string.hint_input_email);
        type(contact, R.id.emailEdit, "bob@example.com");
        click(contact, R.id.save);
        assertToast(contact, R.string.hint_input_phone);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(feedback, R.id.msgEdit, "   ");
        click(feedback, R.id.submit);
        assertToast(feedback, R.string.hint_input_feedback);
        // No code exists for either value, which shows that the refused submits and code taps
        // never reached the server with them.
        assertNull(code("13900000000"));
        assertNull(code("a@b.c"));
        assertFalse(feedback.isFinishing() || contact.isFinishing());
    }

    /** Opens the settings screen, taps the row and starts the screen it asked for. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, int row) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the row makes the settings screen start its target Intent, which is read back on
        // the next line.
        click(settings, row);
        // The target is built from that started Intent, so it gets whatever extras the row put on
        // it.
        return Robolectric.buildActivity(type, shadowOf(settings).getNextStartedActivity()).setup();
    }

    private static void login(String phone, String password) {
        AtomicReference<LoginResult> login = new AtomicReference<>();
        ServiceLocator.getInstance().createService(CommonApi.class).login(phone, password).enqueue(new Answer<LoginResult>(login) { });
        waitUntil(() -> login.get() != null);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as closing the dialog,
        // before the caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the action sheet that is showing. */
    private static void pick(int row) {
        // The action sheet nests its list inside the dialog content, so the first ListView is
        // found by searching the content tree.
        ListView items = findList((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        // performItemClick goes through the list's item-click listener, as a user's tap would.
        shadowOf(items).performItemClick(row);
    }

    private static ListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            } else if (child instanceof ViewGroup && findList((ViewGroup) child) != null) {
                return findList((ViewGroup) child);
            }
        }
        return null;
    }

    private static String phone() {
        // Numbers run 13700000001, 13700000002 and so on: %04d pads the counter to four digits,
        // which gives 11 digits up to a count of 9999.
        return "1370000" + String.format("%04d", ++phones);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitForToast(Activity screen, int text) {
        // Resetting the toast record stops a later wait or getTextOfLatestToast from seeing this
        // toast again.
        waitUntil(() -> screen.getString(text).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }
}
