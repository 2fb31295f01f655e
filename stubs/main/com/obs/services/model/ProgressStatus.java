package com.obs.services.model;

/**
 * Stand-in for the OBS SDK's progress snapshot (esdk-obs-android, not served).
 */
public interface ProgressStatus {
    int getTransferPercentage();
}
