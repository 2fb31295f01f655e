/*
 * Gzip layer on byte arrays: encoding keeps whichever of the compressed or original bytes is not
 * longer, and decoding returns the input unchanged whenever uncompress throws, so bytes that
 * encoding left uncompressed can still pass through.
 */
package com.cmcc.nettysdk.netty.transport.codec;

import com.cmcc.nettysdk.netty.transport.Codec;
import com.cmcc.nettysdk.netty.transport.utils.Gzip;

import java.io.IOException;

public class GzipCodec implements Codec<byte[], byte[]>{
	
	
	/**
     * 输出压缩日志的比较信息
     * 此方法用于计算并打印压缩前后数据的大小以及压缩比例，以便于分析编解码性能。
     *
     * @param sourceBytes 压缩前的原始字节数组
     * @param zipBytes    压缩后的字节数组 */	
	private void compressLog(byte[] sourceBytes, byte[] zipBytes) {
		System.out.println(new StringBuilder("GzipCodec输入大小：").append(sourceBytes.length).toString());
		System.out.println(new StringBuilder("GzipCodec编码后大小：").append(zipBytes.length).toString());

		// With 200 input bytes compressed to 50, ratio is 150/200 = 0.75 and prints as 75.0%; an
		// empty input gives 0f/0, which is NaN in float arithmetic, not an exception.
		float ratio = (float) (sourceBytes.length - zipBytes.length) / sourceBytes.length;
		System.out.println(new StringBuilder("压缩比：").append(ratio * 100f).append('%').toString());
	}

	
	/**
     * 解码方法，尝试将压缩后的数据解压还原为原始字节数据；
     * 解压失败时原样返回输入数据
     * @param data 待解码的字节数据
     * @return 解码后的字节数据
     */
	@Override
	public byte[] decoding(byte[] data) {
		try {
			data = Gzip.uncompress(data);
		} catch (Exception e) {
			//解压失败，视为未压缩的数据，原样返回
		}
		return data;
	}

	
	/**
	 * 压缩编码方法，将原始数据进行压缩，压缩后数据比原始数据大时返回原始数据。
	 * @param input 原始的字节数组数据
	 * @return 压缩后的字节数组数据，如果压缩无效则返回原始数据
	 */
	@Override
	public byte[] encoding(byte[] input) throws IOException {
		// GZIP压缩编码
		byte[] data = Gzip.compress(input);
		// Ties keep the compressed output; for example, 100 bytes in and 100 bytes out returns the
		// gzip bytes.
		if (data.length > input.length) {
			return input;
		} else {
			return data;
		}
	}

}
