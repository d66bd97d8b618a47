/*
 * An input row with a clear button: an EditText (hint from rule_input_hint, masked when
 * rule_input_password is true) and a clear icon that the owner shows with setClearImgState and
 * that empties the field when tapped.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvavan.R;

public class RuleInputBoxWidget extends LinearLayout {

    private final EditText mInput;
    private final ImageView mClear;

    public RuleInputBoxWidget(Context context) {
        this(context, null);
    }

    public RuleInputBoxWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_rule_input_box, this, true);
        mInput = findViewById(R.id.et_rule_input);
        mClear = findViewById(R.id.iv_rule_input_clear);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RuleInputBoxWidget);
        mInput.setHint(a.getText(R.styleable.RuleInputBoxWidget_rule_input_hint));
        if (a.getBoolean(R.styleable.RuleInputBoxWidget_rule_input_password, false)) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        a.recycle();
        mClear.setOnClickListener(v -> mInput.setText(""));
    }

    public EditText getInput() {
        return mInput;
    }

    public String getInputString() {
        return mInput.getText().toString();
    }

    public void setClearImgState(boolean visible) {
        mClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
