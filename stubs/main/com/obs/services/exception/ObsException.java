package com.obs.services.exception;

/**
 * Stand-in for the OBS SDK's unchecked exception (esdk-obs-android, not served).
 */
public class ObsException extends RuntimeException {

    public ObsException(String message, Throwable cause) {
        super(message, cause);
    }
}
