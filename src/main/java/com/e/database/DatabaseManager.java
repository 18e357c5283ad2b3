/*
 * Shares one SQLiteDatabase among callers by reference counting: the first open or acquire gets it
 * from the helper and the last close or release closes it, with every count change made under the
 * instance lock. initialize must run before getInstance. Every open must be matched by exactly one
 * close, or the database either stays open or closes while someone still uses it.
 */
package com.e.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    private final String TAG = DatabaseManager.class.getSimpleName();

    private static DatabaseManager instance;

    /**
     * Later calls keep the first helper and ignore the one passed in.
     */
    public static synchronized void initialize(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    private AtomicInteger openCount = new AtomicInteger();
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    private DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    private synchronized SQLiteDatabase acquireDatabase() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }

        return database;
    }

    private synchronized void releaseDatabase() {
        // Two acquires followed by one release leave the count at 1, so the database stays open
        // until the second release.
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public void execute(DatabaseOperation operation) {
        operation.run(acquireDatabase());
        releaseDatabase();
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }
}
