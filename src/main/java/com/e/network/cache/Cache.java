/*
 * Minimal key-value store: put takes an entry object, and get finds an entry by its key.
 */
package com.e.network.cache;

public interface Cache {
    public void put(Object o);

    public Object get(String key);
}
