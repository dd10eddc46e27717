/*
 * Takes barcode detections from the vision detector and acts on the first decoded value in a
 * frame. The value goes to one of several screens, or back to the caller as a result, depending on
 * `activity.source`. The check and set of `activity.scanned` happen under `activity.lock`, so a
 * detection that arrives while one is already being handled is dropped. An empty or missing value
 * clears the flag again, which lets a later frame be tried.
 */
package mo.gov.ssm.ssmic;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

class BarcodeResultHandler implements Detector.Processor<Barcode> {

    /**
     * Scanner screen that supplies `source`, `scanned` and `lock`, and that starts or finishes
     * with the decoded value.
     */
    final BarcodeScannerActivity activity;

    BarcodeResultHandler(BarcodeScannerActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds nothing of its own, so there is nothing to free when the detector shuts down.
     */
    @Override
    public void release() {

    }

    //Start another Activity or return the read code.
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        // Detections keep arriving frame after frame, so a frame with no barcodes is simply
        // skipped and the next one is awaited.
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (barcodes.size() != 0) {
            // Locking on the shared object keeps two detections from both seeing `scanned` as
            // false and starting two screens.
            synchronized (activity.lock) {
                //Handle only one capture at a time.
                if (!activity.scanned) {
                    activity.scanned = true;
                    // Only the first entry is used when several barcodes appear in one frame;
                    // `rawValue` may be null, which the next check covers.
                    final String content = barcodes.valueAt(0).rawValue;
                    if (content != null && content.length() > 0) {
                        // Sources 1 to 6 open a screen while the scanner stays open; 7 to 10 close
                        // the scanner and hand the value back.
                        switch (activity.source) {
                            case 1: {
                                Intent i = new Intent(activity, DrugKioskSearchResultActivity.class);
                                // The source extra is the int 1 here, while cases 2, 3, 4 and 5
                                // pass it as a string.
                                i.putExtra("mo.gov.ssm.ssmic.k_source", 1);
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                activity.startActivity(i);
                                break;
                            }
                            case 2: {
                                Intent i = new Intent(activity, FullTextActivity.class);
                                i.putExtra("mo.gov.ssm.ssmic.k_source", "11");
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                // NO_HISTORY keeps the full-text screen off the back stack, so
                                // leaving it returns past it rather than to it.
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                activity.startActivity(i);
                                break;
                            }
                            case 3: {
                                Intent i = new Intent(activity, FullTextActivity.class);
                                i.putExtra("mo.gov.ssm.ssmic.k_source", "12");
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                i.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                activity.startActivity(i);
                                break;
                            }
                            case 4: {
                                Intent i = new Intent(activity, PharmacyWaitingQueueActivity.class);
                                i.putExtra("mo.gov.ssm.ssmic.k_source", "10");
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                activity.startActivity(i);
                                break;
                            }
                            case 5: {
                                Intent i = new Intent(activity, BloodDrawActivity.class);
                                i.putExtra("mo.gov.ssm.ssmic.k_source", "15");
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                activity.startActivity(i);
                                break;
                            }
                            case 6: {
                                // This case sends only the data extra, with no source extra.
                                Intent i = new Intent(activity, RadiQueueActivity.class);
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                activity.startActivity(i);
                                break;
                            }
                            // Returns the value to whichever screen started the scanner for a
                            // result, under the data extra, and closes the scanner.
                            case 7:
                            case 8:
                            case 9:
                            case 10: {
                                Intent i = new Intent();
                                i.putExtra("mo.gov.ssm.ssmic.k_data", content);
                                activity.setResult(Activity.RESULT_OK, i);
                                activity.finish();
                                break;
                            }
                        }
                    } else {
                        // An empty or null value counts as no capture, so the next frame with a
                        // barcode may be handled.
                        activity.scanned = false;
                    }
                }
            }
        }
    }
}
