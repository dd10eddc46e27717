/*
 * Stand-in for Google Play services Tasks (not served by any registry): told when a task is done.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
