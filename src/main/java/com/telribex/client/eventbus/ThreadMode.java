package com.telribex.client.eventbus;

/**
 * Thread a subscriber method runs in: the posting thread or the main thread.
 */
public enum ThreadMode {
    PostThread,
    MainThread
}
