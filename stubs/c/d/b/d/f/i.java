// Stand-in for the Firebase Realtime Database's indexed node: a node whose children are walked in key order.
package c.d.b.d.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class i {
    public final n b;

    public i(n node) {
        this.b = node;
    }

    public Iterator<q> iterator() {
        List<q> children = new ArrayList<>();
        if (b.a instanceof Map) {
            for (Map.Entry<?, ?> child : new TreeMap<>((Map<?, ?>) b.a).entrySet()) {
                children.add(new q(String.valueOf(child.getKey()), new n(child.getValue())));
            }
        }
        return children.iterator();
    }
}
