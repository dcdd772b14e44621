/*
 * Checks the home tab's ViewPager of will cards: the title and tracker color that follow the
 * selected card, the screen a tap on a card opens for each will status, and that when logged out
 * the edit tab and settings open LoginActivity. Accounts and wills are created through helpers
 * before HomeActivity is built, and each test waits until the pager has an adapter before reading
 * it. card() turns a pager position into the image view to tap by ordering the pager's children by
 * their left edge.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.PayWillActivity;
import com.jallemex.will.ui.activity.TaskWillActivity;
import com.jallemex.will.ui.activity.edit.SuccessEditActivity;
import com.jallemex.will.ui.activity.edit.TxtWillActivity;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.activity.view.ViewTxtActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 2: the home tab's cards, title, tracker and taps. */
public class HomeTabTest extends HomeTestCase {

    @Test
    public void cardsShowTitleAndTrackerOfTheSelectedCardAndATapOpensTheWill() {
        signUp("13800000021", "secret1");
        will(1, "msg", "My last words", WillStatus.complete);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.mViewpager);
        waitUntil(() -> pager.getAdapter() != null);
        TextView title = home.findViewById(R.id.will_title);
        TextView complete = home.findViewById(R.id.completeTxt);

        // The pager holds five cards, as it also does with no one logged in.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Will 1", title.getText().toString());
        assertEquals(home.getResources().getColor(R.color.color_82C3FC), complete.getCurrentTextColor());
        // Moving to card 0 empties the title and turns the tracker from color_82C3FC to color_af.
        pager.setCurrentItem(0);
        assertEquals("", title.getText().toString());
        assertEquals(home.getResources().getColor(R.color.color_af), complete.getCurrentTextColor());

        // Tapping the card of the complete will opens it in ViewTxtActivity.
        card(pager, 1).performClick();
        assertEquals(ViewTxtActivity.class.getName(), nextStartedName());
    }

    @Test
    public void aTapGoesWhereTheStatusSays() {
        signUp("13800000022", "secret1");
        will(0, "msg", "a", WillStatus.untask);
        WillModel signed = will(1, "msg", "b", WillStatus.untask);
        // Auto-signing the second untask will through WillApi makes its card open
        // TaskWillActivity, while the unsigned one opens SuccessEditActivity.
        HomeTestCase.call(ServiceLocator.getInstance().createService(WillApi.class).autoSignWill(signed.id, "sign.png"));
        will(2, "msg", "c", WillStatus.unpay);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.mViewpager);
        waitUntil(() -> pager.getAdapter() != null);

        card(pager, 0).performClick();
        assertEquals(SuccessEditActivity.class.getName(), nextStartedName());
        card(pager, 1).performClick();
        assertEquals(TaskWillActivity.class.getName(), nextStartedName());
        card(pager, 2).performClick();
        assertEquals(PayWillActivity.class.getName(), nextStartedName());
        View panel = home.findViewById(R.id.selectKindLay);
        // A tap on card 3 shows the kind panel instead of starting a screen; choosing the text
        // kind then opens TxtWillActivity and hides the panel again.
        card(pager, 3).performClick();
        // The main looper is advanced one second before the panel's visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(panel.isShown());
        home.findViewById(R.id.type_txt).performClick();
        assertEquals(TxtWillActivity.class.getName(), nextStartedName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(panel.isShown());
    }

    @Test
    public void loggedOutTheEditTabAndSettingsOpenLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.mViewpager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        home.findViewById(R.id.tab_edit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        // The main looper runs before the second tap is made.
        idle();
        home.findViewById(R.id.setting).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedName());
    }

    /** The card at this position of the pager (cards lie side by side). */
    static View card(ViewPager pager, int position) {
        // Child order need not match page order, so the children are collected and sorted by left
        // edge, where neighboring pages lie side by side.
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            cards.add(pager.getChildAt(i));
        }
        cards.sort(Comparator.comparingInt(View::getLeft));
        // The position indexes only the pages currently attached to the pager, so a position
        // beyond them throws; the view returned is the card's img child.
        return cards.get(position).findViewById(R.id.img);
    }
}
