/*
 * Stand-in for Google Play services Tasks (not served by any registry): the token a location
 * request is handed (the stand-in's requests finish at once, so nothing is left to cancel).
 */
package com.google.android.gms.tasks;

public class CancellationToken {
    CancellationToken() {
    }
}
