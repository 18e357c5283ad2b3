/*
 * Keeps cache entries in the app's SQLite database through DatabaseManager. Construction names the
 * database after the package and registers an AppDatabase. put writes in the background with an
 * AsyncTask and INSERT OR REPLACE. load reads at once on the caller's thread, so a load right
 * after a put may not yet see the new value.
 */
package com.e.network.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.e.database.AppDatabase;
import com.e.database.DatabaseManager;
import com.e.database.DatabaseOperation;
import com.e.database.query.Requests;
import com.e.database.query.SqlExecutor;

import java.util.ArrayList;

public class CacheManager implements Cache {

    /**
     * Overwritten by each successful load and shared by every caller of this instance.
     */
    String key;
    String value;
    static final String TAG = Cache.class.getName();
    private static CacheManager instance = null;
    Context context;

    @Override
    public Object get(String key) {
        return load(key);
    }

    /**
     * The instance is created on first use with that caller's context; later contexts are ignored.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public CacheManager(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // This must run before new AppDatabase, whose constructor reads DB_NAME. For example,
        // package a.b.c gives the database a_b_c.
        AppDatabase.DB_NAME = context.getApplicationInfo().packageName.replace(".", "_");
        AppDatabase.DB_VERSION = 1;
        // Each construction builds and opens an AppDatabase, but DatabaseManager keeps only the
        // first one it is given.
        DatabaseManager.initialize(new AppDatabase(context));
    }


    @Override
    public void put(Object o) {
        // Anything but a CacheEntry throws ClassCastException. Values are listed in the same order
        // as the key and value columns below.
        CacheEntry cacheEntry = (CacheEntry) o;
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        values.add(cacheEntry.getKey());
        values.add(cacheEntry.getValue());
        rows.add(values);
        final Requests.InsertRequest r = new Requests.InsertRequest();
        r.table = "Cache_Table";
        r.columns = new String[]{
                "key",
                "value"
        };
        r.rows = rows;

        new WriteTask().execute(r);
    }

    /**
     * Always returns a CacheEntry; when no row matches, its key and value stay null.
     */
    public CacheEntry load(String key) {
        CacheEntry cacheEntry = new CacheEntry();
        DatabaseManager manager = DatabaseManager.getInstance();
        SQLiteDatabase database = manager.openDatabase();
        // The cursor is closed before the connection is released.
        Cursor cursor = database.rawQuery("SELECT * FROM Cache_Table WHERE key = ?", new String[]{String.valueOf(key)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            this.key = cursor.getString(cursor.getColumnIndex("key"));
            this.value = cursor.getString(cursor.getColumnIndex("value"));
            cacheEntry.setKey(this.key);
            cacheEntry.setValue(this.value);
        }
        if (cursor != null) {
            cursor.close();
        }
        manager.closeDatabase();
        return cacheEntry;
    }

    private class WriteTask extends AsyncTask<Requests.InsertRequest, Void, Void> {
        @Override
        protected Void doInBackground(Requests.InsertRequest... insertRequests) {
            Requests.InsertRequest request = insertRequests[0];
            DatabaseManager manager = DatabaseManager.getInstance();
            DatabaseOperation operation = new DatabaseOperation() {

                // Insert failures are printed and dropped inside run, so the release in
                // DatabaseManager.execute still happens.
                public void run(SQLiteDatabase db) {
                    try {
                        SqlExecutor.insert(db, request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            manager.execute(operation);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            finish(v);
        }

        protected void finish(Void v) {
            super.onPostExecute(v);
        }
    }
}
