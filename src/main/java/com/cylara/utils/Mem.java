/*
 * Encodes and decodes 16, 32 and 64-bit integers in byte arrays at a given offset, in either byte
 * order. The overloads without a ByteOrder use little-endian. Writers return the offset just past
 * the last byte written, so calls can be chained to pack consecutive fields. Readers and writers
 * do no bounds checks, so the array must hold the full width from the offset. Any order other than
 * BIG_ENDIAN is treated as little-endian.
 */
package com.cylara.utils;

import java.nio.ByteOrder;

/**
 * Mem
 *
 */
@SuppressWarnings("unused")
public final class Mem {
  public static short readShort(byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      // The 0xff masks stop each signed byte from sign-extending; bytes 0x12, 0x34 read as 0x1234.
      return (short) ((buf[index++] & 0xff) << 8 | (buf[index] & 0xff));
    }

    // In little-endian order the first byte is the low one, so bytes 0x34, 0x12 read as 0x1234.
    // The final cast to short restores the sign, so 0xFF, 0xFF reads as -1.
    return (short) ((buf[index++] & 0xff) | ((buf[index] & 0xff) << 8) & 0XFFFF);
  }
  public static int readInt(byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      // No cast is needed, because the top byte lands in the sign bit; a first byte of 0x80 or
      // more yields a negative int.
      return (buf[index++] & 0xff) << 24 | (buf[index++] & 0xff) << 16 | (buf[index++] & 0xff) << 8 | (buf[index] & 0xff);
    }

    return (buf[index++] & 0xff) | (buf[index++] & 0xff) << 8 | (buf[index++] & 0xff) << 16 | (buf[index] & 0xff) << 24;
  }
  public static long readLong(byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      // Masking with 0xffL widens each byte to long before the shift. With an int mask, shifts of
      // 32 or more would wrap, because int shift distances use only 5 bits.
      return (buf[index++] & 0xffL) << 56 | (buf[index++] & 0xffL) << 48 | (buf[index++] & 0xffL) << 40
          | (buf[index++] & 0xffL) << 32 | (buf[index++] & 0xffL) << 24 | (buf[index++] & 0xffL) << 16
          | (buf[index++] & 0xffL) << 8 | (buf[index] & 0xffL);
    }

    return (buf[index++] & 0xffL) | (buf[index++] & 0xffL) << 8 | (buf[index++] & 0xffL) << 16|
        (buf[index++] & 0xffL) << 24 | (buf[index++] & 0xffL) << 32 | (buf[index++] & 0xffL) << 40 |
        (buf[index++] & 0xffL) << 48 | (buf[index] & 0xffL) << 56;
  }

  public static int writeShort(short v, byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      // The arithmetic shift copies the sign bit, but the 0xFF mask keeps only the wanted byte, so
      // negative values encode correctly.
      buf[index++] = (byte) ((v >> 8) & 0xFF);
      buf[index++] = (byte) (v & 0xFF);
    } else {
      buf[index++] = (byte) (v & 0xFF);
      buf[index++] = (byte) ((v >> 8) & 0xFF);
    }

    // Always offset + 2; writeInt returns offset + 4 and writeLong offset + 8.
    return index;
  }
  public static int writeInt(int v, byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      buf[index++] = (byte) ((v >> 24) & 0xFF);
      buf[index++] = (byte) ((v >> 16) & 0xFF);
      buf[index++] = (byte) ((v >> 8) & 0xFF);
      buf[index++] = (byte) (v & 0xFF);
    } else {
      buf[index++] = (byte) (v & 0xFF);
      buf[index++] = (byte) ((v >> 8) & 0xFF);
      buf[index++] = (byte) ((v >> 16) & 0xFF);
      buf[index++] = (byte) ((v >> 24) & 0xFF);
    }

    return index;
  }
  public static int writeLong(long v, byte[] buf, int offset, ByteOrder bo) {
    int index = offset;

    if (bo == ByteOrder.BIG_ENDIAN) {
      buf[index++] = (byte) ((v >> 56) & 0xFF);
      buf[index++] = (byte) ((v >> 48) & 0xFF);
      buf[index++] = (byte) ((v >> 40) & 0xFF);
      buf[index++] = (byte) ((v >> 32) & 0xFF);
      buf[index++] = (byte) ((v >> 24) & 0xFF);
      buf[index++] = (byte) ((v >> 16) & 0xFF);
      buf[index++] = (byte) ((v >> 8) & 0xFF);
      buf[index++] = (byte) (v & 0xFF);
    } else {
      buf[index++] = (byte) (v & 0xFF);
      buf[index++] = (byte) ((v >> 8) & 0xFF);
      buf[index++] = (byte) ((v >> 16) & 0xFF);
      buf[index++] = (byte) ((v >> 24) & 0xFF);
      buf[index++] = (byte) ((v >> 32) & 0xFF);
      buf[index++] = (byte) ((v >> 40) & 0xFF);
      buf[index++] = (byte) ((v >> 48) & 0xFF);
      buf[index++] = (byte) ((v >> 56) & 0xFF);
    }

    return index;
  }

  public static short readShort(byte[] buf, int offset) {
    // Little-endian is the default for every overload without a ByteOrder.
    return readShort(buf, offset, ByteOrder.LITTLE_ENDIAN);
  }

  public static int writeShort(short v, byte[] buf, int offset) {
    return writeShort(v, buf, offset, ByteOrder.LITTLE_ENDIAN);
  }

  public static int readInt(byte[] buf, int offset) {
    return readInt(buf, offset, ByteOrder.LITTLE_ENDIAN);
  }

  public static int writeInt(int v, byte[] buf, int offset) {
    return writeInt(v, buf, offset, ByteOrder.LITTLE_ENDIAN);
  }

  public static long readLong(byte[] buf, int offset) {
    return readLong(buf, offset, ByteOrder.LITTLE_ENDIAN);
  }

  public static int writeLong(long v, byte[] buf, int offset) {
    return writeLong(v, buf, offset, ByteOrder.LITTLE_ENDIAN);
  }
}
