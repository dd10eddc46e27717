/*
 * Stand-in for Google Mobile Vision (Play services; not served by any registry): a detector hands
 * what the camera sees to its processor.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    void receive(Detections<T> detections) {
        // With no processor the detections are dropped here; the real Detector throws
        // IllegalStateException.
        if (processor != null) {
            processor.receiveDetections(detections);
        }
    }
}
