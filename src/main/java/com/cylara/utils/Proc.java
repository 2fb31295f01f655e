/*
 * Inspects and controls Android processes, partly through framework APIs and hidden methods
 * reached by reflection, and partly by running ps, dumpsys, kill and am through Shell and parsing
 * their text output. The foreground app is found from focus lines, either in captured stdout or
 * through Checker's line-watching shells. getRunningProcesses turns ps rows into
 * "user,pid,ppid,name" strings, which getPid and cleanAppProcess split again on commas. Parse
 * failures are swallowed and yield empty strings, empty lists or null instead of exceptions.
 */
package com.cylara.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Proc
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Proc {

  // The users whose processes getRunningProcesses(true) drops; matching is exact against the first
  // ps column.
  public static final Set<String> systemUsers = new HashSet<>();
  // The process names, from the last ps column, that filtered listings drop; matching is exact, so
  // a name with a suffix is kept.
  public static final Set<String> ignoredProcesses = new HashSet<>();

  static {
    systemUsers.add("root");
    systemUsers.add("system");
    systemUsers.add("shell");
    systemUsers.add("logd");
    systemUsers.add("drm");
    systemUsers.add("media");
    systemUsers.add("radio");
    systemUsers.add("keystore");

    ignoredProcesses.add("su");
    ignoredProcesses.add("ps");
    ignoredProcesses.add("grep");
    ignoredProcesses.add("system");
    ignoredProcesses.add("sdcard");
    ignoredProcesses.add("com.android.systemui");
    ignoredProcesses.add("com.android.launcher");
    ignoredProcesses.add("com.android.defcontainer");
    ignoredProcesses.add("android.process.acore");
  }

  // Tries the hidden ActivityThread method first. On any failure it falls back to scanning the
  // running app processes for this pid, and returns "" when none matches.
  public static String currentProcessName(Context context) {
    try {
      Class<?> clazz = ReflectHelper.getClass("android.app.ActivityThread");
      return (String) ReflectHelper.invokeStaticMethod(clazz, "currentProcessName");
    } catch (Throwable e) {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
      if (procInfos != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
          if (appProcess.pid == android.os.Process.myPid()) {
            String procName = appProcess.processName;
            if (procName != null) return procName;
          }
        }
      }

      return "";
    }
  }

  public static String getFocusedActivity(Shell shell, boolean verbose) {
    shell.shExec("dumpsys activity activities|grep mFocusedActivity");

    // the package name is the part before '/' in the fourth field of the first line
    try {
      String[] lines = shell.stdout().split("\n");
      if ((lines != null) && (lines.length > 0)) {
        String fa = lines[0].trim();

        if (verbose) Log.info("Proc", fa);
        if (!fa.isEmpty()) {
          // Fields are split on runs of spaces and the fourth must look like package/activity. For
          // example, "a b c com.example/.Main d" returns "com.example". A line with fewer fields
          // throws, is caught, and gives "".
          String[] segs = fa.split(" +");
          String[] values = segs[3].split("/");
          return values[0];
        }
      }
    } catch (Exception e) { e.printStackTrace(); }

    return "";
  }

  public static String getFocusedWindow(Shell shell, boolean verbose) {
    shell.shExec("dumpsys window windows|grep Focus");

    // the package name is taken from the mCurrentFocus or mFocusedApp line
    try {
      String[] lines = shell.stdout().split("\n");
      if ((lines != null) && (lines.length > 0)) {
        for (String line : lines) {
          String fa = line.trim();

          if (verbose) Log.info("Proc", fa);
          if (!fa.isEmpty()) {
            if (fa.startsWith("mCurrentFocus")) {
              // A focus line is accepted only if it has a '/' and no ':'; its third field holds
              // package/class. Lines are tried in order and the first usable one wins.
              if ((fa.indexOf('/') > 0) && (fa.indexOf(':') < 0)) {
                String[] segs = fa.split(" +");
                String[] values = segs[2].split("/");
                return values[0];
              }
            } else if (fa.startsWith("mFocusedApp")) {
              // Unlike mCurrentFocus, an mFocusedApp line is taken without a format check, and the
              // package is read from its fifth field.
              String[] segs = fa.split(" +");
              String[] values = segs[4].split("/");
              return values[0];
            }
          }
        }
      }
    } catch (Exception e) { e.printStackTrace(); }

    return "";
  }

  /**
   * Watches dumpsys output to find the foreground app
   */
  public static final class Checker {
    public static final Pattern focusedActivityPattern = Pattern.compile(".*mFocusedActivity:.*");
    public static final Pattern focusPattern = Pattern.compile(".*Focus.*");

    /**
     * Each shell parses its own dump in onKeyout and writes any package it finds into the shared
     * foregroundApp field.
     */
    public final Shell activityShell, windowShell;
    public final boolean verbose;
    public String foregroundApp;

    public Checker(boolean verbose) {
      this.verbose = verbose;

      windowShell = new Shell() {
        @Override
        public boolean onKeyout(Pattern pattern, String line) {
          String fa = line.trim();

          if (verbose) Log.info("Proc", fa);
          if (!fa.isEmpty()) {

            if (fa.startsWith("mCurrentFocus")) {
              if ((fa.indexOf('/') > 0) && (fa.indexOf(':') < 0)) {
                String[] segs = fa.split(" +");
                String[] values = segs[2].split("/");
                foregroundApp = values[0];
                return true;
              }
            } else if (fa.startsWith("mFocusedApp")) {
              String[] segs = fa.split(" +");
              String[] values = segs[4].split("/");
              foregroundApp = values[0];
              return true;
            }
          }

          return false;
        }
      };

      activityShell = new Shell() {
        @Override
        public boolean onKeyout(Pattern pattern, String line) {
          String fa = line.trim();

          if (verbose) Log.info("Proc", fa);
          if (!fa.isEmpty()) {
            // Any non-empty line passed to this callback is taken as the result, with the package
            // read from its fourth field.
            String[] segs = fa.split(" +");
            String[] values = segs[3].split("/");
            foregroundApp = values[0];
            return true;
          }

          return false;
        }
      };
    }

    /**
     * foregroundApp is reset first so a stale result cannot leak through. The window dump is tried
     * first, and the activity dump only when that finds nothing.
     */
    public String getForegroundApp() {
      foregroundApp = "";
      windowShell.watch(focusPattern, null);
      windowShell.shExec("dumpsys window windows");
      if (TextUtils.isEmpty(foregroundApp)) {
        foregroundApp = "";
        activityShell.watch(focusedActivityPattern, null);
        activityShell.shExec("dumpsys activity activities");
      }

      return TextUtils.isEmpty(foregroundApp) ? "" : foregroundApp;
    }
  }

  // A new Checker, and so two new shells, is built on every call.
  public static String getForegroundApp(boolean verbose) { return new Checker(verbose).getForegroundApp(); }

  public static String getForegroundApp(Shell shell, boolean verbose) {
    String fa = getFocusedActivity(shell, verbose);
    // This is the reverse of Checker's order: activity focus first, then window focus on the same
    // shell.
    if (fa.isEmpty()) fa = getFocusedWindow(shell, verbose);

    return fa;
  }

  public static List<String> getRunningProcesses(boolean filter) {
    // each entry is "user,pid,ppid,name" taken from the ps output
    Shell shell = Shell.obtain();
    shell.shExec("ps");

    String procInfos = shell.stdout();
    procInfos = procInfos.trim();
    // Each pass turns a run of n spaces into ceil(n/2). For example, 5 spaces become 3, then 2,
    // then 1; 20 passes collapse any realistic run, so single-space splitting works.
    for (int i = 0; i < 20; i++) procInfos = procInfos.replace("  ", " ");

    String[] procs = procInfos.split("\n");
    List<String> ret = new ArrayList<>(procs.length);
    // Starting at 1 skips the ps header row.
    for (int i = 1; i < procs.length; i++) {
      try {
        String[] segs = procs[i].split(" ");
        // The first three columns and the last one are kept, so "app 1234 567 ... com.example"
        // becomes "app,1234,567,com.example". A row with fewer than three fields throws and is
        // skipped.
        String n1 = segs[0], n2 = segs[1], n3 = segs[2],
              n4 = segs[segs.length - 1];
        String pi = n1 + "," + n2 + "," + n3 + "," + n4;

        if (filter) {
          if (systemUsers.contains(n1)) continue;
          // Rows whose parent pid is 10 or less are dropped. A non-numeric value throws, and that
          // row is skipped too.
          if (Integer.valueOf(n3) <= 10) continue;
          if (ignoredProcesses.contains(n4)) continue;
        }

        ret.add(pi);
      } catch (Exception ignored) {}
    }

    return ret;
  }

  public static int[] getPid(String proc) {
    List<String> pis = getRunningProcesses(false);
    List<Integer> pids = new ArrayList<>(pis.size());

    for (String pi : pis) {
      try {
        String[] segs = pi.split(",");
        String n2 = segs[1], n4 = segs[3];

        // This is a suffix match, so "app" matches both "com.example.app" and "myapp".
        if (n4.endsWith(proc)) pids.add(Integer.valueOf(n2));
      } catch (Exception ignored) {}
    }

    // null, not an empty array, means no process matched.
    int[] ret = null;
    int mid = pids.size();
    if (mid > 0) {
      ret = new int[mid];

      for (int i = 0; i < ret.length; i++) ret[i] = pids.get(i).intValue();
    }

    return ret;
  }

  public static boolean isProcessAlive(int pid) {
    // pids 0, 1 and below always return false; otherwise the process counts as alive when
    // /proc/<pid> exists.
    if (pid > 1) {
      File file = new File("/proc", String.valueOf(pid));
      return file.exists();
    }

    return false;
  }

  public static boolean checkServiceAlive(Context context, Class<?> serviceClass) {
    return checkServiceAlive(context, serviceClass.getName());
  }

  public static boolean checkServiceAlive(Context context, String serviceClassName) {
    //Get the ActivityManager to work with
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    // Loop through all running services
    List<ActivityManager.RunningServiceInfo> services =  manager.getRunningServices(1024);
    // Only the first 1024 services returned are searched, and the first match on class name
    // decides the result.
    for (int i = 0; i < services.size(); i++) {

      // Keep searching until we find the one that matches
      ActivityManager.RunningServiceInfo service = services.get(i);
      if (service.service.getClassName().equals(serviceClassName)) {
        // Does the PID exist and was it started
        return (service.pid > 0) && service.started;
      }
    }

    return false;
  }

  public static boolean kill(Shell shell, int[] pids) {
    String ks = "kill -9";
    // For example, {12, 34} gives "kill -9 12 34". An empty array leaves only "kill -9".
    for (int pid : pids) ks += " " + pid;

    // The command is first tried as the plain user and retried through su. Success needs exit
    // status 0 and an empty shell.
    if (shell.shExec(ks) == 0) {
      if (shell.isEmpty()) {
        return true;
      }
    }
    if (shell.suExec(ks) == 0) {
      if (shell.isEmpty()) {
        return true;
      }
    }

    return false;
  }

  public static boolean kill(Shell shell, int pid) {
    if (pid > 1) return kill(shell, new int[] { pid });

    return false;
  }

  public static String pids2str(int[] pids) {
    if ((pids != null) && (pids.length != 0)) {
      StringBuilder sb = new StringBuilder();
      // Each id is followed by a space, so {12, 34} gives "12 34 " with a trailing space.
      for (int id : pids) sb.append(id).append(" ");

      return sb.toString();
    }

    return "";
  }

  // The app's own package is added to the whitelist, which changes a set passed in by the caller.
  // Only processes whose name exactly equals an installed package name are stopped, and
  // stopPackage's result is not checked.
  public static void cleanAppProcess(Context context, Set<String> whitelist) {
    List<String> apps = DeviceHelper.getInstalledApps();
    Set<String> appSet = new HashSet<>(apps);
    if (whitelist == null) whitelist = new HashSet<>();

    whitelist.add(context.getPackageName());

    // The filtered list is used, so processes of system users, with parent pid 10 or less, or with
    // ignored names are never stopped.
    List<String> pis = getRunningProcesses(true);
    for (String pi : pis) {
      try {
        String[] segs = pi.split(",");
        String n4 = segs[3];

        if (appSet.contains(n4) && !whitelist.contains(n4)) {
          Log.info("Proc", "[forceStopPackage] " + n4);
          stopPackage(context, n4);
        }
      } catch (Exception e) { e.printStackTrace(); }
    }
  }

  public static boolean startActivity(Context context, String procName) {
    try {
      // When the package has no launch intent, nothing starts and false is returned.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(procName);
      if (intent != null) {
        context.startActivity(intent);
        return true;
      }
    } catch (Exception e) { e.printStackTrace(); }

    return false;
  }

  public static boolean startService(Context context, ComponentName compName) {
    try {
      Intent mIntent = new Intent();
      mIntent.setComponent(compName);

      // A null ComponentName means no matching service was found, so it counts as failure.
      return context.startService(mIntent) != null;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public static boolean startService(Shell shell, ComponentName compName) {
    // Success needs both exit status 0 and empty stderr.
    String cmd = "am startservice -n " + compName.getPackageName() + "/" + compName.getClassName();

    return (shell.shExec(cmd) == 0) && shell.stderr().isEmpty();
  }

  public static boolean stopPackage(Context context, String packageName) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // This calls the hidden forceStopPackage by reflection; any failure, including a missing
      // method, yields false.
      ReflectHelper.invokeMethod(am, "forceStopPackage", packageName);
      return true;
    } catch (Throwable e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean stopPackage(Shell shell, String packageName) {
    String cmd = "am force-stop " + packageName;
    return (shell.shExec(cmd) == 0) && shell.isEmpty();
  }

  public static int startLockTaskMode(Context context, String packageName) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      // Up to 1024 tasks are searched. The first task whose base activity belongs to the package
      // is locked, and its id is returned; otherwise -1 is returned.
      List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1024);

      if ((tasks != null) && (!tasks.isEmpty())) {
        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
          if (packageName.equals(taskInfo.baseActivity.getPackageName())) {
            ReflectHelper.invokeMethod(am, "startLockTaskMode", taskInfo.id);
            return taskInfo.id;
          }
        }
      }
    } catch (Throwable e) {
      Log.error("Proc", e.toString());
      e.printStackTrace();
    }

    return -1;
  }

  public static void stopLockTaskMode(Context context) {
    try {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ReflectHelper.invokeMethod(am, "stopLockTaskMode");
    } catch (Throwable e) {
      Log.error("Proc", e.toString());
      e.printStackTrace();
    }
  }
}
