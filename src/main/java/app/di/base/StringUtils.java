/*
 * Validates and builds small strings: null-safe equality and emptiness, fixed-length digit codes
 * (four or six digits), an 11-digit mobile number pattern, masking of a phone number's middle
 * digits, random alphanumeric strings and a time-stamped serial number. The digit checks use
 * PhoneNumberUtils.isISODigit, so only ASCII '0' to '9' pass. StatusBarUtils uses isEmpty and
 * equalsNullSafe for its ROM detection.
 */
package app.di.base;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean equalsNullSafe(String s1, String s2) {
        if (s1 == null) {
            return s2 == null; // 如果都为 null，则相等；一个为null，另一个非null则不等
        }
        return s1.equals(s2); // s1 非null，直接调用其 equals()
    }

    public static boolean isSixDigits(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.length() == 6) {
            for (int i = 0; i < 6; i++) {
                // Any character outside ASCII '0' to '9', such as a full-width digit, fails the
                // check.
                if (!PhoneNumberUtils.isISODigit(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }


    }

    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return phoneNumber;
        } else {
            // Replaces the middle four digits of every 11-digit run with stars, e.g. "12345678901"
            // becomes "123****8901"; strings without such a run come back unchanged.
            return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                    "$1****$2");
        }
    }


    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPhoneNumber(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        // Requires exactly 11 ASCII digits before the regex runs, so the regex only has to check
        // the prefix.
        if (num.length() == 11) {
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(num.charAt(i))) {
                    return false;
                }
            }
        } else {
            return false;
        }
        // The first digit must be 1 and the second 3 to 9: "13000000000" passes, "12000000000"
        // fails.
        String regex = "[1][3456789]\\d{9}";
        return Pattern.compile(regex).matcher(num).matches();
    }

    public static boolean isFourDigits(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.length() == 4) {
            for (int i = 0; i < 4; i++) {
                if (!PhoneNumberUtils.isISODigit(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public static String randomString(int length) {
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            // nextInt(62) picks an index 0 to 61 over the 62-character alphabet; a length of zero
            // or below gives an empty string.
            int number=random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    // 生成由当前时间和五位随机数组成的流水号
    public static String generateSerialNumber() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date=dateFormat.format(new Date());
        // nextDouble() * 90000 ranges from 0 to 89999 after truncation, so adding 10000 always
        // gives five digits (10000 to 99999); with the 14-digit timestamp the result is 19
        // characters.
        int randomNum = (int)(new Random().nextDouble() * (99999 - 10000 + 1)) + 10000;
        return date + randomNum;
    }
}
