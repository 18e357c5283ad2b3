/*
 * Turns request objects into SQLite writes. insert compiles one INSERT OR REPLACE statement, binds
 * each row to it inside a single transaction and returns the number of rows written. delete passes
 * its request straight to SQLiteDatabase.delete.
 */
package com.e.database.query;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class SqlExecutor {

    public static int insert(SQLiteDatabase database, Requests.InsertRequest request) throws Exception {
        long oldTime = System.currentTimeMillis();
        // With OR REPLACE, a row whose primary key already exists overwrites the old row; this is
        // how a cache key gets updated.
        String sql = "INSERT OR REPLACE INTO " + request.table;
        if (request.columns != null && request.columns.length > 0) {
            sql = sql + " (";
            for (int j = 0; j < request.columns.length; j++) {
                if (j > 0)
                    sql = sql + ", ";
                sql = sql + request.columns[j];
            }
            sql = sql + ")";
        }

        sql = sql + " VALUES (";

        int count = 0;
        // The first row sets the placeholder count. With no rows or an empty first row, nothing is
        // compiled and 0 is returned. For example, rows [[a,b],[c,d]] give "VALUES (?, ?);" and a
        // result of 2.
        if (request.rows != null && request.rows.size() > 0) {
            ArrayList<String> firstRowValues = request.rows.get(0);
            if (firstRowValues.size() > 0) {
                for (int i = 0; i < firstRowValues.size(); i++) {
                    if (i > 0) {
                        sql = sql + ", ";
                    }
                    sql = sql + "?";
                }
            } else {
                return count;
            }
        } else {
            return count;
        }
        sql = sql + ");";
        SQLiteStatement statement = database.compileStatement(sql);
        // All rows go in as one transaction. If execute throws, the transaction is rolled back.
        database.beginTransaction();
        try {
            for (int i = 0; i < request.rows.size(); i++) {
                // Clearing first makes any placeholder a shorter row leaves unfilled bind as NULL
                // rather than as the previous row's value.
                statement.clearBindings();
                ArrayList<String> values = request.rows.get(i);
                for (int y = 0; y < values.size(); y++) {
                    // Bind indexes start at 1. bindString rejects null, so a null value throws and
                    // the whole batch is rolled back.
                    statement.bindString(y + 1, values.get(y));
                }
                statement.execute();
                count++;
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return count;
    }

    public static int delete(SQLiteDatabase database, Requests.DeleteRequest request) throws Exception {
        // Returns the number of rows removed; a null whereClause deletes every row.
        return database.delete(request.table, request.whereClause, request.whereArgs);
    }

}
