package com.obs.services.model;

import java.io.InputStream;

/**
 * Stand-in for the OBS SDK's upload request (esdk-obs-android, not served): bucket, key, the data
 * stream with its length, and a progress listener.
 */
public class PutObjectRequest {

    public String bucketName;
    public String objectKey;
    public InputStream input;
    public long contentLength = -1;
    public ProgressListener progressListener;

    public PutObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public InputStream getInput() {
        return input;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
