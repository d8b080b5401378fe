// Stand-in for the Firebase Realtime Database's node: a value of the local tree (a Map when it has children).
package c.d.b.d.f;

import java.util.Map;

public class n {
    public final Object a;

    public n(Object value) {
        this.a = value;
    }

    /** The number of children. */
    public long b() {
        return a instanceof Map ? ((Map<?, ?>) a).size() : 0;
    }

    public n a(String child) {
        return new n(a instanceof Map ? ((Map<?, ?>) a).get(child) : null);
    }
}
