/*
 * Plain holders for an insert (table, columns, string rows in column order) and a delete (table,
 * where clause, arguments) for SqlExecutor.
 */
package com.e.database.query;

import java.util.ArrayList;

public class Requests {

    public static class InsertRequest {
        public String table;
        public String[] columns;
        public ArrayList<ArrayList<String>> rows;
    }

    public static class DeleteRequest {
        public String table;
        public String whereClause;
        public String[] whereArgs;
    }

}
