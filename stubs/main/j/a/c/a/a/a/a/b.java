package j.a.c.a.a.a.a;

/**
 * Stand-in for an obfuscated, unidentified third-party cipher (j.a.c.a.a.a.a.b) that
 * AppUtils.saveHashedPref uses as {@code b.a(b.a(), value)}: a key, then the value encrypted with
 * it. The library cannot be had, so nothing is encrypted here: {@link #a()} throws, and
 * saveHashedPref takes its failure path and writes nothing.
 */
public final class b {

    private b() {
    }

    /**
     * The library's key; not available here.
     */
    public static Object a() {
        throw new UnsupportedOperationException("cipher library is not available");
    }

    /**
     * The value encrypted with key; not available here.
     */
    public static String a(Object key, String value) {
        throw new UnsupportedOperationException("cipher library is not available");
    }
}
