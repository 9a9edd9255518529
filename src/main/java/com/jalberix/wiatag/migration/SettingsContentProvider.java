/*
 * Serves key/value settings tables from a SQLite file named settings.bin through a content
 * provider, where the last path segment of the request URI names the table. Each query, insert and
 * update first runs CREATE TABLE IF NOT EXISTS for that table, with _id, key and value columns, so
 * a table that was never written reads back as empty instead of raising an error. delete drops the
 * whole table and ignores its selection. Every table name is quoted before it is put into SQL, and
 * the helper's create and upgrade hooks are empty because tables are created per request.
 */
package com.jalberix.wiatag.migration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsContentProvider extends ContentProvider {

    private static final String ID_ = "_id";
    private static final String AUTHORITY = "com.vertex.beatroute.settings";
    private static final String DB_NAME = "settings.bin";
    private static final int DB_VERSION = 1;
    private SettingsHelper mSettingsHelper;
    private static final String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS %s";
    private static final String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT)";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public final static String KEY = "key";
    public final static String VALUE = "value";

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened on the first request through
        // getWritableDatabase.
        mSettingsHelper = new SettingsHelper(this.getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());

        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));

        // No grouping or having clause is applied; the caller must close the returned cursor.
        return sqLiteDatabase.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Any caller asking for a MIME type gets this exception.
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());

        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));

        // The new row id is discarded and null is returned, so callers get no URI for the inserted
        // row.
        sqLiteDatabase.insert(table, null, contentValues);
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        // The selection and its arguments are ignored: the whole table is dropped, and 0 is
        // returned whatever was removed.
        sqLiteDatabase.execSQL(String.format(DROP_TABLE_IF_EXISTS, quoteTableName(uri.getLastPathSegment())));
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());
        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));

        // Returns the number of rows SQLite reports as changed.
        return sqLiteDatabase.update(table, contentValues, selection, selectionArgs);
    }

    // Quotes the table name taken from the URI so it cannot alter the SQL statement
    private static String quoteTableName(String name) {
        // Embedded double quotes are doubled, so a"b becomes "a""b" and stays a single identifier.
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    private static final class SettingsHelper extends SQLiteOpenHelper {

        SettingsHelper(Context context) {
            // The file name and version 1 are the only database settings; no cursor factory is
            // used.
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }
    }
}
