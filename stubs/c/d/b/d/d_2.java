// Stand-in for the Firebase Realtime Database's error: a message (the local tree never fails).
package c.d.b.d;

public class d_2 {
    public final String a;

    public d_2(String message) {
        this.a = message;
    }
}
