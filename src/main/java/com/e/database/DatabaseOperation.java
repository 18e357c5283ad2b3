/*
 * Unit of work that receives an open database, run between an acquire and a release by
 * DatabaseManager.execute.
 */
package com.e.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseOperation {
    void run(SQLiteDatabase database);
}
