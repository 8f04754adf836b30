/*
 * Lists notices in a RecyclerView with pull-to-refresh and load-more. initData and onRefresh ask
 * the presenter for the first page, onLoadMore for the next, and the presenter answers through
 * setNoticeData, which replaces or appends to mNoticeList and shows an empty placeholder when the
 * list is empty. Tapping a row opens WebviewActivity with the notice's title and detail address.
 */
package com.bratavio.renhe.model.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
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
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseMvpActivity<NoticeContract.NoticeView , NoticeContract.NoticePresenter>
        implements NoticeContract.NoticeView {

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
     * Handed to the adapter when it is first built; later pages are written into this same list
     * and followed by notifyDataSetChanged.
     */
    private List<NoticeBean> mNoticeList = new ArrayList<>();
    private NoticeAdapter mNoticeAdapter;

    @Override
    protected void init() {
        setTitle("公告信息");
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // First argument true asks for notices; second true starts from page one.
        presenter.loadNoticeData(true , true);
    }

    @Override
    protected void initEvent() {
        srlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNoticeData(true , false);
                // Both indicators close on their own schedule, not when data arrives: load-more at
                // once, refresh after 1000 ms.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadNoticeData(true , true);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.layout_recyclerview;
    }

    @NonNull
    @Override
    public NoticeContract.NoticePresenter createPresenter() {
        return new NoticePresenterImpl(NoticeActivity.this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setNoticeData(boolean isRefresh , List<NoticeBean> noticeList) {
        // Example: a refresh with 10 items leaves 10, a load-more with 10 more gives 20, and a
        // later refresh returning 3 leaves 3.
        if (isRefresh) {
            mNoticeList.clear();
        }
        mNoticeList.addAll(noticeList);

        // The placeholder depends on the combined list, so an empty later page keeps the existing
        // rows and shows no placeholder.
        llNoData.setVisibility(mNoticeList.size() == 0 ? View.VISIBLE : View.GONE);
        if (mNoticeList.size() == 0) {
            ivNoData.setImageResource(R.mipmap.bg_no_data_notice);
            tvNoData.setText("暂无公告！");
        }

        if (mNoticeAdapter == null) {
            mNoticeAdapter = new NoticeAdapter(this, mNoticeList, R.layout.item_news);
            mNoticeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position is used directly as an index into mNoticeList.
                    NoticeBean noticeBean = mNoticeList.get(position);
                    Map<String , Object> dataMap = new ArrayMap<>();
                        dataMap.put("web_title", noticeBean.getTitle());
                        // Reuses the detail address with the notice id and isAnnounce=1, and asks
                        // the web screen to show its share button.
                        dataMap.put("web_url", Const.ZIXUNDETAIL+noticeBean.getId()+"&isAnnounce=1");
                        dataMap.put("is_show_right_share", true);
                    ActivityUtil.startActivity2Object(NoticeActivity.this , WebviewActivity.class , dataMap);
                }
            });
            rvList.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean checkLogin , String errorMsg) {
        // checkLogin is true when the presenter saw error code 1004; only then is stored user info
        // cleared.
        if (checkLogin) {
            App.clearUserInfo();
        }
    }
}
