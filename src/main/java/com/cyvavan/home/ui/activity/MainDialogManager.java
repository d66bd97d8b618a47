/*
 * Three independent server requests, each built against the common HTTP URL and delivered on the
 * main thread, feed the main page's dialogs; each observer overrides only onNext, so a failed
 * request changes nothing here. The notice list lives in the MainDialogDataDepository singleton
 * and is replaced in place on each good reply, after which the listener hears whether any notice
 * is left. The promotional dialog is suppressed through one value in the disk cache, written by
 * the dialog's "no more reminder" button and compared on the next request. showNoticeDialog shows
 * whatever list its caller passes and is not tied to requestNotices.
 */
package com.cyvavan.home.ui.activity;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CollectionUtils;

import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.OpenOperationResult;
import com.cyvavan.home.bean.OpenOperationResultWraper;
import com.cyvavan.home.bean.TodoListBeanItem;
import com.cyvavan.home.model.MainDialogDataDepository;
import com.cyvavan.home.ui.helper.BannerItemHelper;
import com.cyvavan.home.viewmodel.OpenOperationViewModel;
import com.cyvavan.trade.bean.WEightBean;
import com.cyvavan.widget.dialog.ActivityDialog;
import com.cyvavan.widget.dialog.BasicTipDialog;
import com.cyvavan.widget.dialog.USW8Dialog;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.NetHelper;

import java.util.Collections;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The main page's dialogs: loads the notices into MainDialogDataDepository (then tells the home
 * page whether it has any) and shows them in the notice dialog; shows the promotional activity
 * (advertising position HOME_ACTIVITY_DIALOG) unless the user asked not to be reminded of it;
 * shows the US W-8 form reminder when the server has one for the user.
 */
public class MainDialogManager {

    /**
     * Called on the main thread only after a reply with code 200 and data, with true when the
     * stored list is not empty afterwards.
     */
    public interface OnNoticesListener {
        void onNotices(boolean hasNotices);
    }

    /**
     * Disk cache key whose value is the name of the activity the user chose not to see again.
     */
    public static final String KEY_HOME_ACTIVITY_DIALOG = "KEY_HOME_ACTIVITY_DIALOG";
    /**
     * The positionCode sent in the operation request body.
     */
    private static final String POSITION_ACTIVITY_DIALOG = "HOME_ACTIVITY_DIALOG";

    /**
     * Context for every dialog this class shows; it is held for the manager's whole life.
     */
    private final FragmentActivity mActivity;
    private final OnNoticesListener mListener;

    public MainDialogManager(FragmentActivity activity, OnNoticesListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void requestNotices() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).noticeList())
                .subscribe(new CommonObserver<BaseObjectBean<List<TodoListBeanItem>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<TodoListBeanItem>> response) {
                        // A reply with another code or no data leaves the previous notices and the
                        // home page's marquee state as they were.
                        if (response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        // The shared list is cleared and refilled rather than replaced, so any
                        // holder of the same list reference sees the new notices.
                        List<TodoListBeanItem> notices = MainDialogDataDepository.getInstance().getNoticeContent();
                        notices.clear();
                        notices.addAll(response.getData());
                        // An empty data array still clears the old notices and reports false.
                        mListener.onNotices(!notices.isEmpty());
                    }
                });
    }

    /** The first activity of the position, unless its name is the one stored by "no more reminder". */
    public void requestActivityDialog() {
        // The body sent is the JSON object {"positionCode":"HOME_ACTIVITY_DIALOG"}.
        JsonObject object = new JsonObject();
        object.addProperty("positionCode", POSITION_ACTIVITY_DIALOG);
        OpenOperationViewModel.OperationService service = RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), OpenOperationViewModel.OperationService.class);
        NetHelper.composeThreadToMain(service.getOperation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString())))
                .subscribe(new CommonObserver<BaseObjectBean<OpenOperationResultWraper>>() {
                    @Override
                    public void onNext(BaseObjectBean<OpenOperationResultWraper> response) {
                        if (response.getCode() != 200 || response.getData() == null || CollectionUtils.isEmpty(response.getData().getContent())) {
                            return;
                        }
                        // Only the first activity of the position is ever shown; any further
                        // entries are ignored.
                        OpenOperationResult activity = response.getData().getContent().get(0);
                        // Suppression goes by activity name: with "X" stored, an activity named
                        // "X" is skipped, while one with any other name shows again.
                        if (TextUtils.equals(activity.getActivityName(), CacheDiskStaticUtils.getString(KEY_HOME_ACTIVITY_DIALOG))) {
                            return;
                        }
                        showActivityDialog(activity);
                    }
                });
    }

    /** The W-8 reminder, when the server answers with its content. */
    public void requestUsWEight() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class).queryUsWEight())
                .subscribe(new CommonObserver<BaseObjectBean<WEightBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<WEightBean> response) {
                        if (response.getCode() != 200 || response.getData() == null) {
                            return;
                        }
                        // Nothing records that this reminder was shown, so it appears on every
                        // call whose reply carries data.
                        USW8Dialog dialog = new USW8Dialog(mActivity, false);
                        dialog.setWEightBean(response.getData());
                        dialog.show();
                    }
                });
    }

    /**
     * Closing does nothing; tapping the picture opens the activity's target, and "no more
     * reminder" stores its name for requestActivityDialog.
     */
    private void showActivityDialog(OpenOperationResult activity) {
        new ActivityDialog(mActivity).setPictureUri(activity.getPicturesUri())
                .setActivityPictureListener(new ActivityDialog.ActivityDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onPictureClick() {
                        // The activity is wrapped in a one-item list so that BannerItemHelper's
                        // list conversion applies; get(0) takes its single result.
                        BannerItemHelper.jump(mActivity, BannerItemHelper.getList(Collections.singletonList(activity)).get(0));
                    }

                    @Override
                    public void onNoMoreReminder() {
                        CacheDiskStaticUtils.put(KEY_HOME_ACTIVITY_DIALOG, activity.getActivityName());
                    }
                }).show();
    }

    /** One dialog with every notice's title and text. */
    public void showNoticeDialog(List<TodoListBeanItem> notices) {
        // Notices are joined with a blank line between them and a notice's text goes under its
        // title: A with text "a" and B without text give "A\na\n\nB". An empty list still shows
        // the dialog, with empty content.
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
