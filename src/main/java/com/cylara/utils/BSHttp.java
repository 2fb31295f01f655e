/*
 * Wraps HttpURLConnection in a stateful object driven step by step. open stores host, port and
 * scheme; request builds the URL and a fresh connection; writeHeader adds headers; flush sends any
 * body and reads the whole response into a growing buffer. The read methods then return status
 * details and content until close. Each request disconnects the previous connection, so one
 * instance handles one exchange at a time, and all results live in the shared connection, buffer
 * and contentLength fields.
 */
package com.cylara.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class BSHttp {

    // Global constants
    public static final int BSHTTP_METHOD_GET = 0;
    public static final int BSHTTP_METHOD_PUT = 1;
    public static final int BSHTTP_METHOD_POST= 2;

    // method names
    public static final String[] METHOD_NAMES = {"GET", "PUT", "POST"};

    // hostname verifier
    public static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {

        @Override
        public boolean verify(String host, SSLSession session) {
            // use the platform's hostname check
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    };

    // native handle
    public long mNativeHandle = 0;

    // http request
    public HttpURLConnection connection = null;

    // server host name
    public String host = null;
    public int    port = 80;

    // use https
    public boolean useHttps = false;

    // input buffer
    public int      contentLength = 0;
    public byte[] buffer = null;

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  NATIVE INTERFACES
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void open(String host, int port, int useHttps) {
        mNativeHandle = 0;
        connection = null;
        buffer = new byte[1024];
        this.host  = new String(host);
        this.port  = port;
        // Only the value 1 selects https; any other int gives plain http.
        this.useHttps = (useHttps == 1);
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
        }

        connection  = null;
        host = null;
        buffer = null;
    }

    public void request(int method, String uri) {

        try {
            // create url
            String fmt = String.format("%s://%s:%d%s", useHttps ? "https" : "http", host, port, uri);
            URL url  = new URL(fmt);

            // disconnect any curren connection
            if (connection != null)
                connection.disconnect();

            Log.info("BSHttp", url.toString());

            // Reset so readContentLength never reports the previous response's size.
            contentLength = 0;

            // create connection
            connection = (HttpURLConnection)url.openConnection();

            // set hostname verifier
            if (connection instanceof HttpsURLConnection)
                ((HttpsURLConnection)connection).setHostnameVerifier(HOSTNAME_VERIFIER);

            // set i/o
            connection.setDoInput(true);
            // Output is enabled only for PUT and POST. A GET flushed with a body fails in
            // getOutputStream, and flush then returns -1.
            connection.setDoOutput(method != BSHTTP_METHOD_GET);
            connection.setUseCaches(false);

            // method
            connection.setRequestMethod(METHOD_NAMES[method]);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (connection != null)
                connection.disconnect();
            connection = null;
        } catch (IOException e) {
            e.printStackTrace();
            connection = null;
        }
    }

    public void writeHeader(String key, String value) {
        if (connection != null) {
            try {
                // Headers must be set before flush. Once connected, setRequestProperty throws
                // IllegalStateException, which is only printed here.
                connection.setRequestProperty(key, value);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * timeout is the connect timeout in milliseconds; no read timeout is set here. Returns the
     * HTTP status, or -1 if anything fails before the status is read. For a 4xx or 5xx status
     * getInputStream throws, so the status is still returned while contentLength stays 0.
     */
    public int flush(byte[] postData, int timeout) {

        int httpStatus = -1;

        try {

            connection.setConnectTimeout(timeout);

            // write data
            if (postData != null) {
                // Fixed-length streaming sends the body with a length of exactly postData.length.
                connection.setFixedLengthStreamingMode(postData.length);
                OutputStream out = connection.getOutputStream();
                out.write(postData);
                out.close();
            }

            // read full content
            httpStatus = connection.getResponseCode();
            if (httpStatus > 0) {
                contentLength = 0;
                byte[] newbuf = buffer;
                InputStream in  = connection.getInputStream();
                while (true) {
                    // The buffer grows by 1024 whenever it is exactly full, so each read always
                    // has room. Example: a 2500-byte body fills the first 1024 bytes, grows to
                    // 2048, fills again, grows to 3072, and stops with contentLength 2500.
                    int readLen = in.read(newbuf, contentLength, newbuf.length-contentLength);
                    if (readLen <= 0)
                        break;
                    contentLength += readLen;
                    // expand input buffer
                    if (contentLength == newbuf.length) {
                        byte[] bigBuf = new byte[newbuf.length + 1024];
                        System.arraycopy(buffer, 0, bigBuf, 0, contentLength);
                        buffer = newbuf = bigBuf;
                    }
                }
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpStatus;
    }

    public String readHeader(String name) {
        if (connection != null) {
            try {
                return connection.getHeaderField(name);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public byte[] readContent() {
        // Returns the whole buffer, usually longer than the content, so callers must use only
        // readContentLength bytes. Returns null for an empty body.
        if (connection != null && contentLength > 0)
            return buffer;
        else
            return null;
    }

    public int readContentLength() {
        // -1 means there is no connection; 0 means no body was read.
        if (connection != null)
            return contentLength;
        else
            return -1;
    }

    public String readDescription() {
        String desc = null;
        if (connection != null) {
            try {
                desc = connection.getResponseMessage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return desc;
    }

}
