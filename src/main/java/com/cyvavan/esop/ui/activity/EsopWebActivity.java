package com.cyvavan.esop.ui.activity;

import com.cyvavan.web.EdWebViewActivity;

/** Web page of the ESOP screens (agreements). */
public class EsopWebActivity extends EdWebViewActivity {
}
