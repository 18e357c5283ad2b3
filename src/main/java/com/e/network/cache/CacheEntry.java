/*
 * One row of Cache_Table holding a key and a text value. The key is the primary key, so storing an
 * existing key replaces its row.
 */
package com.e.network.cache;

import com.e.database.annotation.Column;
import com.e.database.annotation.Table;

@Table(name = "Cache_Table")
public class CacheEntry {
    @Column(name = "key", type = "TEXT", primaryKey = true)
    private String key;
    @Column(name = "value", type = "TEXT")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
