/*
 * Shows a pull-to-refresh list of notices that a notice presenter supplies. The first load and
 * each pull-to-refresh make the same presenter call, while load-more passes false as the second
 * argument. Results arrive in setNoticeData, which merges them into mNoticeList, toggles the
 * empty-state placeholder and creates the adapter on the first call. Tapping a row opens
 * MessageDetailActivity with that notice's fields and marks the notice read locally.
 */
package com.bratavio.renhe.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseAdapter;
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.model.home.NoticeContract;
import com.bratavio.renhe.model.home.NoticePresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity<NoticeContract.NoticeView, NoticeContract.NoticePresenter> implements NoticeContract.NoticeView {

    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter is built over this same list object, so clearing and adding here changes what it
     * shows once notified; assigning a new list would leave the adapter on the old one.
     */
    private List<NoticeBean> mNoticeList = new ArrayList<>();
    private MessageAdapter mMessageAdapter;

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void init() {
        setTitle("我的消息");
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Same call that onRefresh makes, so the first load and a pull-to-refresh behave alike.
        presenter.loadNoticeData(false, true);
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNoticeData(false, false);
                // The footer is closed as soon as loadNoticeData returns, not when setNoticeData
                // receives the data.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadNoticeData(false, true);
                // Closes the header after a 1000 ms delay instead of waiting for the result.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @NonNull
    @Override
    public NoticeContract.NoticePresenter createPresenter() {
        return new NoticePresenterImpl(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setNoticeData(boolean isShow, List<NoticeBean> noticeBeanList) {
        // true replaces the list and false appends to it; for example, 10 shown items plus a page
        // of 10 with isShow false gives 20 rows.
        if (isShow) {
            mNoticeList.clear();
        }
        mNoticeList.addAll(noticeBeanList);
        // The placeholder shows only when the merged list is empty, for example when a refresh
        // returns zero notices.
        llNoData.setVisibility(mNoticeList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mNoticeList.size() == 0) {
            ivNoData.setImageResource(R.mipmap.bg_no_data_notice);
            tvNoData.setText("暂无消息！");
        }
        // The adapter is created and attached once; later calls only notify it, because it already
        // reads mNoticeList.
        if (mMessageAdapter == null) {
            mMessageAdapter = new MessageAdapter(this, mNoticeList, R.layout.item_message);
            mMessageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes mNoticeList directly, because that list is what the adapter
                    // displays.
                    NoticeBean bean = mNoticeList.get(position);
                    Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                    intent.putExtra(MessageDetailActivity.TITLE, bean.getTitle());
                    intent.putExtra(MessageDetailActivity.CONTENT, bean.getContent());
                    intent.putExtra(MessageDetailActivity.DATE, bean.getReleaseDate());
                    intent.putExtra(MessageDetailActivity.ID, bean.getId());
                    // Status 1 counts as read; the flag holds the state before the tap, and the
                    // detail screen uses it to decide whether to send a status update.
                    intent.putExtra(MessageDetailActivity.IS_READ, bean.getMessageStatus() == 1);
                    startActivity(intent);
                    // Set after the intent is built so IS_READ keeps the earlier state; the
                    // refresh then hides the row's red dot, which MessageAdapter shows only for
                    // status 0.
                    bean.setMessageStatus(1);
                    mMessageAdapter.notifyDataSetChanged();
                }
            });
            rvList.setAdapter(mMessageAdapter);
        } else {
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isRelogin, String errorMsg) {
        // Only the relogin case clears the stored user info; errorMsg is not shown.
        if (isRelogin) {
            App.clearUserInfo();
        }
    }
}
