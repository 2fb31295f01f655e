package com.cmcc.nettysdk.netty.transport.codec;

import com.cmcc.nettysdk.netty.gson.GsonSerializer;
import com.cmcc.nettysdk.netty.transport.Codec;

/**
 * Turns objects into bytes for the next codec in a chain.
 */
public class GsonCodecAdpter implements Codec<Object, byte[]>{
	
	/**
	 * One serializer per adapter instance.
	 */
	public GsonSerializer json = new GsonSerializer();

	
	/**
	 * 重写decoding方法，
	 * 将byte数组类型的数据通过json对象转换并返回Object类型。
	 *
	 * @param data 待解码的byte数组数据
	 * @return Object类型的数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object decoding(byte[] data) {
		Object obj = json.deserialize(data);
		return obj;
	}

	
	/**
     * 重写encoding方法，
     * 实现将数据编码为byte[]数组的功能
     * @param data 待编码的数据
     * @return 返回编码后的byte[]数组
     */
	@Override
	public byte[] encoding(Object data) {
		byte[] bytes = json.serialize(data);
		return bytes;
	}

}
