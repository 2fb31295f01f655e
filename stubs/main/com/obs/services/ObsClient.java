package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Huawei OBS Android SDK's client (esdk-obs-android, not served): only the
 * members the app calls. putObject keeps each object as a file under
 * ${java.io.tmpdir}/obs-standin/<bucket>/<key> instead of sending it to the endpoint, and reports
 * progress to the request's listener as the bytes are copied.
 */
public class ObsClient {

    public final String endpoint;

    public ObsClient(String endpoint) {
        this.endpoint = endpoint;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ObsException {
        File target = new File(new File(System.getProperty("java.io.tmpdir"), "obs-standin"),
                request.getBucketName() + File.separator + request.getObjectKey());
        target.getParentFile().mkdirs();
        long total = request.getContentLength();
        long transferred = 0;
        ProgressListener listener = request.getProgressListener();
        try (InputStream in = request.getInput(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                transferred += read;
                if (listener != null) {
                    listener.progressChanged(new Status(transferred, total));
                }
            }
        } catch (IOException e) {
            target.delete();
            throw new ObsException(e.getMessage(), e);
        }
        return new PutObjectResult(request.getBucketName(), request.getObjectKey(), endpoint + request.getBucketName()
                + "/" + request.getObjectKey());
    }

    /**
     * Bytes sent so far out of the request's content length.
     */
    static final class Status implements ProgressStatus {
        final long transferred;
        final long total;

        Status(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        @Override
        public int getTransferPercentage() {
            if (total <= 0) {
                return -1;
            }
            return (int) Math.min(100, transferred * 100 / total);
        }
    }
}
