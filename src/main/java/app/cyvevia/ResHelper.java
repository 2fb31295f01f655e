/*
 * Downloads per-profile JSON files into the app cache and installs one of them as profile.json
 * under the AcsConfig root. loadProfile copies a profile only when its cached file exists and was
 * downloaded in this process. Otherwise it queues a ProfileDownloader, so the install happens on a
 * later call.
 */
package app.cyvevia;

import android.text.TextUtils;

import com.cylara.draterio.core.AcsConfig;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.LightService;
import com.cylara.utils.Log;
import com.cylara.utils.Shell;

import app.util.ErrorReporter;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ResHelper {

    /**
     * Holds the profile names downloaded successfully since the process started. The set is
     * synchronized because downloader threads add to it while loadProfile reads it.
     */
    public static final Set<String> downloadedProfiles = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Needs resUrl, platform and env from the native cache, as stored by fetchEntryConfig, and
     * throws if any is empty. With resUrl R, platform P, env E and profile x, the result is
     * R/P/E/profiles/boxstream/android_x.json.
     */
    public static String buildProfileUrl(String profile) {
        String resUrl = AcsConfig.nativeCacheGet("resUrl");
        String platform = AcsConfig.nativeCacheGet("platform");
        String env = AcsConfig.nativeCacheGet("env");

        if (TextUtils.isEmpty(resUrl)) {
            throw new RuntimeException("@resUrl not found");
        }
        if (TextUtils.isEmpty(platform)) {
            throw new RuntimeException("@platform not found");
        }
        if (TextUtils.isEmpty(env)) {
            throw new RuntimeException("@env not found");
        }

        return String.format("%s/%s/%s/profiles/boxstream/android_%s.json", resUrl, platform, env, profile);
    }

    /**
     * Creates the profiles directory under the app cache when it is missing, then returns the
     * profile's .json file inside it.
     */
    public static File getProfileFile(String profile) {
        File f = new File(AppContext.get().getCacheDir(), "profiles");
        if (!f.exists()) {
            f.mkdirs();
        }
        return new File(f, ErrorReporter.concat(profile, ".json"));
    }

    public static class ProfileDownloader implements Runnable {

        public final String profileName;

        public ProfileDownloader(String profile) {
            profileName = profile;
        }

        @Override
        public void run() {
            try {
                File f = getProfileFile(profileName);
                String url = buildProfileUrl(profileName);
                HttpHelper.httpDownload(url, 6000, f, null);
                // A missing or empty file counts as failure, so the name is not recorded and the
                // next loadProfile call retries the download.
                if (f.exists() && f.length() > 0) {
                    downloadedProfiles.add(profileName);
                    Log.info("ResHelper", url + " -> " + f.getAbsolutePath());
                } else {
                    Log.info("ResHelper", url + " -> FAIL");
                }
            } catch (Exception e) {
                Log.error("ResHelper", e.toString());
            }
        }
    }

    public static void loadProfile(String profile) {
        if (TextUtils.isEmpty(profile)) {
            return;
        }
        File cached = getProfileFile(profile);
        File dst = new File(AcsConfig.getRootPath(), "profile.json");
        if (cached.exists() && downloadedProfiles.contains(profile)) {
            dst.delete();
            // The old destination is deleted first, then cp -f copies the cached file through the
            // shell.
            String cmd = "cp -f " + cached + " " + dst;
            Log.info("ResHelper", cmd);
            Shell.obtain().shExec(cmd);
        } else {
            LightService.instance().execute(new ProfileDownloader(profile));
        }
    }
}
