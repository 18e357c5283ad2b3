/*
 * A callback type that passes an integer progress value to a listener.
 */
package com.welnetix.base.listener;

public interface ProgressListener {
    void onProgress(int progress);
}
