package com.cyvavan.widget.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cyvavan.R;
import com.cyvavan.databinding.PopShareUrlPictureBinding;
import com.cyvavan.home.bean.ShareUrlPictureBottomBean;
import com.cyvavan.home.model.InformationCenterModel;

/**
 * The share sheet at the bottom of a screen: a link or a picture to the share platforms, copy link
 * (or save the picture) and the system share. Link shares are reported through informationCenterModel.
 */
public class ShareUrlPicturePopWindow extends BasePopWindow<PopShareUrlPictureBinding> {

    private final Activity mActivity;
    private final InformationCenterModel informationCenterModel = new InformationCenterModel();

    public ShareUrlPicturePopWindow(Activity activity, ShareUrlPictureBottomBean bean) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        getBinding().shareBottomView.setData(bean, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_share_url_picture;
    }

    @Override
    public void initView() {
        getBinding().tvCancel.setOnClickListener(v -> dismissBg());
    }

    public InformationCenterModel getInformationCenterModel() {
        return informationCenterModel;
    }

    public void show() {
        showBg();
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
