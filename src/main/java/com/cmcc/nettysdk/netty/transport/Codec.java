/*
 * Defines a two-way conversion between a decoded type T and an encoded type R, where decoding is
 * meant to undo encoding; default_Codec is an identity codec that returns its argument unchanged
 * in both directions.
 */
package com.cmcc.nettysdk.netty.transport;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface Codec<T, R> {

	/**
	 * 解码接口，用于将原始类型R的数据转换为类型T的数据。
	 * @param data 待解码的数据，类型为R。
	 * @return 解码后的数据，类型为T。
	 */
	public T decoding(R data) throws IOException, BadPaddingException, IllegalBlockSizeException;


	/**
	 * 编码接口，用于将特定类型T的数据编码为另一种类型R的数据。
	 * @param data 需要编码的数据。
	 * @return 编码后的数据。
	 */
	public R encoding(T data) throws IOException, BadPaddingException, IllegalBlockSizeException;
	

	public static Codec<?, ?> default_Codec = new Codec<Object, Object>() {

		@Override
		public Object decoding(Object data) {
			return data;
		}

		@Override
		public Object encoding(Object data) {
			return data;
		}
		
	};

}
