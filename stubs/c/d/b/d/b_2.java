// Stand-in for the Firebase Realtime Database's iterable of a snapshot's children.
package c.d.b.d;

import java.util.Iterator;

import c.d.b.d.f.i;
import c.d.b.d.f.q;

public class b_2 implements Iterable<c_2> {
    private final Iterator<q> children;

    public b_2(c_2 snapshot, Iterator<q> children) {
        this.children = children;
    }

    @Override
    public Iterator<c_2> iterator() {
        return new Iterator<c_2>() {
            public boolean hasNext() {
                return children.hasNext();
            }

            public c_2 next() {
                return new c_2(new i(children.next().b));
            }
        };
    }
}
