/*
 * Encrypts data with an RSA public key read from a Java-serialized stream, as the counterpart of
 * RsaDecoding. The constructor loads the key and sets up an encrypt-mode cipher. encoding splits
 * the plaintext into 117-byte chunks through cipherDoFinal and appends each encrypted block, so
 * each chunk becomes 128 bytes with a 1024-bit key.
 */
package com.cmcc.nettysdk.netty.security;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaEncoding {
    public RSAPublicKey publicKey;
    public Cipher cipher;

    /**
     * Errors in reading or casting the key, or in creating the cipher, are printed and rethrown as
     * RuntimeException.
     */
    public RsaEncoding(InputStream in) {
        try {
            //读取钥对象流
            ObjectInputStream inputStream = new ObjectInputStream(new BufferedInputStream(in));
            //获取公钥
            publicKey = (RSAPublicKey) inputStream.readObject();
            //密码加密转换
            cipher = Cipher.getInstance("RSA");
            //根据公钥，对Cipher对象进行初始化
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same chunking loop as RsaDecoding. For example, 250 bytes with splitLen 117 give
     * chunks of 117, 117 and 16 bytes, so three blocks make 384 output bytes with a 1024-bit key.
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

    public byte[] encoding(byte[] bytes) throws IOException, BadPaddingException, IllegalBlockSizeException {
        // 117 is the 128 bytes of a 1024-bit block minus the 11 bytes of PKCS#1 v1.5 padding that
        // the JDK's default "RSA" transformation adds.
        byte[] encodeBytes = cipherDoFinal(cipher,bytes, 117);
        return encodeBytes;
    }
}
