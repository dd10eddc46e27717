package mo.gov.ssm.ssmic;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import mo.gov.ssm.ssmic.base.BaseActivity;

/**
 * Reads a code with the camera (BarcodeResultHandler) or from the input dialog
 * (InputDialogClickListener) and acts on it according to the int k_source.
 */
public class BarcodeScannerActivity extends BaseActivity {
    CameraSource scanner;
    SurfaceView surfaceView;
    final Object lock = new Object();
    boolean scanned;
    int source;
    EditText dialogInput;
    View dialogView;
    Button okButton;
    Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_scanner);
        source = getIntent().getIntExtra("mo.gov.ssm.ssmic.k_source", 0);

        BarcodeDetector detector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS).build();
        detector.setProcessor(new BarcodeResultHandler(this));
        scanner = new CameraSource.Builder(this, detector).setAutoFocusEnabled(true).build();

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceView.getHolder().addCallback(new ScannerSurfaceCallback(this));
        findViewById(R.id.btInput).setOnClickListener(new InputDialogClickListener(this));

        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the screen a code opened: the next code is handled again.
        scanned = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.release();
    }

    /** The input dialog's view: the number field and its OK and Cancel buttons. */
    void prepareInputDialog() {
        dialogView = getLayoutInflater().inflate(R.layout.barcode_input, null);
        dialogInput = (EditText) dialogView.findViewById(R.id.txtInput);
        okButton = (Button) dialogView.findViewById(R.id.btOk);
        cancelButton = (Button) dialogView.findViewById(R.id.btCancel);
    }
}
