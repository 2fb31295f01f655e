package host;

import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.core.MediaInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the engine's stand-in: the engine's profile settings. Group 2 is the video the running
 * session shows (ShadowEvlaZa's); the profile group the app picks (0-3) is kept and accepted.
 */
@Implements(AcsConfigEx.class)
public class ShadowAcsConfigEx extends ShadowAcsConfig {

    @Implementation
    public static MediaInfo nativeReadProfile(int group) {
        return group == 2 ? ShadowEvlaZa.video() : MediaInfo.alloc();
    }

    @Implementation
    public static boolean nativeSetProfileGroup(int group) {
        ShadowEvlaZa.profile = group;
        return true;
    }
}
