package com.cyvavan.home.message.activity.base;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityMsgChannelBinding;
import com.cyvavan.home.message.adapter.MsgNewsAdapter;
import com.cyvavan.home.message.bean.MsgChannelBean;
import com.cyvavan.home.message.viewmodel.MsgCenterViewModel;
import com.cyvavan.home.message.viewmodel.MsgChannelViewModel;

/**
 * A message channel of the message centre: its messages, newest first, a page more as the list is scrolled to its end. Tapping an unread message
 * marks it read on the server, which lowers the unread count of the centre's badges.
 */
public abstract class MsgChannelActivity extends XActivity<ActivityMsgChannelBinding> {

    protected MsgNewsAdapter mAdapter;
    private MsgChannelViewModel mChannelViewModel;

    protected abstract @StringRes int getTitleResId();

    /** The channel's code on the server. */
    protected abstract String getChannel();

    protected abstract MsgNewsAdapter createAdapter();

    /** Called once the adapter is bound to the list. */
    protected void todoAfterBindRecyclerView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_channel;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mChannelViewModel = getActivityViewModel(MsgChannelViewModel.class);
    }

    @Override
    protected void init() {
        super.init();
        getBinding().includeTitle.tvNavTitle.setText(getTitleResId());
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        mAdapter = createAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(getBinding().recyclerView);
        todoAfterBindRecyclerView();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgChannelBean.ContentBean item = mAdapter.getItem(position);
            if (item != null && !item.isRead()) {
                mChannelViewModel.readMessage(item);
            }
        });
        mChannelViewModel.messagesLiveData.observe(this, page -> mAdapter.replaceData(page.getContent()));
        mChannelViewModel.readLiveData.observe(this, item -> {
            item.setRead(true);
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(item));
            getAppViewModel(MsgCenterViewModel.class).msgCenterData();
        });
        // the next page once the list is scrolled to its end
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    mChannelViewModel.queryMoreMessages(getChannel());
                }
            }
        });
        mChannelViewModel.queryMessages(getChannel());
    }
}
