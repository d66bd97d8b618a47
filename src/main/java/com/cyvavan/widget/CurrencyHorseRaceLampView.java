/*
 * Dismissible ticker banner with a content text and a right-hand text. Taps on either text are
 * forwarded through a data-bound ClickProxy to the OnHorseRaceLampClickListener given to
 * setListener. The close area only hides the view. The background colour comes from SkinManager.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cyvavan.R;
import com.cyvavan.databinding.LayoutCurrencyHorseRaceLampBinding;
import com.wind.me.xskinloader.SkinManager;

public class CurrencyHorseRaceLampView extends RelativeLayout {

    private LayoutCurrencyHorseRaceLampBinding mBinding;

    public CurrencyHorseRaceLampView(Context context) {
        this(context, null);
    }

    public CurrencyHorseRaceLampView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrencyHorseRaceLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout becomes this RelativeLayout's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_currency_horse_race_lamp, this, true);

        // Closing hides the banner without notifying the listener.
        mBinding.llCloseHint.setOnClickListener(v -> {
            setVisibility(GONE);
        });
        SkinManager.get().setViewBackground(this, R.color.color_holiday_tips_bg);

    }

    public void setHorseRaceLampText(String contentText, String rightText) {
        mBinding.tvContentHint.setText(contentText);
        mBinding.tvRightHint.setText(rightText);
    }

    /**
     * Until this is called no ClickProxy is bound, so text taps do nothing; each call replaces the
     * previous proxy.
     */
    public void setListener(OnHorseRaceLampClickListener onHorseRaceLampClickListener) {
        mBinding.setClick(new ClickProxy(onHorseRaceLampClickListener));
    }

    public interface OnHorseRaceLampClickListener {
        void onContentTextClick();

        void onRightTextClick();
    }


    /**
     * Static, so it holds only the listener and not the view.
     */
    public static class ClickProxy {

        private final OnHorseRaceLampClickListener listener;

        public ClickProxy(OnHorseRaceLampClickListener onHorseRaceLampClickListener) {
            this.listener = onHorseRaceLampClickListener;
        }

        public void rightTextClick() {
            // A null listener is tolerated, so binding null turns the taps into no-ops.
            if (listener != null) {
                listener.onRightTextClick();
            }
        }

        public void contentTextClick() {
            if (listener != null) {
                listener.onContentTextClick();
            }
        }


    }
}
