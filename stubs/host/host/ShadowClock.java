package host;

import com.cylara.draterio.core.Clock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the engine's stand-in: the engine's clocks, in milliseconds. The stand-in has no NTP
 * server, so both read the system clock.
 */
@Implements(Clock.class)
public class ShadowClock {

    @Implementation
    public static long nativeNtpTime() {
        return System.currentTimeMillis();
    }

    @Implementation
    public static long nativeUtcTime() {
        return System.currentTimeMillis();
    }
}
