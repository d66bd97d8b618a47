package com.cyvavan.test.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Debug menu entry whose test page is not part of this build: an empty screen. */
public class TestLinkageActivity extends AppCompatActivity {
}
