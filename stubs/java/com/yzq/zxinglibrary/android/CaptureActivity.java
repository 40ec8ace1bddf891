/*
 * Stand-in for the zxing scanner screen of com.yzq.zxinglibrary, written for this project: there
 * is no camera here, so the screen scans nothing. It finishes at once with RESULT_CANCELED, the
 * answer the caller gets when the user leaves the scanner without a code (no "codedContent").
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Every launch ends cancelled, whatever extras its Intent carries.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
