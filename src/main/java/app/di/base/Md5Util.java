/*
 * Computes the MD5 digest of a string's bytes and returns it as 32 lowercase hex characters, or
 * null if anything throws, including a null input.
 */
package app.di.base;

import java.security.MessageDigest;

public class Md5Util {
    public static String md5(String string) {
        char hexDigits[] ={ '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e',
                'f'};
        String urlDigest=null;
        try {
            MessageDigest md=MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte []c=md.digest();
            int i;
            char []str = new char[16 * 2];
            int k = 0;
            for (i = 0; i < 16; i++) {
                byte byte0 = c[i];
                // The byte widens to a sign-extended int, so the mask keeps only the high nibble:
                // 0xAB gives 0xA, written as 'a', then the next line writes 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            urlDigest = new String(str);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return urlDigest;
    }
}
