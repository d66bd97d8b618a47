/*
 * Shows each picked feedback picture from its bitmap, or the add placeholder when the bitmap is
 * null. Taps on the clear button are reported as child clicks, so the screen can remove that item.
 */
package com.cyvavan.home.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.me.bean.UploadPhotoBean;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

/** Feedback pictures; an item without a bitmap is the add slot and has no clear button. */
public class UploadPhotoAdapter extends BaseQuickAdapter<UploadPhotoBean, BaseViewHolder> {

    public UploadPhotoAdapter(List<UploadPhotoBean> data) {
        super(R.layout.item_upload_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadPhotoBean item) {
        ImageView photo = helper.getView(R.id.img_photo);
        boolean empty = item.getBitmap() == null;
        if (empty) {
            // The placeholder is set through the skin manager so it follows the current skin; real
            // pictures are set directly.
            SkinManager.get().setImageDrawable(photo, R.drawable.feed_back_add_photo);
        } else {
            photo.setImageBitmap(item.getBitmap());
        }
        helper.setGone(R.id.img_clear, !empty);
        helper.addOnClickListener(R.id.img_clear);
    }
}
