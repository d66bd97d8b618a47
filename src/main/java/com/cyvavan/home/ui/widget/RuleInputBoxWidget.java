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

    /**
     * Both views come from view_rule_input_box, inflated into this row in the constructor.
     */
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
        // Reads rule_input_hint and rule_input_password from the view's XML attributes; without
        // them, the hint is null and the field stays plain text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RuleInputBoxWidget);
        mInput.setHint(a.getText(R.styleable.RuleInputBoxWidget_rule_input_hint));
        if (a.getBoolean(R.styleable.RuleInputBoxWidget_rule_input_password, false)) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The TypedArray has to be recycled once the reads are done.
        a.recycle();
        // Clearing only empties the text; hiding the icon stays with the owner through
        // setClearImgState.
        mClear.setOnClickListener(v -> mInput.setText(""));
    }

    /**
     * Returns the EditText itself so the owner can add watchers or filters.
     */
    public EditText getInput() {
        return mInput;
    }

    public String getInputString() {
        return mInput.getText().toString();
    }

    public void setClearImgState(boolean visible) {
        mClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * These views and the list are created lazily by getTvRight and setList, so they are null
     * until those run.
     */
    private android.widget.TextView mTvRight;
    private com.cyvavan.home.interfaces.OnRuleInputListener mRuleInputListener;
    private android.widget.TextView mTvRegion;
    private java.util.List<String> mRegionList;
    private OnSpinnerItemClickListener mSpinnerItemClickListener;

    /**
     * The "get code" text at the end of the row, added on first use and shown once a rule input
     * listener is set; a tap goes to that listener.
     */
    public android.widget.TextView getTvRight() {
        // Built once; later calls return the same view.
        if (mTvRight == null) {
            mTvRight = new android.widget.TextView(getContext());
            mTvRight.setText(R.string.login_get_verification_code);
            mTvRight.setTextSize(14);
            mTvRight.setGravity(Gravity.CENTER);
            int padding = com.blankj.utilcode.util.SizeUtils.dp2px(8);
            mTvRight.setPadding(padding, 0, 0, 0);
            // Visibility follows whether a listener was set before this first call.
            mTvRight.setVisibility(mRuleInputListener == null ? View.GONE : View.VISIBLE);
            mTvRight.setOnClickListener(v -> {
                if (mRuleInputListener != null) {
                    mRuleInputListener.onClickTvRight();
                }
            });
            // Appended after the inflated layout, so it sits at the end of the row.
            addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return mTvRight;
    }

    public void setOnRuleInputListener(com.cyvavan.home.interfaces.OnRuleInputListener listener) {
        mRuleInputListener = listener;
        // Calling getTvRight here creates the text if needed before showing it.
        getTvRight().setVisibility(View.VISIBLE);
    }

    /** Shows text as the field's error. */
    public void inputError(String text) {
        // setError shows the framework's error pop-up on the field; resetError passes null to
        // remove it.
        mInput.setError(text);
    }

    public void resetError() {
        mInput.setError(null);
    }

    /** See EditTextUtil.setEditTextInhibitInputSpaChat. */
    public void setEditTextInhibitInputSpaChat(EditText editText, int maxLength, int type) {
        // Works on the EditText given, which need not be this widget's own field.
        com.selnerex.common.utils.EditTextUtil.setEditTextInhibitInputSpaChat(editText, maxLength, type);
    }

    /** Region codes picked from a pop-up list at the start of the row; the first is shown. */
    public void setList(java.util.List<String> list) {
        mRegionList = list;
        // The region text is built on the first call only; later calls just swap the list.
        if (mTvRegion == null) {
            mTvRegion = new android.widget.TextView(getContext());
            mTvRegion.setTextSize(15);
            mTvRegion.setGravity(Gravity.CENTER_VERTICAL);
            mTvRegion.setPadding(0, 0, com.blankj.utilcode.util.SizeUtils.dp2px(8), 0);
            mTvRegion.setOnClickListener(v -> showRegionList());
            // Index 0 puts the region text before the inflated layout, at the start of the row.
            addView(mTvRegion, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setPosition(0);
    }

    /** Shows the region at position without telling the listener. */
    public void setPosition(int position) {
        // Does nothing until setList has run, and ignores positions outside the list.
        if (mTvRegion != null && mRegionList != null && position >= 0 && position < mRegionList.size()) {
            mTvRegion.setText(mRegionList.get(position));
        }
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
        mSpinnerItemClickListener = listener;
    }

    private void showRegionList() {
        if (mRegionList == null || mRegionList.isEmpty()) {
            return;
        }
        android.widget.ListPopupWindow popup = new android.widget.ListPopupWindow(getContext());
        // The popup is anchored to the whole row, not to the region text.
        popup.setAnchorView(this);
        popup.setAdapter(new android.widget.ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mRegionList));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setPosition(position);
            // The text changes before the listener is told, so the listener can read the new
            // choice.
            if (mSpinnerItemClickListener != null) {
                mSpinnerItemClickListener.onItemClick(position);
            }
        });
        popup.show();
    }

    public interface OnSpinnerItemClickListener {
        void onItemClick(int position);
    }
}
