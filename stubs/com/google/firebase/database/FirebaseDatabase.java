// Stand-in for the Firebase Realtime Database: no server; a local in-memory tree of nested maps,
// empty until a run or test writes to it through a reference (DatabaseReference.setValue).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root = new HashMap<>();
    /** References with listeners, told after each write that touches their path. */
    final List<DatabaseReference> watched = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    Object read(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            // Firebase keeps a leaf root value; this just clears.
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int k = 0; k < keys.length - 1; k++) {
            Object next = node.get(keys[k]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(keys[k], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            // Leaves empty parents; Firebase prunes childless nodes.
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }
}
