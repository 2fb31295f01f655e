package com.tencent.wxop.stat.common;

/**
 * Stand-in for the Tencent MTA statistics SDK's byte cipher (com.tencent.wxop.stat.common.f), which
 * is not served by Maven Central. The real class decrypts with the SDK's own key; this stand-in has
 * no key and decodes nothing: {@link #b(byte[])} throws, so its one caller,
 * AppUtils.decodeBase64Text, takes its failure path and returns its input unchanged.
 */
public final class f {

    private f() {
    }

    /**
     * Decrypts data with the SDK's key; not available here.
     */
    public static byte[] b(byte[] data) {
        throw new UnsupportedOperationException("Tencent MTA SDK cipher is not available");
    }
}
