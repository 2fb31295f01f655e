/*
 * Decrypts data with an RSA private key read from a Java-serialized stream. The constructor loads
 * the key and builds a decrypt-mode cipher once. decoding then passes the ciphertext through
 * cipherDoFinal in 128-byte chunks and joins the decrypted pieces. Every decoding call on the
 * instance reuses the same cipher field.
 */
package com.cmcc.nettysdk.netty.security;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaDecoding {
    public RSAPrivateKey privateKey;
    public Cipher cipher;
    /**
     * Any failure is printed and rethrown as a RuntimeException, so no instance is returned
     * without a key and cipher; failures include an unreadable stream, an object that is not an
     * RSAPrivateKey, or a missing algorithm.
     */
    public RsaDecoding(InputStream in){
        try {
            ObjectInputStream inputStream = new ObjectInputStream(new BufferedInputStream(in));
            privateKey = (RSAPrivateKey) inputStream.readObject();
            cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.DECRYPT_MODE,privateKey);
        } catch (Exception e) {
            e.printStackTrace();
            throw  new RuntimeException(e);
        }
    }

    /**
     * Splits srcBytes into splitLen pieces and calls doFinal on each piece. For example, 300 bytes
     * with splitLen 128 give calls on 0-128, 128-256 and a final 44 bytes at 256. Empty input
     * skips the loop and returns an empty array.
     */
    public static byte[] cipherDoFinal(Cipher cipher,byte[] srcBytes,int splitLen) throws IOException, BadPaddingException, IllegalBlockSizeException {
        if (splitLen <= 0) {
            throw new RuntimeException("分段大小必须大于0");
        }
        byte[] resultBytes = null;
        //加密字节数组长度
        int srcLen= srcBytes.length;
        //剩余字节数组长度
        int remainLen = srcLen;
        int startPos = 0;
        int endPos = 0;
        ByteArrayOutputStream out=new ByteArrayOutputStream();
        for(int i=0;remainLen > 0;i++){
            //还有字节，继续读取数组
            if (remainLen > splitLen) {
                endPos = splitLen * (i + 1);
                resultBytes = cipher.doFinal(srcBytes, startPos, splitLen);
                startPos = splitLen * (i + 1);
            } else {
                endPos = srcBytes.length;
                resultBytes = cipher.doFinal(srcBytes, startPos, remainLen);
            }
            out.write(resultBytes,0,resultBytes.length);
            remainLen = srcLen - endPos;
        }
        byte[] bytes = out.toByteArray();
        out.close();
        return bytes;
    }

    public byte[] decoding(byte[] bytes) throws IOException, BadPaddingException, IllegalBlockSizeException {
        // Each 128-byte chunk matches one ciphertext block that RsaEncoding produces with a
        // 1024-bit key.
        byte[] decodeBytes = cipherDoFinal(cipher,bytes, 128);
        return decodeBytes;
    }
}
