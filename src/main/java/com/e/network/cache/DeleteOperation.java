package com.e.network.cache;

import android.database.sqlite.SQLiteDatabase;

import com.e.database.DatabaseOperation;
import com.e.database.query.Requests;
import com.e.database.query.SqlExecutor;

/**
 * Deletes the rows described by its request field, which must be set before run. Failures and the
 * deleted-row count are discarded.
 */
class DeleteOperation implements DatabaseOperation {
    Requests.DeleteRequest request;

    public void run(SQLiteDatabase db) {
        try {
            SqlExecutor.delete(db, request);
        } catch (Exception e) {
        }
    }
}
