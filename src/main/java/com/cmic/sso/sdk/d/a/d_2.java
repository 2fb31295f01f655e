/*
 * Runs a chunked stream transform. a(InputStream, OutputStream) wraps the input in a
 * PushbackInputStream and calls the start hook a(bufin, out). It then loops: c(...) gives a block
 * length, that length is passed to the three-argument a in pieces of at most a() bytes, and d(...)
 * runs after each block. The loop ends only when a `c` exception escapes, and then b(bufin, out)
 * runs. a(String) runs the same path over an in-memory copy of a string and returns the collected
 * output.
 */
package com.cmic.sso.sdk.d.a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class d_2 {

    /**
     * 每次处理的数据段最大长度
     */
    public abstract int a();

    /**
     * 处理数据段，默认直接结束处理
     */
    public void a(PushbackInputStream bufin, OutputStream out, int length) throws IOException {
        throw new c();
    }

    /**
     * 读取下一块数据长度
     * @param bufin
     * @param out
     * @return
     */
    public int c(PushbackInputStream bufin, OutputStream out) {
        return b();
    }

    public void a(PushbackInputStream bufin, OutputStream out) {
    }


    public void b(PushbackInputStream bufin, OutputStream out) {
    }

    public abstract int b();

    public void d(PushbackInputStream bufin, OutputStream out) {
    }

    /**
     * Reads byte by byte into buffer from offset. It returns -1 only if the stream is already at
     * its end, and otherwise the count read. Example: with 3 bytes left and length 5, it returns
     * 3.
     */
    public int a(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        int i = 0;
        for( ; i < length; i++) {
            int c = in.read();
            if (c == -1) {
                return i == 0 ? -1 : i;
            }
            buffer[i+offset] = (byte)c;
        }
        return i;
    }

    public void a(InputStream in, OutputStream out) throws IOException {
        PushbackInputStream bufin = new PushbackInputStream(in);

        a(bufin, out);

        try {
            // 逐块处理，直到数据段处理抛出结束异常
            for (;;) {
                int length = c(bufin, out);
                int offset = 0;
                // Example with a() = 4 and length 10: calls with 4 at offsets 0 and 4, then 8+4 is
                // not 10, so the last call gets 2. With length 8, the equality branch sends the
                // final 4. With length 0, the last call gets 0.
                while ((offset+a()) < length) {
                    a(bufin, out, a());
                    offset += a();
                }
                if ((offset+a()) == length) {
                    a(bufin, out, a());
                } else {
                    a(bufin, out, length-offset);
                }
                d(bufin, out);
            }

        }catch (c e){
            b(bufin, out);
        }
    }

    public byte[] a(String in) throws IOException {
        byte[] inBuf = new byte[in.length()];
        // This deprecated overload keeps only the low eight bits of each char, so it produces one
        // byte per character.
        in.getBytes(0, in.length(), inBuf, 0);
        ByteArrayInputStream bin = new ByteArrayInputStream(inBuf);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        a(bin, bout);
        return bout.toByteArray();
    }

}
