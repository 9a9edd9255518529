/*
 * Exposes a settings.bin SQLite database as a content provider whose tables are named by the final
 * segment of the request URI. query, insert and update each make sure that table exists, holding
 * _id, key and value columns, before they act on it, so reading a table that was never written
 * returns an empty cursor. delete removes the whole table whatever selection is passed. Table
 * names are quoted before they reach any SQL text, and the open helper does no schema work of its
 * own.
 */
package com.jalberix.wiatag.migration.providers;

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
    private static final String CREATE_TABLE_IF_NOT_EXISTS =
            "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT)";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public final static String KEY = "key";

    public final static String VALUE = "value";

    @Override
    public boolean onCreate() {
        // Creating the helper does not open the file; getWritableDatabase does that on first use.
        mSettingsHelper = new SettingsHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());
        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));
        // Group-by and having are always null; closing the cursor is up to the caller.
        return sqLiteDatabase.query(table, projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Requests for a MIME type always fail with this exception.
        throw new UnsupportedOperationException();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());
        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));
        // The row id SQLite returns is dropped, and the method gives callers null rather than a
        // row URI.
        sqLiteDatabase.insert(table, null, contentValues);
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        // Drops the entire table without looking at selection, and reports 0 rows in every case.
        sqLiteDatabase.execSQL(String.format(DROP_TABLE_IF_EXISTS, quoteTableName(uri.getLastPathSegment())));
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        final SQLiteDatabase sqLiteDatabase = mSettingsHelper.getWritableDatabase();
        String table = quoteTableName(uri.getLastPathSegment());
        sqLiteDatabase.execSQL(String.format(CREATE_TABLE_IF_NOT_EXISTS, table));
        // The count of changed rows comes straight from SQLite.
        return sqLiteDatabase.update(table, contentValues, selection, selectionArgs);
    }

    // Quotes the table name taken from the URI so it cannot alter the SQL statement
    private static String quoteTableName(String name) {
        // Doubling embedded quotes keeps a name such as x"y as the single identifier "x""y".
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    private static final class SettingsHelper extends SQLiteOpenHelper {

        SettingsHelper(Context context) {
            // Opens settings.bin at version 1 with the default cursor factory.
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
