/*
 * Read access to the backend stand-in's data, for tests that check what the app's requests
 * changed there. Not part of the app.
 */
package backend;

public final class StoreReader {

    private StoreReader() {
    }

    /** A field of the first object in a collection whose key field has the value ("" when none). */
    public static String field(BackendServer server, String collection, String keyField, String key, String field) {
        return Store.str(server.store.find(collection, keyField, key), field);
    }

    /** How many objects in a collection have the field at the value. */
    public static int count(BackendServer server, String collection, String field, String value) {
        return server.store.findAll(collection, field, value).size();
    }
}
