// Stand-in for the Firebase Realtime Database's named node: a child's key and its node.
package c.d.b.d.f;

public class q {
    public final String a;
    public final n b;

    public q(String name, n node) {
        this.a = name;
        this.b = node;
    }
}
