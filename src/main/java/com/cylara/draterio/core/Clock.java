/*
 * Keeps one offset and shifts times by it. toNtpTime and toLocalTime both add it and toSystemTime
 * subtracts it, so toSystemTime undoes either of the others. The offset is a plain field with no
 * locking; callers synchronize on the Clock instance where they need to.
 */
package com.cylara.draterio.core;

public final class Clock {


    public long offset;

    public long toNtpTime(long localTime) {
        return localTime + offset;
    }

    public long toLocalTime(long ntpTime) {
        return ntpTime + offset;
    }

    public long toSystemTime(long ntpTime) {
        return ntpTime - offset;
    }

    public void setOffset(long base) {
        offset = base;
    }

    public long getOffset() {
        return offset;
    }

    public static native long nativeNtpTime();

    public static native long nativeUtcTime();


}
