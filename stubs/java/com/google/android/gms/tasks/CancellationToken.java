/*
 * Stand-in for Google Play services Tasks (not served by any registry): tells whether its source
 * was cancelled.
 */
package com.google.android.gms.tasks;

public class CancellationToken {
    private volatile boolean cancelled;

    CancellationToken() {
    }

    public boolean isCancellationRequested() {
        return cancelled;
    }

    void cancel() {
        cancelled = true;
    }
}
