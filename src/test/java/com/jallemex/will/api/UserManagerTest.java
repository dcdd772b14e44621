/*
 * The first test logs in through the ApiClientTest helpers and drops the singleton by reflection,
 * as a new process would. It checks the restored session, then logs out and checks that the
 * provider holds no row. The second test installs a provider whose insert blocks on latches. A
 * logout then starts while the login save sits inside its insert, and afterwards a fresh
 * UserManager must find no session.
 */
package com.jallemex.will.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.contentprovider.UserInfoContentProvider;
import com.jallemex.will.net.ApiClientTest;
import com.jallemex.will.thread.SingleThreadExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

/**
 * The session is kept through UserInfoContentProvider and outlives the UserManager that made it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loginIsPersistedRestoredAndClearedByLogout() throws Exception {
        ApiClientTest.resetUserManager();
        UserManager first = UserManager.getInstance();
        assertFalse(first.isLoggedIn());
        // The login helper waits for the queued save, so the row exists before the reset.
        ApiClientTest.login("u7", "tok-7");

        ApiClientTest.resetUserManager();
        UserManager restored = UserManager.getInstance();
        // A new object that is still logged in shows the session came back from the provider.
        assertNotSame(first, restored);
        assertTrue(restored.isLoggedIn());
        assertEquals("u7", restored.getUserId());
        assertEquals("tok-7", restored.getToken());

        UserManager.logout();
        assertFalse(UserManager.getInstance().isLoggedIn());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(UserInfoContentProvider.USERINFO_URI, null, null, null, null)) {
            // Zero rows shows that logout deleted the stored row, not only the state in memory.
            assertEquals(0, cursor.getCount());
        }
        ApiClientTest.resetUserManager();
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void aLogoutWhileTheLoginIsBeingStoredLeavesNoSessionStored() throws Exception {
        // Registered under the real authority, so the insert made by updateFromLogin runs in
        // SlowInsert.
        Robolectric.setupContentProvider(SlowInsert.class, UserInfoContentProvider.AUTHORITY);
        ApiClientTest.resetUserManager();
        BaseUser user = new BaseUser();
        user.id = "u8";
        user.token = "tok-8";
        UserManager.getInstance().updateFromLogin(user);
        // updateFromLogin has already returned, so the insert runs on another thread; this wait
        // makes sure it is blocked inside insert before logout starts.
        SlowInsert.inserting.await();
        Thread logout = new Thread(UserManager::logout);
        logout.start();
        // Without waiting for the save, the logout would be done by now.
        logout.join(500);
        SlowInsert.proceed.countDown();
        logout.join();
        // An empty task, awaited so that work queued earlier on SingleThreadExecutor has run
        // before the check.
        SingleThreadExecutor.getInstance().submit(() -> { }).get();
        ApiClientTest.resetUserManager();
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** The provider, with an insert that waits until the test lets it go on. */
    public static class SlowInsert extends UserInfoContentProvider {
        /**
         * Both latches count from 1 and are static, so only the first insert blocks; later ones
         * pass straight through.
         */
        static final CountDownLatch inserting = new CountDownLatch(1);
        static final CountDownLatch proceed = new CountDownLatch(1);

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserting.countDown();
            try {
                proceed.await();
            } catch (InterruptedException e) {
                // insert cannot throw a checked exception, so an interrupt becomes an unchecked
                // one.
                throw new IllegalStateException(e);
            }
            return super.insert(uri, values);
        }
    }
}
