package com.obs.services.model;

/**
 * Stand-in for the OBS SDK's upload result (esdk-obs-android, not served).
 */
public class PutObjectResult {

    public final String bucketName;
    public final String objectKey;
    public final String objectUrl;

    public PutObjectResult(String bucketName, String objectKey, String objectUrl) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.objectUrl = objectUrl;
    }

    public String getObjectUrl() {
        return objectUrl;
    }
}
