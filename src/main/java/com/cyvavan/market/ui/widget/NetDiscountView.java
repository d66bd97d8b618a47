/*
 * A centred text bar shows itself while the device has no network and hides once it connects,
 * passing each change on to an optional listener. It registers with NetworkUtils only between
 * attach and detach, so changes are received, and the listener told, only while the view is in a
 * window. On attach it also sets its visibility from the current connection, because no change
 * event need arrive for a state already in place.
 */
package com.cyvavan.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyvavan.R;

/**
 * The "network disconnected" bar: shown while the network is down, and passes each change on to its
 * listener while attached.
 */
public class NetDiscountView extends AppCompatTextView implements NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Optional; when null, a network change only toggles the bar's visibility.
     */
    private NetworkUtils.OnNetworkStatusChangedListener mListener;

    public NetDiscountView(Context context) {
        this(context, null);
    }

    public NetDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = ConvertUtils.dp2px(8);
        setPadding(pad, pad, pad, pad);
        setText(R.string.market_net_disconnected);
    }

    public void setOnNetworkStatusChangedListener(NetworkUtils.OnNetworkStatusChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NetworkUtils.registerNetworkStatusChangedListener(this);
        setVisibility(NetworkUtils.isConnected() ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops callbacks to a bar that is no longer on screen; a later
        // attach registers it again.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDisconnected() {
        // Visibility is set before the listener runs, so the listener already sees the bar in its
        // new state.
        setVisibility(VISIBLE);
        if (mListener != null) mListener.onDisconnected();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        setVisibility(GONE);
        if (mListener != null) mListener.onConnected(networkType);
    }
}
