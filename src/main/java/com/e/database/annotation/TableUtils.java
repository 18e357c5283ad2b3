/*
 * Returns the @Table name when present and non-empty, otherwise the simple class name; an
 * unannotated CacheEntry would give "CacheEntry".
 */
package com.e.database.annotation;

public class TableUtils {
    public static String getTableName(Class<?> entity) {
        Table table = entity.getAnnotation(Table.class);
        String tableName = entity.getSimpleName();

        if (table != null && !table.name().equals("")) {
            tableName = table.name();
        }
        return tableName;
    }

}
