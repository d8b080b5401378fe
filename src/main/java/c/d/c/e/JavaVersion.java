/*
 * Reads the running Java major version once, at class load: "1.8.0_252" gives 8, while "11.0.2"
 * gives 11.
 */
package c.d.c.e;

public class JavaVersion {

    public static final int majorVersion;

    static {
        String version = System.getProperty("java.version");

        String[] parts = version.split("[._]");
        int major = Integer.parseInt(parts[0]);

        if (major == 1 && parts.length > 1) {
            major = Integer.parseInt(parts[1]);
        }
        majorVersion = major;
    }
}
