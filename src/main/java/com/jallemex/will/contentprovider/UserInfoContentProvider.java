/*
 * Serves the session table of a local SQLite database through a ContentProvider, so callers read
 * and write it through the content resolver at USERINFO_URI. DbHelper creates the table on first
 * open. query, update and delete pass the caller's selection straight to SQLite. insert ignores
 * the Uri and wipes the table first, so at most one row remains. Every write notifies observers of
 * the given Uri, and query registers its cursor for that Uri, so open cursors learn of changes.
 */
package com.jallemex.will.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps the signed-in session: one row with the columns UID, USER (the user as JSON) and TOKEN.
 * insert replaces the row, delete removes it.
 */
public class UserInfoContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.jallemex.will.userinfo";
    private static final String TABLE = "userinfo";
    public static final Uri USERINFO_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No groupBy or having is applied; projection, selection and sort order are used exactly
        // as the caller gives them.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + TABLE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Delete and insert share one transaction. If either step throws, endTransaction rolls
            // both back and the previous row stays.
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection removes every row.
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "userinfo.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The columns carry no key or constraint; the one-row rule rests on insert alone.
            db.execSQL("CREATE TABLE " + TABLE + " (UID TEXT, USER TEXT, TOKEN TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
