/*
 * Stand-in for Android-PickerView 4.1.x (not served): given the caller's own picker layout once
 * it is inflated, while the picker is built.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
