/*
 * Builds SQLite tables from annotated classes and rebuilds them on upgrade. A subclass names its
 * classes in createTables, which onCreate calls. createTable turns each @Column field into a
 * column definition and records the table name in the static TABLE_NAMES. onUpgrade adds the
 * tables actually present in the database to that list, drops every listed table and creates them
 * again.
 */
package com.e.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.e.database.annotation.Column;
import com.e.database.annotation.TableUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This item is used to have easy table management.
 */
public abstract class TableDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The constructor's super call reads this, so it must be set before any subclass is
     * constructed; CacheManager.init sets it first.
     */
    public static String DB_NAME = "";
    public static int DB_VERSION = 1;
    protected Context context;
    /**
     * Static, so names recorded through one helper are shared by every helper and are dropped by
     * any of them on upgrade.
     */
    public static List<String> TABLE_NAMES = new ArrayList<String>();

    public TableDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    final String className = getClass().getName();

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    public abstract void createTables(SQLiteDatabase db);

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops every table found in the database and creates it again, so
        // cached rows do not survive an upgrade.
        if (newVersion > oldVersion) {
            // Lists user tables only, skipping SQLite's internal tables and the android_metadata
            // table that Android keeps.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (!TABLE_NAMES.contains(name))
                        TABLE_NAMES.add(name);
                }
            } finally {
                cursor.close();
            }
            // The drop must come first, because CREATE TABLE IF NOT EXISTS in onCreate would
            // otherwise keep the old schema.
            dropTables(db);
            onCreate(db);
        }
    }

    /**
     * Drops only tables recorded in TABLE_NAMES; a failed DROP is skipped and
     * the loop moves on to the next name.
     */
    public boolean dropTables(SQLiteDatabase database) {
        synchronized (this) {
            String sql;
            try {
                for (int i = 0; i < TABLE_NAMES.size(); i++) {
                    try {
                        // Drop all existing tables
                        sql = "DROP TABLE IF EXISTS " + TABLE_NAMES.get(i);
                        database.execSQL(sql);
                    } catch (SQLException e) {
                    }
                }
            } catch (Exception e) {
                // Reached only for a non-SQLException, since each SQLException is caught per table
                // inside the loop.
                return false;
            }
        }
        return true;
    }

    public void createTable(SQLiteDatabase database, Class table) {
        StringBuffer sql = null;
        StringBuffer sb = null;
        String sqlString;
        Field[] fields;
        // Skip classes without a table name
        if (TableUtils.getTableName(table) == null) {
            return;
        }

        if (!TABLE_NAMES.contains(TableUtils.getTableName(table)))
            TABLE_NAMES.add(TableUtils.getTableName(table));

        // For CacheEntry this gives "CREATE TABLE IF NOT EXISTS Cache_Table (key TEXT PRIMARY KEY,
        // value TEXT);". Columns follow getDeclaredFields order, which Java does not specify.
        sql = new StringBuffer("CREATE TABLE IF NOT EXISTS ").append(TableUtils.getTableName(table)).append(" (");
        sb = new StringBuffer("");

        fields = table.getDeclaredFields();

        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(column.name());
                sb.append(" ");
                sb.append(column.type());

                if (column.primaryKey()) {
                    sb.append(" PRIMARY KEY");
                    // AUTOINCREMENT is added only to a primary key; autoIncrement on any other
                    // column has no effect.
                    if(column.autoIncrement()){
                        sb.append(" AUTOINCREMENT");
                    }
                }
            }
        }

        sqlString = sb.toString();
        sql.append(sqlString).append(");");

        // A rejected CREATE statement is ignored, leaving the table missing with no error
        // reported.
        try {
            database.execSQL(sql.toString());
        } catch (SQLException e) {
        }

    }
}
