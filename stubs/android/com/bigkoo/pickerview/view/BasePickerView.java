/*
 * Stand-in for Android-PickerView 4.1.x (not served): a picker shown as a dialog at the bottom of
 * the screen. Its content is the caller's layout (given to the CustomListener while the picker is
 * built) followed by the wheels. The wheels are the NumberPickers found in the caller's layout, in
 * layout order; those it lacks are added in a row below it. The added wheels draw their selection
 * lines in the divider colour; all wheels show their text in the centre text colour.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {

    protected final PickerOptions mOptions;
    /** The dialog's content; passed to the select listener as the view. */
    protected final View mContentView;
    protected final List<NumberPicker> mWheels = new ArrayList<>();
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options, int wheelCount) {
        mOptions = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            findWheels(custom, wheelCount);
        }
        if (mWheels.size() < wheelCount) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            while (mWheels.size() < wheelCount) {
                NumberPicker wheel = new DividerWheel(context, options.dividerColor);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                mWheels.add(wheel);
            }
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (NumberPicker wheel : mWheels) {
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(options.textColorCenter);
            }
        }
        mContentView = root;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void findWheels(View view, int wheelCount) {
        if (mWheels.size() >= wheelCount) {
            return;
        }
        if (view instanceof NumberPicker) {
            mWheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), wheelCount);
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** A wheel drawing the lines above and below its middle row in the given colour. */
    private static final class DividerWheel extends NumberPicker {
        private final Paint mPaint = new Paint();

        DividerWheel(Context context, int dividerColor) {
            super(context);
            mPaint.setColor(dividerColor);
            mPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setSelectionDividerHeight(0);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float top = getHeight() / 3f;
            float bottom = getHeight() * 2f / 3f;
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
        }
    }
}
