package com.cyvavan.home.message.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.home.message.bean.MsgChannelBean;

/** A channel's messages: title, time and a dot while unread; the related-stock row is filled by the screen. */
public class MsgNewsAdapter extends BaseQuickAdapter<MsgChannelBean.ContentBean, BaseViewHolder> {

    public MsgNewsAdapter() {
        super(R.layout.item_msg_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgChannelBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.getView(R.id.view_unread_dot).setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
    }
}
