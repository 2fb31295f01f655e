/*
 * Combines several codecs into one: encoding runs each codec in list order and feeds each result
 * into the next, and decoding runs them in reverse so the layers come off in the opposite order.
 * The default chain turns an object into JSON bytes and compresses them, then also encrypts them
 * with RSA when the constructor asks for it.
 */
package com.cmcc.nettysdk.netty.transport;

import com.cmcc.nettysdk.netty.transport.codec.GsonCodecAdpter;
import com.cmcc.nettysdk.netty.transport.codec.GzipCodec;
import com.cmcc.nettysdk.netty.transport.codec.RsaCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class NetCodec implements Codec {

	
	public List<Codec> codes = new ArrayList<>();
	
	
	public NetCodec() {
		this(false);
	}


	public NetCodec(boolean useRsa) {
		// Encoding order is object, then JSON bytes, then gzip, then RSA when asked for.
		codes.add(new GsonCodecAdpter());
		codes.add(new GzipCodec());
		if (useRsa) {
			codes.add(new RsaCodec());
		}
	}


	/**
	 * 重写父类方法，用于解码数据。
	 * 该方法按编解码器列表的逆序对输入的数据进行逐层解码。
	 * @param data 待解码的数据。
	 * @return 解码后的数据。
	 */
	@Override
	public Object decoding(Object data) throws IOException, BadPaddingException, IllegalBlockSizeException {
		for (int i = codes.size() - 1; i >= 0; i--) {
			Codec codec = codes.get(i);
			data = codec.decoding(data);
		}
		return data;
	}


	@Override
	public Object encoding(Object data) throws IOException, BadPaddingException, IllegalBlockSizeException {
		int size = codes.size();
		for (int i = 0; i < size; i++) {
			Codec codec = codes.get(i);
			data = codec.encoding(data);
		}
		return data;
	}


	/**
	 * Returns the live list, so a caller that adds or removes codecs changes what both encoding
	 * and decoding do.
	 */
	public List<Codec> getCodes() {
		return codes;
	}
	
}
