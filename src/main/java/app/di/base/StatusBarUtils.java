/*
 * Styles an Activity window's status bar and navigation bar: colours, translucency, layout behind
 * the bar and light or dark icons. The static initializer detects the vendor ROM once, MIUI from a
 * system property and Flyme from Build.DISPLAY, and stores the result in the public flags.
 * setStatusBarLightMode and setStatusBarDarkMode read those flags and try vendor-specific
 * reflection before the standard window flags. The other methods set standard window flags and
 * system UI visibility directly. Every method that takes an Activity returns without effect when
 * it is null.
 */
package app.di.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @Descroption 系统状态栏工具类 适配沉浸到各个系统
 */
public class StatusBarUtils {

    /**
     * Set only by the static initializer below; they stay false if detection throws.
     */
    public static boolean isMiui = false;
    public static boolean isMiuiV6 = false;
    public static boolean isFlyme = false;

    static {
        try {
            String stringProperty;
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                // Reads the MIUI version name through the hidden single-argument
                // SystemProperties.get; any reflection failure is treated as "not MIUI".
                stringProperty = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, ("ro.miui.ui.version.name"));
            } catch (Exception unused) {
                stringProperty = null;
            }
            if (!StringUtils.isEmpty(stringProperty)) {
                isMiui = true;
                // isMiuiV6 is true only when the version name is exactly "V6".
                isMiuiV6 = StringUtils.equalsNullSafe("V6", stringProperty);
            }
            String str = Build.DISPLAY;
            if (!StringUtils.isEmpty(str)) {
                // Flyme is detected when the build display string contains "flyme" in any letter
                // case.
                isFlyme = str.toLowerCase().contains("flyme");
            }
        } catch (Exception ignored) { }
    }


    // 设置状态栏背景色
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Activity activity, boolean isDark, int colorResouce) {
        // With isDark, bar backgrounds are drawn and translucency cleared so colorResouce shows;
        // it goes straight to setStatusBarColor, so it must be a resolved ARGB colour, not a
        // resource id.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (isDark) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorResouce);
        } else {
            // The light case only stops drawing the bar background and leaves the previously set
            // colour in place.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    // 设置沉浸式透明状态栏
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();

        // On Flyme only translucent status is added and the method returns, so the dark argument
        // has no effect there.
        if (isFlyme && window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);
            return;
        }

        if (dark) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lays content out under the status bar, which is
            // then made transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI visibility flag set
            // earlier, including the layout flags.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    // 获取系统状态栏高度
    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform dimension cannot be found, which sends control
        // to the reflection fallback.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android"); // 获取状态栏高度的资源id
        if (resourceId != 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        try {
            // Fallback reads the resource id from the internal R$dimen class through reflection
            // and resolves it to pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            return resources.getDimensionPixelSize(Integer.parseInt(field.get(o).toString()));
        } catch (Exception ignored) {
        }
        // 獲取失敗，取 24 dp 為默認狀態欄高度
        float density = resources.getDisplayMetrics().density;
        // Default of 24 dp rounded to the nearest pixel: density 2.75 gives 66 + 0.5 = 66.5,
        // truncated to 66.
        return (int) (density * 24 + 0.5f);
    }

    // 设置状态栏深色浅色切换
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarDarkMode(Activity activity, boolean dark, int colorResouce) {
        if (activity == null) {
            return;
        }

        // done records that a vendor path finished without throwing; the paths are tried in order
        // MIUI, Flyme, standard, and the first success ends the method.
        boolean done = false;

        if (isMiui) {
            try {
                Window window = activity.getWindow();
                Class<?> LayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // setExtraFlags(value, mask) takes the MIUI dark-mode bit as the mask: passing the
                // bit as the value sets it, and passing 0 clears it.
                int darkModeFlag = LayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(LayoutParams);
                Method m = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    m.invoke(window, darkModeFlag, darkModeFlag);
                    if (isMiuiV6) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                } else {
                    m.invoke(window, 0, darkModeFlag);
                }
                // After the MIUI extra flag, the standard light-status-bar visibility flag is also
                // applied for dark icons, or all visibility flags are cleared for light.
                if (dark) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                // Reached only if every reflective call above succeeded; any exception leaves done
                // false so the Flyme and standard paths are tried.
                done = true;
            } catch (Exception ignored) {
            }
        }

        if (done) {
            return;
        }

        if (isFlyme) {
            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();

                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);

                // The dark-icon bit is a static field, read with a null receiver, while meizuFlags
                // is read from this window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);

                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(params, value);
                // The changed params take effect only once they are written back with
                // setAttributes.
                window.setAttributes(params);
                done = true;
            } catch (Exception ignored) {
            }
        }

        if (done) {
            return;
        }

        // Standard path: dark sets light status and navigation bar flags, which give dark icons,
        // and a white navigation bar; light clears the background flag and every visibility flag.
        Window window = activity.getWindow();
        if (dark) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.setNavigationBarColor(Color.WHITE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * @Descroption 设置透明状态栏及状态栏图标颜色
     */
    public static void setStatusBarIconMode(Activity activity, boolean useLighterIcon) {
        // useLighterIcon leaves out LIGHT_STATUS_BAR, so status icons stay light; otherwise that
        // flag makes them dark. Both cases draw content under a transparent status bar and keep
        // the light navigation bar flag.
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (useLighterIcon) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    // 设置虚拟按键栏颜色 白色
    public static void setNavigationBarLightMode(Activity activity) {
        // Without LAYOUT_FULLSCREEN, content stays below the status bar; both bars get the light
        // flag, so their icons are dark, and the navigation bar is painted white.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setNavigationBarColor(Color.WHITE);
    }
}
