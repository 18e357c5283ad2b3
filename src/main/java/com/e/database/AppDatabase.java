package com.e.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.e.network.cache.CacheEntry;

/**
 * Opening the writable database in the constructor runs onCreate right away, so the tables exist
 * before the first query.
 */
public class AppDatabase extends TableDatabaseHelper {
    public AppDatabase(Context context) {
        super(context);
        /**
         * This is to call the onCreate method if table not created.
         */
        getWritableDatabase();
    }
    @Override
    public void createTables(SQLiteDatabase db) {
        createTable(db, CacheEntry.class);
    }
}
