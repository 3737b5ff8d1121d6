// Stand-in for the QR scan screen com.findcar.qrcode.ui.QrScanActivity. Scanning needs the camera, which is a
// device piece: the screen finishes at once with RESULT_CANCELED (nothing scanned).
package com.findcar.qrcode.ui;

import android.app.Activity;
import android.os.Bundle;

public class QrScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
