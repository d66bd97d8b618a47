/*
 * Supplies the banner's pages from a list of banner items. onCreateHolder builds a bare ImageView
 * for each page, and onBindView loads the item's picture into it with Glide and sends its tap to
 * whatever listener is set when the tap happens.
 */
package com.cyvavan.home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvavan.home.bean.BannerItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages that show each item's picture; a set click listener gets the tapped item.
 */
public class CommonBannerAdapter extends BannerAdapter<BannerItemBean, CommonBannerAdapter.ImageHolder> {

    public interface BannerOnClickListener {
        void onClick(View v, int position, BannerItemBean mBannerItemBean);
    }

    /**
     * Null until setOnClickListener is called; taps are ignored while it is null.
     */
    private BannerOnClickListener mListener;

    public CommonBannerAdapter(List<BannerItemBean> data) {
        super(data);
    }

    public void setOnClickListener(BannerOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated. MATCH_PARENT fills the page, and CENTER_CROP fills
        // it without distortion by cutting off what overflows.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItemBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getPictureUri()).into(holder.imageView);
        // The listener is read at tap time, not bind time, so one set after the pages are bound
        // still gets taps. The position passed on is the one given at bind time.
        holder.imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v, position, data);
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
