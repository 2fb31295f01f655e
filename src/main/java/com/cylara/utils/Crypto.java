/*
 * Provides AES encryption and decryption of strings, with Base64 text as the encrypted form, plus
 * MD5 digests of strings and files. Keys are the raw bytes of a string and must be 16 or 32 bytes
 * long. The AES and MD5 methods catch failures and return null instead of throwing.
 */
package com.cylara.utils;

import android.util.Base64;

import ext.base.tools.helpers.ErrorReporter;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  LOCAL METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static SecretKeySpec toAesKey(String key) {

        // getBytes uses the platform default charset, so a 16-character ASCII key gives 16 bytes,
        // but non-ASCII characters can make the byte count differ from the character count.
        byte[] aesKey =  key.getBytes();
        if (aesKey != null && (aesKey.length == 16 || aesKey.length == 32)) {
            // ok
        } else {
            throw new RuntimeException("@secretKey invalid string length");
        }

        return new SecretKeySpec(aesKey, "AES");
    }

    /**
     * Returns -1 for an empty array or one holding only zeros.
     */
    public static int findLastNonZero(byte[] bytes) {
        for (int idx=bytes.length-1; idx>=0; --idx) {
            if (bytes[idx] != 0)
                return idx;
        }
        return -1;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PUBLIC STATIC METHODS
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static String aesEncrypt(String mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(mode);
            cipher.init(Cipher.ENCRYPT_MODE, toAesKey(key));
            // The ciphertext is Base64-encoded without line breaks.
            byte[] encoded = cipher.doFinal(text.getBytes());
            return Crypto.base64Encode(encoded);
        } catch (Exception e) {
            ErrorReporter.report(e, "Crypto");
        }
        return null;
    }

    public static String aesDecrypt(String mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(mode);
            cipher.init(Cipher.DECRYPT_MODE, toAesKey(key));
            byte[] decoded = cipher.doFinal(Crypto.base64Decode(text));
            // Trailing zero bytes are stripped from the plaintext: decoded bytes 41 42 00 00 give
            // index 1 and a 2-byte string. If every byte is zero, the whole array is decoded as
            // is.
            final int length = findLastNonZero(decoded);
            if (length < 0) {
                return new String(decoded);
            } else {
                return new String(decoded, 0, length+1);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "Crypto");
        }
        return null;
    }

    /**
     * The two-argument forms use AES in ECB mode with PKCS5 padding.
     */
    public static String aesEncrypt(String key, String data) {
        return aesEncrypt("AES/ECB/PKCS5Padding", key, data);
    }

    public static String aesDecrypt(String key, String data) {
        return aesDecrypt("AES/ECB/PKCS5Padding", key, data);
    }

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String base64Encode(byte[] content) {
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }

    public static String md5sum(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes());
            return Tools.byteArrayToString(digest);
        } catch (Exception e) {
            ErrorReporter.report(e, "Crypto");
        }
        return null;
    }

    public static String md5sum(File file) {

        FileInputStream in = null;

        try {
            in = new FileInputStream(file);

            // 4MB cache
            byte[] buffer = new byte[(int) Math.min(4*1024*1024, file.length())];

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // read
            int length;
            // The loop stops when read returns -1 at end of file.
            while ((length = in.read(buffer)) > 0) {
                md5.update(buffer, 0, length);
            }

            byte[] digest = md5.digest();
            return Tools.byteArrayToString(digest);
        } catch (Exception e) {
            Log.error("Crypto", e.toString());
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the stream is always closed.
            FileHelper.safeClose(in);
        }

        return null;
    }

}
