package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CancelAdapt (the library is not served by Maven Central): the
 * marker an activity implements so that AutoSize leaves its density alone.
 */
public interface CancelAdapt {
}
