package j.a.c.a.a.c;

/**
 * Stand-in for a class of the same unidentified third-party library as j.a.c.a.a.a.a.b.
 * AppUtils.saveHashedPref only uses its class object as a lock, so it holds nothing.
 */
public final class b {

    private b() {
    }
}
