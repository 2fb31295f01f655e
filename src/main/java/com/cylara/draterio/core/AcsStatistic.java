/*
 * Stamps per-stage times into nine-slot AcsPerf records from the native NTP clock and hands them
 * to native reporting. recordTick sets one slot. fillTicks and markDropped set a slot and every
 * later one to the same time, and markDropped also records the stage where the sample was dropped.
 */
package com.cylara.draterio.core;

public final class AcsStatistic {
    /**
     * Fills slots index through 8 with one timestamp. Index 6 sets slots 6, 7 and 8, index 9 or
     * more sets none, and a negative index throws.
     */
    public static void fillTicks(AcsPerf stat, int index) {
        long time = Clock.nativeNtpTime();
        while (index < 9) {
            stat.ticks[index++] = time;
        }
    }

    public static native void nativeClassInit();

    public static native int nativeGetLines(int type);

    public static native void nativeReport(int type, AcsPerf perf);

    public static void recordTick(AcsStatistic.AcsPerf stat, int index) {
        stat.ticks[index] = Clock.nativeNtpTime();
    }

    /**
     * Fills the same way as fillTicks, so the later stages of a dropped sample read the drop time.
     */
    public static void markDropped(AcsStatistic.AcsPerf stat, int dropTab) {
        stat.dropTab = dropTab;
        long time = Clock.nativeNtpTime();
        while (dropTab < 9) {
            stat.ticks[dropTab] = time;
            ++dropTab;
        }
    }

    public final static class AcsPerf {
        public int index = 0;
        public int streamType = 0;
        public int dropTab = 0;
        public int datalen = 0;
        public long[] ticks = new long[9];

        /**
         * Copies values into this record's own ticks array instead of sharing the other's, so a
         * later change to one record does not reach the other.
         */
        public void copyFrom(AcsPerf other) {
            this.index = other.index;
            this.streamType = other.streamType;
            this.dropTab = other.dropTab;
            this.datalen = other.datalen;
            int i;
            for (i = 0; i < this.ticks.length; ++i) {
                this.ticks[i] = other.ticks[i];
            }
        }

        public void reset() {
            this.index = 0;
            this.streamType = 0;
            this.dropTab = 0;
            this.datalen = 0;
            int i;
            for (i = 0; i < this.ticks.length; ++i) {
                this.ticks[i] = 0;
            }
        }

        /**
         * The output order differs from the field order: datalen comes before the nine ticks, and
         * dropTab comes last.
         */
        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d", this.index, this.streamType, this.datalen, this.ticks[0],
                    this.ticks[1], this.ticks[2], this.ticks[3], this.ticks[4], this.ticks[5], this.ticks[6], this.ticks[7],
                    this.ticks[8], this.dropTab);
        }

    }
}
