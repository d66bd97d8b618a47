package com.cyvavan.home.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The share platforms in the fixed order the share sheets map positions by: WeChat, Moments,
 * Weibo, QQ, QZone, DingTalk. Items are the platforms' name string ids.
 */
public class ShareAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private static final int[] NAMES = {R.string.adapter_share_wechat, R.string.adapter_share_wechat_moments,
            R.string.adapter_share_weibo, R.string.adapter_share_qq, R.string.adapter_share_qzone, R.string.adapter_share_dingding};
    private static final int[] ICONS = {R.drawable.me_login_wechat, R.drawable.share_ic_wechat_moments,
            R.drawable.me_login_weibo, R.drawable.share_ic_qq, R.drawable.share_ic_qzone, R.drawable.share_ic_dingding};

    /** type: the share sheet kind (the link/picture sheet passes 0); every kind lists the same platforms. */
    public ShareAdapter(int type) {
        super(R.layout.item_share, platforms());
    }

    private static List<Integer> platforms() {
        List<Integer> list = new ArrayList<>();
        for (int name : NAMES) {
            list.add(name);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int index = mData.indexOf(item);
        helper.setText(R.id.tv_share_name, item);
        helper.setImageResource(R.id.iv_share_icon, ICONS[index]);
    }
}
