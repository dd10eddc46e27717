/*
 * Stand-in for Google Mobile Vision (Play services; not served by any registry): the camera sees
 * the code named by the system property ssmic.camera.code (read and cleared on start) and hands it
 * to the detector's processor as one detection; with no property it sees nothing.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;

public class CameraSource {
    private static final String CODE_PROPERTY = "ssmic.camera.code";
    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    @SuppressWarnings("unchecked")
    public CameraSource start(SurfaceHolder holder) throws IOException {
        // Hands over at most one detection, on the calling thread before start returns; the real
        // source streams frames on its own thread.
        String code = System.getProperty(CODE_PROPERTY);
        if (code != null) {
            System.clearProperty(CODE_PROPERTY);
            Barcode barcode = new Barcode();
            barcode.rawValue = code;
            SparseArray<Barcode> items = new SparseArray<>();
            items.put(0, barcode);
            ((Detector<Barcode>) detector).receive(new Detector.Detections<>(items));
        }
        return this;
    }

    public void stop() {
    }

    public void release() {
    }
}
