/*
 * Shows a list of category 2126 items, fetched with Volley by offset ten at a time, and opens a
 * detail screen for a tapped item. onCreateView binds and sets up the list, then asks for offset
 * 0. Each load-more pull adds 10 to the offset and asks again. Responses are parsed with Gson and
 * passed to the adapter when their code is 200, and a failure at a later offset rolls the offset
 * back by 10. The fragment's one queue is made on first use, then cancelled, stopped and nulled in
 * onDestroyView.
 */
package com.bratavio.renhe.model.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.model.h5detail.XizunDetailActivity;
import com.bratavio.renhe.model.home.adapter.HnagyezixunAdapter;
import com.bratavio.renhe.model.home.bean.HangyeBean;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.SpacesItemDecoration_horizental;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class HangyeFragment extends Fragment
{

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    View view;
    /**
     * Offset of the first item last asked for. It moves in steps of 10.
     */
    int startpage = 0;
    HnagyezixunAdapter hnagyezixunAdapter;
    /** The view's one request queue, stopped with the view. */
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.tab_zixun, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // A view made anew starts again from the first item.
        startpage = 0;
        initData(startpage);
        return view;
    }

    /**
     * Queues a request for 10 items from the given offset. The listeners use the parameter, which
     * hides the field, so rollbacks are worked out from the offset that was asked for.
     */
    private void initData(int startpage)
    {
        // Made lazily because onDestroyView nulls it, so a recreated view gets a new queue.
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Example: offset 20 gives BASE_URL followed by "20&size=10&category=2126".
        String url = ApiManager.BASE_URL + startpage + "&size=10&category=" + 2126;
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // Parsed on the main thread, where Volley delivers responses.
                HangyeBean hangyeBean = new Gson().fromJson(response, HangyeBean.class);
                // Only code 200 changes the list. Other codes end a load-more without a message,
                // and its offset is asked for again on the next pull.
                if (hangyeBean.getCode() == 200)
                {
                    if (startpage == 1)
                    {
                        hnagyezixunAdapter.setdata(hangyeBean.getData().getList());
                    } else
                    {
                        hnagyezixunAdapter.loadmore(hangyeBean.getData().getList());
                        refreshLayout.finishLoadMore();
                    }
                } else if (startpage > 0)
                {
                    // Example: the request at offset 30 answers with another code, the field goes
                    // back to 20, and the next pull asks for 30 again.
                    HangyeFragment.this.startpage = startpage - 10;
                    refreshLayout.finishLoadMore();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Every failure shows the toast, offset 0 included. Only later offsets roll back
                // and end the animation.
                ToastUtil.showToast(getActivity(), "加载失败");
                if (startpage > 0)
                {
                    HangyeFragment.this.startpage = startpage - 10;
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Tagged with the fragment so that cancelAll(this) in onDestroyView finds it.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Runs after binding. Pull-to-refresh is off, so the list only grows by load-more.
     */
    private void initView()
    {
        hnagyezixunAdapter = new HnagyezixunAdapter(getActivity());
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(hnagyezixunAdapter);
        recycleview.addItemDecoration(new SpacesItemDecoration_horizental(10));
        hnagyezixunAdapter.setonitemclicklistener(new HnagyezixunAdapter.myitemclicklistener()
        {
            @Override
            public void onitemclick(List<HangyeBean.DataBean.ListBean> list, int pos)
            {
                Intent intent = new Intent();
                intent.setClass(getActivity(), XizunDetailActivity.class);
                // Sends type "3" with the tapped item's information id as a string, its cover
                // picture path, its title and its abstract.
                intent.putExtra("type", "3");
                intent.putExtra("id", String.valueOf(list.get(pos).getInformationId()));
                intent.putExtra("url", list.get(pos).getCovePicturePath());
                intent.putExtra("title", list.get(pos).getTitle());
                intent.putExtra("contentSummary", list.get(pos).getAbstractContent());
                startActivity(intent);
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Every pull moves on by 10 and asks again, for example offsets 0, 10, 20.
                startpage = startpage + 10;
                initData(startpage);

            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Answers still on their way would write to the views released below.
        requestQueue.cancelAll(this);
        // Stopped and nulled so that initData builds a new queue for the next view.
        requestQueue.stop();
        requestQueue = null;
        unbinder.unbind();
    }
}
