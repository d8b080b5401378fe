// Stand-in for the colour picker library's change listener: told each colour while the user picks.
package c.c.a;

public interface g {
    void a(int colour);
}
