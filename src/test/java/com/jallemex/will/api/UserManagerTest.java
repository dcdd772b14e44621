package com.jallemex.will.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.jallemex.will.contentprovider.UserInfoContentProvider;
import com.jallemex.will.net.ApiClientTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        ApiClientTest.login("u7", "tok-7");

        ApiClientTest.resetUserManager();
        UserManager restored = UserManager.getInstance();
        assertNotSame(first, restored);
        assertTrue(restored.isLoggedIn());
        assertEquals("u7", restored.getUserId());
        assertEquals("tok-7", restored.getToken());

        UserManager.logout();
        assertFalse(UserManager.getInstance().isLoggedIn());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(UserInfoContentProvider.USERINFO_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        ApiClientTest.resetUserManager();
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
