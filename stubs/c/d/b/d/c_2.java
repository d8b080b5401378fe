// Stand-in for the Firebase Realtime Database's data snapshot: a read-only view of one node of the local tree.
package c.d.b.d;

import c.d.b.d.f.i;

public class c_2 {
    public final i a;

    public c_2(i node) {
        this.a = node;
    }

    /** The snapshot of the named child; its value is null when there is none. */
    public c_2 a(String child) {
        return new c_2(new i(a.b.a(child)));
    }

    /** The value: a leaf value, a Map for a node with children, null when absent. */
    public Object a() {
        return a.b.a;
    }
}
