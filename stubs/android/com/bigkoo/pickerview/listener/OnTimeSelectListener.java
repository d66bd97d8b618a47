/*
 * Stand-in for Android-PickerView 4.1.x (not served): receives the chosen date when the time
 * picker returns its data.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
