/*
 * Static helpers that join two or three strings, or a string and a builder's contents. Java
 * concatenation writes a null part as "null", and the private constructor prevents instances.
 */
package android.support.v4.media;

/** String joins that the shrunk build shares between classes. */
public final class f {
    private f() {
    }

    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    public static String b(String first, String second) {
        return first + second;
    }

    public static String e(String prefix, StringBuilder rest) {
        return prefix + rest;
    }
}
