/*
 * Reaches the system window manager through reflection to read the display size or force a new
 * one. A nested holder looks up the "window" service binder once, when the holder class is first
 * loaded, and wraps it in the window manager proxy. Every helper then calls that proxy by method
 * name, passing 0 as the display argument. Failures are logged and turn into null or a no-op.
 * wmsize compares a requested aspect ratio with the base display size and forces a new size when
 * they differ.
 */
package com.cylara.utils;

import android.graphics.Point;
import android.os.IBinder;

/**
 * IWindowManager
 *
 */
@SuppressWarnings("unused")
public final class IWindowManager {

  /**
   * Holder class to fetch the IWindowManager proxy lazily
   */
  public static class Holder {
    /**
     * Set during class initialization, so the lookup runs only once; if it failed, this stays null
     * and every later call fails inside its own try block.
     */
    public static final Object instance = fetchWindowManager();

    public static Object fetchWindowManager() {
      try {
        // Looks up the "window" service and wraps it in an IWindowManager proxy
        Class<?> mCLS = ReflectHelper.getClass("android.view.IWindowManager$Stub");
        Class<?> _CLS = ReflectHelper.getClass("android.os.ServiceManager");
        Object wm = ReflectHelper.invokeStaticMethod(_CLS, "checkService", "window");
        return ReflectHelper.invokeStaticMethod(mCLS, "asInterface", (IBinder) wm);
      } catch (Throwable e) {
        e.printStackTrace();
      }

      return null;
    }

    public static Object getInstance() { return instance; }
  }

  public static Object getIWindowManager() { return Holder.getInstance(); }

  public static Point getInitialDisplaySize() {
    try {
      Point pt = new Point();
      // The proxy fills pt in place, so the new Point is the result and not a return value.
      ReflectHelper.invokeMethod(getIWindowManager(), "getInitialDisplaySize", 0, pt);
      return pt;
    } catch (Throwable e) {
      Log.error("IWindowManager", e.toString());
      e.printStackTrace();
    }

    return null;
  }

  public static Point getBaseDisplaySize() {
    try {
      Point pt = new Point();
      ReflectHelper.invokeMethod(getIWindowManager(), "getBaseDisplaySize", 0, pt);
      return pt;
    } catch (Throwable e) {
      Log.error("IWindowManager", e.toString());
      e.printStackTrace();
    }

    return null;
  }

  public static void setForcedDisplaySize(int w, int h) {
    try {
      ReflectHelper.invokeMethod(getIWindowManager(), "setForcedDisplaySize", 0, w, h);
    } catch (Throwable e) {
      Log.error("IWindowManager", e.toString());
      e.printStackTrace();
    }
  }

  public static void clearForcedDisplaySize() {
    try {
      ReflectHelper.invokeMethod(getIWindowManager(), "clearForcedDisplaySize", 0);
    } catch (Throwable e) {
      Log.error("IWindowManager", e.toString());
      e.printStackTrace();
    }
  }

  /**
   * Example: base 1920x1080 gives rBase 177 and initial 1080x1920 gives minInit 1080. Then w=18,
   * h=9 gives ratio 200, which differs, so mh = 18*1080/9 = 2160 and 1080x2160 is forced,
   * returning true. The method returns true only when the ratios differ, even when a size was
   * forced only because the short sides differ.
   */
  public static boolean wmsize(int w, int h, int mw, int mh) {
    Point ps = getBaseDisplaySize();
    if (ps == null) {
      return false;
    }
    int maxBase = Math.max(ps.x, ps.y), minBase = Math.min(ps.x, ps.y);
    // A non-positive mw or mh means the caller left the target size open, so the initial display
    // size is used.
    if ((mw <= 0) || (mh <= 0)) {
      ps = getInitialDisplaySize();
      if (ps == null) {
        return false;
      }
      mw = ps.x;
      mh = ps.y;
    }
    Math.max(mw, mh);
    int minInit = Math.min(mw, mh);

    // Ratios are stored as whole percentages, so aspect ratios less than 1% apart compare equal.
    int ratio = (int) (w * 100.0F / h);
    int rBase = (int) (maxBase * 100.0F / minBase);

    if ((ratio != rBase) || (minBase != minInit)) {
      if (mw > mh) {
        // Only the longer side is rescaled to w/h of the shorter side, so the short side is kept.
        mw = w * mh / h;
      } else {
        mh = w * mw / h;
      }

      setForcedDisplaySize(mw, mh);
    }

    return (ratio != rBase);
  }
}
