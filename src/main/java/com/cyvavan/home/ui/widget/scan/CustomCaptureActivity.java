package com.cyvavan.home.ui.widget.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR code scanner of the home tool popup: zxing's capture screen, which hands the scanned
 * text back the way IntentIntegrator.parseActivityResult reads it.
 */
public class CustomCaptureActivity extends CaptureActivity {
}
