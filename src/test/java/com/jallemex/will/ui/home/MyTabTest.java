/*
 * Tests the My tab of HomeActivity. Each of the first three tests signs up a new member, makes
 * wills at chosen statuses with the will helper, opens the tab and polls until both lists reach
 * their expected counts before touching rows. openMyTab returns the RecyclerViews of MyFragment's
 * first two child fragments, and the tests compare them with the server's getMyWillList "0" and
 * "1". The last two tests build a MyWillFragment or the adapters directly: one checks the adapter
 * type after recreation, the other checks rebinding a row.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.base.ui.widget.recyclerview.SimpleRecyclerAdapter;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.HomeActivity;
import com.jallemex.will.ui.activity.PayWillActivity;
import com.jallemex.will.ui.activity.login.LoginActivity;
import com.jallemex.will.ui.activity.view.ViewTxtActivity;
import com.jallemex.will.ui.adapter.MyWillAdapter;
import com.jallemex.will.ui.adapter.MyWillRightAdapter;
import com.jallemex.will.ui.fragment.MyFragment;
import com.jallemex.will.ui.fragment.MyWillFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 3: the My tab's two lists and their rows. */
public class MyTabTest extends HomeTestCase {

    @Test
    public void listsShowTheWillsAndDeleteAsksThenDeletesAndReloads() {
        // One will per status. The untask and unpay wills are expected in list 0 and the completed
        // one in list 1, which gives the counts 2 and 1 waited for below.
        signUp("13800000031", "secret1");
        will(0, "msg", "a", WillStatus.untask);
        will(1, "msg", "b", WillStatus.unpay);
        will(2, "msg", "c", WillStatus.complete);
        RecyclerView[] lists = openMyTab();
        // The lists load asynchronously, so their counts are polled before any row is clicked.
        waitUntil(() -> lists[0].getAdapter().getItemCount() == 2 && lists[1].getAdapter().getItemCount() == 1);
        assertTrue(texts(lists[1]).contains("Will 2"));

        // getChildAt(0) is the first laid-out row. Its del button opens a confirm dialog, and the
        // positive button carries out the delete.
        lists[0].getChildAt(0).findViewById(R.id.del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> lists[0].getAdapter().getItemCount() == 1);
        // The server also holds only one will in list "0", so the delete reached the API and not
        // just the adapter.
        assertEquals(1, call(ServiceLocator.getInstance().createService(WillApi.class).getMyWillList("0")).resultMessage.list.size());
        assertTrue(texts(lists[0]).contains("Will 0"));
    }

    @Test
    public void rowsEditViewAndRefreshAndACompletedWillOnlyGetsANotice() throws Exception {
        signUp("13800000032", "secret1");
        will(1, "msg", "b", WillStatus.unpay);
        will(2, "msg", "c", WillStatus.complete);
        RecyclerView[] lists = openMyTab();
        waitUntil(() -> lists[0].getAdapter().getItemCount() == 1 && lists[1].getAdapter().getItemCount() == 1);

        // The only row in list 0 is the unpay will, and its edit button must start
        // PayWillActivity. Reading the intent consumes it, so the next check sees only the next
        // launch.
        lists[0].getChildAt(0).findViewById(R.id.edit).performClick();
        assertEquals(PayWillActivity.class.getName(), nextStartedName());
        // Lets work queued by the click run before another row is tapped.
        idle();
        lists[1].getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals(ViewTxtActivity.class.getName(), nextStartedName());
        idle();
        // For a completed will, del shows a notice without a negative button. The final
        // getMyWillList "1" count of 1 shows that the completed will was not deleted.
        lists[1].getChildAt(0).findViewById(R.id.del).performClick();
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.GONE, notice.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A new untask will shows in list 0 only after a refresh, triggered here by calling the
        // SwipeRefreshLayout's private mListener as a swipe would.
        will(0, "msg", "a", WillStatus.untask);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(lists[0].getParent().getParent())).onRefresh();
        // Polls until the refresh has loaded both the earlier unpay will and the new one into list
        // 0.
        waitUntil(() -> lists[0].getAdapter().getItemCount() == 2);
        assertEquals(1, call(ServiceLocator.getInstance().createService(WillApi.class).getMyWillList("1")).resultMessage.list.size());
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndTheListsOnceBackLoggedIn() {
        // No member is signed up yet, so the tab opens logged out and must show loginLay.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.bottom_tab_my_id).performClick();
        idle();
        assertTrue(home.findViewById(R.id.loginLay).isShown());
        home.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedName());

        signUp("13800000033", "secret1");
        will(0, "msg", "a", WillStatus.untask);
        // After sign-up, pausing and resuming the same activity is all that switches the tab from
        // the login prompt to its content.
        controller.pause().resume();
        assertTrue(home.findViewById(R.id.contentLay).isShown());
        // Right after resume the child fragments may not exist yet, so an empty list counts as not
        // ready instead of failing on get(0).
        waitUntil(() -> {
            Fragment page = MyFragment.getInstance().getChildFragmentManager().getFragments().isEmpty() ? null
                    : MyFragment.getInstance().getChildFragmentManager().getFragments().get(0);
            return page != null && ((RecyclerView) page.getView().findViewById(R.id.list)).getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void aRecreatedListKeepsItsType() {
        signUp("13800000034", "secret1");
        // Recreating destroys and rebuilds the host, so the FragmentManager restores the fragment
        // found by tag "list" rather than the MyWillFragment("1") that was added.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MyWillFragment("1"), "list").commitNow();
        host.recreate();
        Fragment list = host.get().getSupportFragmentManager().findFragmentByTag("list");
        // The restored fragment must still pick MyWillRightAdapter, which shows that the "1" type
        // survives recreation.
        assertTrue(((RecyclerView) list.getView().findViewById(R.id.list)).getAdapter() instanceof MyWillRightAdapter);
    }

    @Test
    public void aRecycledRowShowsNoPreviewOfTheWillBefore() {
        // Models built locally: a video will with a cover URL on the test server, and an audio
        // will with no cover.
        WillModel video = new WillModel(WillContentType.video);
        video.video_img = server.url() + "files/cover.jpg";
        for (SimpleRecyclerAdapter adapter : new SimpleRecyclerAdapter[]{new MyWillAdapter(), new MyWillRightAdapter()}) {
            adapter.updateData(new ArrayList<>(Arrays.asList(video, new WillModel(WillContentType.audio))));
            // One holder is bound to position 0 and then to position 1, as a RecyclerView does
            // when it reuses a row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new RecyclerView(host()), 0);
            adapter.bindViewHolder(row, 0);
            SimpleDraweeView preview = row.itemView.findViewById(R.id.imgSub);
            // The controller's string form is searched for the file name: the first bind must load
            // the cover, and the rebind must drop it.
            assertTrue(String.valueOf(preview.getController()).contains("cover.jpg"));
            adapter.bindViewHolder(row, 1);
            assertFalse(String.valueOf(preview.getController()).contains("cover.jpg"));
        }
    }

    /** Opens the My tab of a new home screen; its lists "0" and "1". */
    static RecyclerView[] openMyTab() {
        // Each call builds a new HomeActivity, whose MyFragment comes from the instance that
        // freshScreens cleared.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_my_id).performClick();
        idle();
        RecyclerView[] lists = new RecyclerView[2];
        for (int i = 0; i < 2; i++) {
            // get(i) assumes at least two child fragments exist right after idle; fewer would
            // throw IndexOutOfBoundsException.
            Fragment page = MyFragment.getInstance().getChildFragmentManager().getFragments().get(i);
            lists[i] = page.getView().findViewById(R.id.list);
        }
        return lists;
    }
}
