// Stand-in for the Firebase Realtime Database's reference: a path into the local tree.
package c.d.b.d;

import java.util.ArrayList;
import java.util.List;

import c.d.b.d.f.i;
import c.d.b.d.f.n;

public class e {
    private final g db;
    private final String path;
    private final List<j> listeners = new ArrayList<>();

    e(g db, String path) {
        this.db = db;
        this.path = path;
    }

    /** The reference of a child path ("a" or "a/b"). */
    public e a(String child) {
        return new e(db, path.isEmpty() ? child : path + "/" + child);
    }

    /** Registers the listener and hands it the current snapshot at once. */
    public j a(j listener) {
        listeners.add(listener);
        if (!db.watched.contains(this)) {
            db.watched.add(this);
        }
        listener.a(snapshot());
        return listener;
    }

    /** Writes the value here (a Map for children, null removes) and tells the listeners whose data it touches. */
    public void setValue(Object value) {
        db.write(path, value);
        for (e ref : new ArrayList<>(db.watched)) {
            if (ref.path.isEmpty() || path.isEmpty() || ref.path.equals(path)
                    || path.startsWith(ref.path + "/") || ref.path.startsWith(path + "/")) {
                for (j listener : new ArrayList<>(ref.listeners)) {
                    listener.a(ref.snapshot());
                }
            }
        }
    }

    private c_2 snapshot() {
        return new c_2(new i(new n(db.read(path))));
    }
}
