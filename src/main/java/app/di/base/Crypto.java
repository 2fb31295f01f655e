package app.di.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the credentials the account calls send with encrypt=true (mobile/login, smscode/send,
 * register/mobile): AES/ECB/PKCS5Padding under the app's key, Base64 without line breaks. The same
 * text always gives the same result, so the server can decrypt it or compare it.
 */
public final class Crypto {
    public static final String KEY = "TelriBexAccount1";

    private Crypto() {
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
