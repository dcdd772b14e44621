package com.jallemex.will.api;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.contentprovider.UserInfoContentProvider;
import com.jallemex.will.app.AppContext;
import com.jallemex.will.app.net.GsonProvider;
import com.jallemex.will.core.http.HttpSession;
import com.jallemex.will.app.net.callback.ResultCallback;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.core.store.DataStore;
import com.jallemex.will.event.EventBusHelper;
import com.jallemex.will.event.account.LogoutEvent;
import com.jallemex.will.net.response.LoginResult;
import com.jallemex.will.thread.SingleThreadExecutor;
import com.google.gson.Gson;

/**
 * Process-wide session holder, backed by the user-info content provider.
 */
public class UserManager {

    private static UserManager instance;
    private ContentResolver contentResolver;
    private BaseUser user;
    private String token = "";
    private MemberApi memberApi;

    public static void logout() {
        UserManager.getInstance().clearSession();
        EventBusHelper.getInstance().post(new LogoutEvent());
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private void resetFields() {
        // This drops the singleton as well, so the next getInstance builds a new manager that
        // reloads from the provider.
        instance = null;
        user = null;
        token = "";
    }

    private void loadFromDatabase() {
        // Only the first row is read; the token is loaded only when the stored user JSON is not
        // empty. The cursor is closed also when the JSON cannot be parsed.
        try (Cursor cursor = contentResolver.query(UserInfoContentProvider.USERINFO_URI, null, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    String userString = cursor.getString(cursor.getColumnIndex("USER"));
                    if (!TextUtils.isEmpty(userString)) {
                        Gson gson = GsonProvider.getGson();
                        user = gson.fromJson(userString, BaseUser.class);
                        token = cursor.getString(cursor.getColumnIndex("TOKEN"));
                    }
                }
            }
        }
    }

    private void init() {
        try {
            loadFromDatabase();
        } catch (Exception e) {
            // A row that cannot be parsed wipes the whole stored session instead of leaving part
            // of it in memory.
            clearSession();
            e.printStackTrace();
        }
    }

    private UserManager() {
        contentResolver = AppContext.getContext().getContentResolver();
        init();
    }

    private void saveToDatabase() {
        // The write runs on the single background thread and reads user and token at run time, not
        // at submit time; it holds the lock that clearSession takes, so a logout cannot empty the
        // fields under it, and a write that comes after the delete finds them empty.
        SingleThreadExecutor.getInstance().submit(() -> {
            synchronized (this) {
                if (user != null && token != null) {
                    ContentValues cv = new ContentValues();
                    Gson gson = GsonProvider.getGson();
                    cv.put("UID", user.id);
                    cv.put("USER", gson.toJson(user));
                    cv.put("TOKEN", token);
                    contentResolver.insert(UserInfoContentProvider.USERINFO_URI, cv);
                }
            }
        });

    }

    private void persist() {
        saveToDatabase();
    }

    public void setUser(BaseUser user) {
        // This only refreshes a session that already exists; use updateFromLogin to start one.
        if (!isLoggedIn()) return;

        if (user == null) {
            return;
        }
        this.user = user;
        persist();
    }

    public BaseUser getUser() {
        return user;
    }

    public String getUserId() {
        if (user == null) {
            return null;
        }
       return user.id;
    }

    public String getToken() {
        return token;
    }

    public boolean isLoggedIn() {
        // The token starts as "", so once a user is loaded only the user id decides this.
        return getUserId() != null && getToken() != null;
    }

    public void updateFromLogin(LoginResult loginResult) {
        updateFromLogin(loginResult.resultMessage);
    }

    public void updateFromLogin(BaseUser data) {
        user = data;
        // The token comes from the user object, so a login result without a user throws here.
        token = user.token;
        saveToDatabase();
    }

    public synchronized void clearSession() {
        resetFields();
        // The delete runs right away on the caller's thread; a queued save that runs later finds
        // the fields empty and writes nothing.
        contentResolver.delete(UserInfoContentProvider.USERINFO_URI, null, null);
        HttpSession.getInstance().clear();
        DataStore.getInstance().clear();
    }

    public void refreshMemberData(ResultCallback<LoginResult> callback) {
        if (!isLoggedIn()) return;
        if (memberApi == null) {
            memberApi = ServiceLocator.getInstance().createService(MemberApi.class);
        }
        // This return value is discarded.
        getUser();

        memberApi.getMemberData().enqueue(new LoginCallback(this , callback));
    }

}
