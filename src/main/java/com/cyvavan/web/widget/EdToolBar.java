package com.cyvavan.web.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cyvavan.R;
import com.cyvavan.databinding.LayoutEdToolbarBinding;

/**
 * Title bar of the web screens: a back text on the left, a close icon and the page title.
 */
public class EdToolBar extends FrameLayout {

    public LayoutEdToolbarBinding binding;

    public EdToolBar(Context context) {
        this(context, null);
    }

    public EdToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_ed_toolbar, this, true);
        // The back text goes back like the system back key; the close icon is wired by the screen.
        binding.txtLeftTitle.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setMainTitle(String title) {
        binding.txtMainTitle.setText(title);
    }
}
