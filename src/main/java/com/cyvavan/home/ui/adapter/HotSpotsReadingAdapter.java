/*
 * Serves a pager whose pages are views built beforehand and kept in the given list.
 * instantiateItem moves a page's view into the container and sets its click, destroyItem takes it
 * out again, and each page object is the view itself.
 */
package com.cyvavan.home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages of the hot spots reading pager: one ready-made item view a page, each clickable. */
public class HotSpotsReadingAdapter extends PagerAdapter {

    private final List<? extends View> mViews;
    private OnItemClickListener mOnItemClickListener;

    public HotSpotsReadingAdapter(List<? extends View> views) {
        mViews = views;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view still attached to another parent would make addView throw IllegalStateException,
        // so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so notifyDataSetChanged destroys and re-creates them all
        // from the list.
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
