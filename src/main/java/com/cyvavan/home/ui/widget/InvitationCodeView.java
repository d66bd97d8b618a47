/*
 * Wraps an invitation-code input with a clear icon that is visible only while the field has focus
 * and holds text. The text watcher and the focus listener both drive that icon. Tapping the icon
 * empties the field, and the watcher then hides the icon again. Callers read or reset the code
 * through the two public methods.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cyvavan.R;
import com.cyvavan.databinding.ViewInvitationCodeBinding;
import com.selnerex.common.utils.EditTextUtil;

public class InvitationCodeView extends LinearLayout {

    private ViewInvitationCodeBinding binding;

    public InvitationCodeView(Context context) {
        this(context, null);
    }

    public InvitationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_invitation_code,
                this, true);
        initView();
    }

    private void initView() {
        binding.etInvitationCode.setTypeface(Typeface.DEFAULT);
        binding.etInvitationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditTextUtil.setEditTextInhibitInputSpaChat(binding.etInvitationCode, 10, 0);
        binding.etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear icon and from
                // clearInvitationCode, so emptying the field always hides the icon.
                binding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // Losing focus hides the icon even when text remains; regaining focus restores it from the
        // current text.
        binding.etInvitationCode.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.ivClear.setVisibility(TextUtils.isEmpty(binding.etInvitationCode.getText().toString())
                        ? View.GONE : View.VISIBLE);
            } else {
                binding.ivClear.setVisibility(View.GONE);
            }
        });
        binding.ivClear.setOnClickListener(view -> binding.etInvitationCode.setText(""));
    }

    /**
     * Returns the text exactly as typed, with no trimming, and an empty string when nothing was
     * entered.
     */
    public String getInvitationCode() {
        return binding.etInvitationCode.getText().toString();
    }

    public void clearInvitationCode() {
        binding.etInvitationCode.setText("");
    }
}
