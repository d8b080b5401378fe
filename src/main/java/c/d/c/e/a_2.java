package c.d.c.e;

public class a_2 {

    public static final int a;

    static {
        String version = System.getProperty("java.version");

        String[] arr = version.split("[._]");
        int major = Integer.parseInt(arr[0]);

        if (major == 1 && arr.length > 1) {
            major = Integer.parseInt(arr[1]);
        }
        a = major;
    }
}
