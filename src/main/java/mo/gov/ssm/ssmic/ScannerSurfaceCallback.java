/*
 * Ties the scanner to the lifetime of the preview surface: scanning starts once the surface exists
 * and stops when the surface is destroyed.
 */
package mo.gov.ssm.ssmic;

import android.view.SurfaceHolder;

import java.io.IOException;

class ScannerSurfaceCallback implements SurfaceHolder.Callback {
    final BarcodeScannerActivity activity;

    ScannerSurfaceCallback(BarcodeScannerActivity _activity) {
        activity = _activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // NOP
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // An IOException or SecurityException while starting shows the generic error message
            // instead of propagating.
            activity.scanner.start(activity.surfaceView.getHolder());
        } catch (IOException|SecurityException e) {
            activity.showErrorMessage(R.string.error);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.scanner.stop();
    }
}
