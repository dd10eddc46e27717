/*
 * Stand-in for Google Play services Tasks (not served by any registry): makes finished tasks for
 * the other stand-ins.
 */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result);
    }
}
