/*
 * Compresses strings or byte arrays into GZIP-format byte arrays and expands them back, with
 * string variants that convert text through a named charset before or after the byte-level work.
 * The string compress overloads turn text into bytes and hand them to compress(byte[]). The two
 * uncompress methods share the same read loop: one returns raw bytes and the other decodes them to
 * text. All methods are static and keep no state, so they can be called in any order, and main
 * runs a round trip over sample text from getInfo.
 */
package com.cmcc.nettysdk.netty.transport.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串的压缩和解压
 */
public class Gzip {

    /**
     * Charset names passed to String.getBytes and ByteArrayOutputStream.toString; UTF-8 is the one
     * the single-argument overloads use.
     */
    public static final String GZIP_ENCODE_UTF_8 = "UTF-8";
    public static final String GZIP_ENCODE_ISO_8859_1 = "ISO-8859-1";

    /**
     * A null or empty string returns null rather than a compressed empty stream, so callers must
     * handle null. An unsupported encoding name is only printed, leaving bytes null for the call
     * below.
     */
    public static byte[] compress(String str, String encoding) throws IOException {
        if (str == null || str.length() == 0) {
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = str.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return compress(bytes);
    }

    public static byte[] compress(String str) throws IOException {
        return compress(str, GZIP_ENCODE_UTF_8);
    }

    /**
     * Unlike the string overloads, there is no empty check here, so an empty array still yields a
     * result holding a GZIP header and trailer. The inner try closes the GZIPOutputStream before
     * toByteArray runs, because closing writes the final deflate block and trailer; reading the
     * buffer inside that block would give a truncated stream.
     */
    public static byte[] compress(byte[] data) throws IOException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(data);
            }
            return out.toByteArray();
        }
    }

    /**
     * Null or empty input returns null rather than an empty array, and input that lacks a GZIP
     * header makes the GZIPInputStream constructor throw an IOException.
     */
    public static byte[] uncompress(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            return null;
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream();
             ByteArrayInputStream in = new ByteArrayInputStream(data);) {
            try (GZIPInputStream gzip = new GZIPInputStream(in)) {
                byte[] buffer = new byte[256];
                int n;
                // read returns -1 only at end of stream, so the loop copies every decompressed
                // chunk of at most 256 bytes. For example, 600 decompressed bytes could arrive as
                // 256, 256 and 88.
                while ((n = gzip.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }

    }

    /**
     * Decompresses the same way as uncompress, then decodes with the named charset. An unsupported
     * name raises UnsupportedEncodingException, which is an IOException and so propagates here
     * instead of being printed.
     */
    public static String uncompressToString(byte[] data, String encoding) throws IOException {
        if (data == null || data.length == 0) {
            return null;
        }
        try (ByteArrayOutputStream out = new ByteArrayOutputStream();
             ByteArrayInputStream in = new ByteArrayInputStream(data);) {
            try (GZIPInputStream gzip = new GZIPInputStream(in)) {
                byte[] buffer = new byte[256];
                int n;
                while ((n = gzip.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
                // toString()使用平台默认编码，也可以显式的指定如下
                return out.toString(encoding);
            }
        }
    }

    public static String uncompressToString(byte[] data) throws IOException {
        return uncompressToString(data, GZIP_ENCODE_UTF_8);
    }

    /**
     * Prints, in order, the character count of the sample, the compressed size, the byte size
     * after a round trip, and the character count after decoding, then the restored text. Each
     * print compresses the text again rather than reusing one result.
     */
    public static void main(String[] args) throws IOException {
        String str = getInfo();

        System.out.println("字符串长度：" + str.length());
        System.out.println("压缩后：：" + compress(str).length);
        // This is the UTF-8 byte count, which exceeds the character count printed first because
        // the sample ends with non-ASCII text; the next line decodes to a string, so its count
        // matches the first one.
        System.out.println("解压后：" + uncompress(Gzip.compress(str)).length);
        System.out.println("解压字符串后：：" + uncompressToString(Gzip.compress(str)).length());
       System.out.println(uncompressToString( Gzip.compress(str)));

    }

    /**
     * Builds a fixed sample in a JSON-like layout with CRLF line ends, block-comment section
     * banners and trailing // notes, so it is not strict JSON and serves only as compressible
     * input for main.
     */
    private static String getInfo() {
        StringBuilder jsonInfo = new StringBuilder();
        jsonInfo.append("{\r\n");

        jsonInfo.append("/***************build******************/\r\n");
        jsonInfo.append("\"android_id\":\"");// 设备id
        jsonInfo.append("bfb17474cdab3e8e"); // android_id true
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"board\":\"");// 主板
        jsonInfo.append("xiaomi");
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"boot_loader\":\""); // 系统启动程序版本号
        jsonInfo.append("HHZ11d");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"brand\":\"");
        jsonInfo.append("xiaomi"); // brand  true
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"build_id\":\"");
        jsonInfo.append("JDQ39E"); // build_id  true
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"cpu_version\":\"");// cpu_version
        jsonInfo.append("x86"); // abi
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"cpu_version2\":\"");// cpu_version2
        jsonInfo.append("armeabi-v7a"); // abi2
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"device\":\"");
        jsonInfo.append("xiaomi");
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"fingerprint\":\"");
        jsonInfo.append("xiaomi/xiaomi1/JDQ39E/eng.root.20170310:user-debug/test keys");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"hardware\":\"");
        jsonInfo.append("xiaomi1");
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"manufacturer\":\"");
        jsonInfo.append("xiaomi");
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"model\":\"");
        jsonInfo.append("xiaomi-1s"); // model
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"product\":\"");
        jsonInfo.append("xiaomi");  // product
        jsonInfo.append("\", //true\r\n");

        jsonInfo.append("\"release\":\"");// 系统版本
        jsonInfo.append("4.2.2");
        jsonInfo.append("\", \r\n");

        jsonInfo.append("\"sdk_version\":\"");// 手机系统API版本
        jsonInfo.append("17");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"serial\":\"");// 设备id
        jsonInfo.append("049a2dfe13b7f20e");
        jsonInfo.append("\",//true\r\n");

        jsonInfo.append("\"user\":\"");// user
        jsonInfo.append("root");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"data_state\":\"");
        jsonInfo.append("0");
        jsonInfo.append("\",\r\n");
        // Blank lines between sections are part of the text and count toward the lengths main
        // prints.
        jsonInfo.append("\r\n");

        jsonInfo.append("/*****************display*****************/\r\n");
        jsonInfo.append("\"display\":\"");
        jsonInfo.append("xiaomi-userdebug 4.2.2 JDQ39E eng.root.20170731.184954 test-keys");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"density\":\"");
        jsonInfo.append("1");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"density_dpi\":\"");
        jsonInfo.append("160");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"scaled_density\":\"");
        jsonInfo.append("1");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"width_pixels\":\"");
        jsonInfo.append("640");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"height_pixels\":\"");
        jsonInfo.append("480");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"xdpi\":\"");
        jsonInfo.append("159.373");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"ydpi\":\"");
        jsonInfo.append("160.421");
        jsonInfo.append("\",\r\n");
        jsonInfo.append("\r\n");

        jsonInfo.append("/******************wifi******************/\r\n");
        jsonInfo.append("\"ip\":\"");
        jsonInfo.append("10.0.3.15");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"mac\":\"");
        jsonInfo.append("08:00:27:5c:0e:55");
        jsonInfo.append("\",\r\n");
        jsonInfo.append("\r\n");
        jsonInfo.append("/******************sim*****************/\r\n");

        jsonInfo.append("\"imei\":\"");// imei
        jsonInfo.append("371548398504694");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"imsi\":\"");// imsi
        jsonInfo.append("460000801354051");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"phone_type\":\"");// phone_type
        jsonInfo.append("1");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"sim_serial_number\":\"");// sim_serial_number
        jsonInfo.append("047880298891");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"network_operator\":\"");// network_operator
        jsonInfo.append("cmcc");
        jsonInfo.append("\",\r\n");

        jsonInfo.append("\"network_operator_name\":\"");// network_operator_name
        // This value is non-ASCII, which is why the byte and character counts in main differ.
        jsonInfo.append("中国移动");
        jsonInfo.append("\"\r\n");
        jsonInfo.append("}");

        return jsonInfo.toString();

    }

}
