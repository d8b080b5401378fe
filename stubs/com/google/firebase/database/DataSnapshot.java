// Stand-in for the Firebase Realtime Database's data snapshot: a read-only view of one node of the local tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    /** A leaf value, a Map for a node with children, null when absent. */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of the named child; its value is null when there is none. */
    public DataSnapshot child(String path) {
        // Treats "a/b" as one key; Firebase walks nested children.
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(path) : null);
    }

    /** The snapshots of the children, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : new TreeMap<>((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public Object getValue() {
        return value;
    }
}
