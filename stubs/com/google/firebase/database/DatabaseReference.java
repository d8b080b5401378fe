// Stand-in for the Firebase Realtime Database's reference: a path into the local tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** The reference of a child path ("a" or "a/b"). */
    public DatabaseReference child(String child) {
        return new DatabaseReference(db, path.isEmpty() ? child : path + "/" + child);
    }

    /** Registers the listener and hands it the current snapshot at once. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        if (!db.watched.contains(this)) {
            db.watched.add(this);
        }
        // Fires synchronously, inside the call; Firebase delivers snapshots asynchronously on the
        // main thread.
        listener.onDataChange(snapshot());
        return listener;
    }

    /** Writes the value here (a Map for children, null removes) and tells the listeners whose data it touches. */
    public void setValue(Object value) {
        db.write(path, value);
        for (DatabaseReference ref : new ArrayList<>(db.watched)) {
            if (ref.path.isEmpty() || path.isEmpty() || ref.path.equals(path)
                    || path.startsWith(ref.path + "/") || ref.path.startsWith(path + "/")) {
                for (ValueEventListener listener : new ArrayList<>(ref.listeners)) {
                    listener.onDataChange(ref.snapshot());
                }
            }
        }
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(db.read(path));
    }
}
