// Stand-in for the Firebase Realtime Database's value listener: a(snapshot) on data, a(error) on failure.
package c.d.b.d;

public interface j {
    void a(c_2 snapshot);

    void a(d_2 error);
}
