/*
 * Sets up and helps the home-screen tests. Before each test, freshScreens uses reflection to clear
 * the static "instance" field of HomeFragment and of MyFragment, and sets
 * LaunchActivity.sFirstLaunch back to true. The will helper takes a will through the same API
 * calls the user flow makes, using the inherited call and server. The other helpers do three
 * things: run the main looper, read the queue of started intents, and collect the visible text of
 * a view tree, so tests can check what a screen shows and what it launches.
 */
package com.jallemex.will.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallemex.will.AppTestCase;
import com.jallemex.will.api.MemberApi;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.login.LaunchActivity;
import com.jallemex.will.ui.fragment.HomeFragment;
import com.jallemex.will.ui.fragment.MyFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The home screens' tests: fresh shared fragments per test, wills made through the app's api. */
public abstract class HomeTestCase extends AppTestCase {

    /**
     * Runs before each subclass test. With both instance fields null, no fragment from an earlier
     * test can be handed back. If the field is not declared, NoSuchFieldException fails the setup
     * rather than the test body.
     */
    @Before
    public void freshScreens() throws Exception {
        for (Class<?> type : new Class<?>[]{HomeFragment.class, MyFragment.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The flag is static, so an earlier test may have changed it; each test starts again from
        // the first-launch value.
        LaunchActivity.sFirstLaunch = true;
    }

    /**
     * Runs every task already queued on the main looper, so work that a click posted takes effect
     * before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home card number card written with content key=value and taken up to the status. */
    static WillModel will(int card, String key, String value, WillStatus status) {
        // Will ids come from the home list. Card is an index into that list, so it must be below
        // the list size or get throws IndexOutOfBoundsException.
        WillApi api = ServiceLocator.getInstance().createService(WillApi.class);
        String id = call(api.getHome()).resultMessage.list.get(card).id;
        Map<String, String> body = new HashMap<>();
        body.put("id", id);
        body.put("title", "Will " + card);
        body.put(key, value);
        // For card 0 with key "msg" and value "a", the body sealed is {id, title "Will 0", msg
        // "a"}.
        WillModel will = call(api.sealWill(body)).resultMessage;
        // compareTo follows enum declaration order. Any status declared after untask signs the
        // will, saves a contact named Ann and sends the will to that contact; untask itself stops
        // after sealing.
        if (status.compareTo(WillStatus.untask) > 0) {
            call(api.autoSignWill(id, "sign.png"));
            Map<String, String> contact = new HashMap<>();
            contact.put("nickname", "Ann");
            String contactId = call(ServiceLocator.getInstance().createService(MemberApi.class).saveContacts(contact)).resultMessage.id;
            will = call(api.sendWill(id, "2030-01-01", "end", contactId)).resultMessage;
        }
        // Only complete goes on to pay. The server marks that id paid, and the will is read again
        // so the returned model reflects the payment rather than the sendWill result.
        if (status == WillStatus.complete) {
            call(api.payWill(id, "1"));
            server.markPaid(id);
            will = call(api.getMyWillDetail(id)).resultMessage;
        }
        return will;
    }

    /** An activity to start a screen from, as the app's screens do. */
    static Activity host() {
        // setup takes a plain Activity through create, start and resume, giving a live context for
        // the screens' intentTo methods.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent nextStarted() {
        // Removes and returns the oldest intent not yet read, so each call moves to the next
        // launch; it gives null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedName() {
        Intent intent = nextStarted();
        // No started intent yields null, so assertEquals reports a mismatch instead of a
        // NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The texts a user sees on the screen, with those of a showing dialog. */
    static String texts(Activity activity) {
        // The activity's window is read first, then the dialog's; each non-empty text goes on its
        // own line.
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is read, and the isShowing check skips it once it has been
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // An INVISIBLE or GONE view hides its whole subtree, so returning here also skips all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so they add no blank lines; buttons and edit fields, as TextView
        // subclasses, are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The showing view with this text (a button of a dialog or screen). */
    static View withText(View root, String text) {
        // Searches depth first and returns the first match in child order. contentEquals compares
        // the characters of the CharSequence, and isShown needs the view and every ancestor to be
        // visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
