/*
 * Generates a 1024-bit RSA key pair from the command line and writes each key as one
 * Java-serialized object to its own file. The public key goes to one fixed path and the private
 * key to another. RsaEncoding and RsaDecoding each read a key with a single readObject call and a
 * cast, which matches this format.
 */
package com.cmcc.nettysdk.netty.security;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * @Description: RSA公钥/私钥工具包
 */
public class RSA {

    /**
     * Key size in bits; a 1024-bit key gives 128-byte RSA blocks, which is where the 128 and 117
     * chunk sizes in RsaDecoding and RsaEncoding come from.
     */
    public static final int KEY_SIZE=1024;//密钥长度

    public static void main(String[] args) throws IOException, NoSuchAlgorithmException {
        //构建密钥对生成器
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        //初始化密钥大小
        keyPairGen.initialize(KEY_SIZE);

        //生成密钥对
        KeyPair KeyPair = keyPairGen.generateKeyPair();

        RSAPrivateKey RSAPrivateKey = (RSAPrivateKey) KeyPair.getPrivate();
        RSAPublicKey RSAPublicKey = (RSAPublicKey) KeyPair.getPublic();
        //写入文件
        FileOutputStream studentKey = new FileOutputStream("E:\\workspace_mar2b_all\\batch-parent\\cloud-server-common\\src\\main\\resources\\public-server.key");
        // The key is written with object serialization, not as raw encoded key bytes, because the
        // readers call readObject and cast the result.
        ObjectOutputStream publicKey = new ObjectOutputStream(studentKey);
        publicKey.writeObject(RSAPublicKey);
        publicKey.flush();
        studentKey.close();
        System.out.println("公钥写入文件成功！");


        FileOutputStream privateKey = new FileOutputStream("E:\\workspace_mar2b_all\\batch-parent\\cloud-server-common\\src\\main\\resources\\private-client.key");
        ObjectOutputStream  privateKeyObj = new ObjectOutputStream(privateKey);
        privateKeyObj.writeObject(RSAPrivateKey);
        privateKeyObj.flush();
        privateKeyObj.close();
        System.out.println("私钥写入文件成功！");

    }
}
