/*
 * RSA layer on byte arrays: each call fetches a per-thread RsaEncoding or RsaDecoding and builds
 * it on first use from a key file at the classpath root. isServer selects both the key files
 * (server or client) and which pair of static ThreadLocal caches is used, so all instances with
 * the same flag share one object per thread.
 */
package com.cmcc.nettysdk.netty.transport.codec;

import com.cmcc.nettysdk.netty.security.RsaDecoding;
import com.cmcc.nettysdk.netty.security.RsaEncoding;
import com.cmcc.nettysdk.netty.transport.Codec;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 基于RSA的编解码器，根据isServer从类路径加载服务端或客户端的密钥文件，
 * 每个线程各自持有一份加解密对象
 */
public class RsaCodec implements Codec<byte[], byte[]> {

	/**
	 * Static, so these are cached per thread, not per instance. enlocal and delocal hold the
	 * client keys; the server keys are cached separately.
	 */
	public static final ThreadLocal<RsaEncoding> enlocal = new ThreadLocal<>();
	public static final ThreadLocal<RsaDecoding> delocal = new ThreadLocal<>();
	private static final ThreadLocal<RsaEncoding> serverEnlocal = new ThreadLocal<>();
	private static final ThreadLocal<RsaDecoding> serverDelocal = new ThreadLocal<>();
	
	/**
	 * Selects the server or client key files and the matching per-thread cache.
	 */
	public boolean isServer = false;
	

	/**
	 * The first call on a thread builds the decoder from the private key file and stores it, and
	 * later calls on that thread reuse it; changing isServer afterwards switches to the other
	 * cache and does not replace this one.
	 */
	private RsaDecoding localDecoding() {
		ThreadLocal<RsaDecoding> local = isServer ? serverDelocal : delocal;
		RsaDecoding rsa = local.get();
		if(rsa == null) {
			if(rsa == null) {
				if(isServer) {
					rsa = new RsaDecoding(RsaCodec.class.getResourceAsStream("/private_server.key"));
				} else {
					rsa = new RsaDecoding(RsaCodec.class.getResourceAsStream("/private_client.key"));
				}
			}
			local.set(rsa);
		}
		return rsa;
	}
	
	
	/**
	 * Works like localDecoding but with the public key files and the encoder caches.
	 */
	private RsaEncoding localEncoding() {
		ThreadLocal<RsaEncoding> local = isServer ? serverEnlocal : enlocal;
		RsaEncoding rsa = local.get();
		if(rsa == null) {
			if(rsa == null) {
				if(isServer) {
					rsa = new RsaEncoding(RsaCodec.class.getResourceAsStream("/public_server.key"));
				} else {
					rsa = new RsaEncoding(RsaCodec.class.getResourceAsStream("/public_client.key"));
				}
			}
			local.set(rsa);
		}
		return rsa;
	}
	
	
	@Override
	public byte[] decoding(byte[] data) throws IOException, BadPaddingException, IllegalBlockSizeException {
		// RSA解密
		RsaDecoding rsa = localDecoding();
		data = rsa.decoding(data);
		return data;
	}

	
	/**
     * 编码数据。使用RSA算法对输入数据进行加密。
     * @param input 待加密的数据。
     * @return 加密后的数据。
     */
	@Override
	public byte[] encoding(byte[] input) throws IOException, BadPaddingException, IllegalBlockSizeException {
		RsaEncoding rsa = localEncoding();
		byte[] data = rsa.encoding(input);
		return data;
	}

	
	/**
	 * Leaves isServer false, so the client key files and caches are used.
	 */
	public RsaCodec() {
	}


	public RsaCodec(boolean isServer) {
		this.isServer = isServer;
	}

}
