package com.cyvavan.home.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.bean.TodoListBeanItem;
import com.cyvavan.home.model.MainDialogDataDepository;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.selnerex.common.utils.NetHelper;

import java.util.List;

/**
 * The main page's dialogs: loads the notices into MainDialogDataDepository (then tells the home
 * page whether it has any) and shows them in the notice dialog.
 */
public class MainDialogManager {

    public interface OnNoticesListener {
        void onNotices(boolean hasNotices);
    }

    private final Activity mActivity;
    private final OnNoticesListener mListener;

    public MainDialogManager(Activity activity, OnNoticesListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void requestNotices() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).noticeList())
                .subscribe(new CommonObserver<BaseObjectBean<List<TodoListBeanItem>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<TodoListBeanItem>> response) {
                        if (response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        List<TodoListBeanItem> notices = MainDialogDataDepository.getInstance().getNoticeContent();
                        notices.clear();
                        notices.addAll(response.getData());
                        mListener.onNotices(!notices.isEmpty());
                    }
                });
    }

    /** One dialog with every notice's title and text. */
    public void showNoticeDialog(List<TodoListBeanItem> notices) {
        StringBuilder content = new StringBuilder();
        for (TodoListBeanItem notice : notices) {
            if (content.length() > 0) {
                content.append("\n\n");
            }
            content.append(notice.getTitle());
            if (!TextUtils.isEmpty(notice.getContent())) {
                content.append("\n").append(notice.getContent());
            }
        }
        new BasicTipDialog(mActivity).setTypeData(0, mActivity.getString(R.string.home_notice), content.toString(),
                mActivity.getString(R.string.home_notice_know)).show();
    }
}
