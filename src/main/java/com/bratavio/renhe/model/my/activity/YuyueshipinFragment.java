/*
 * Lists the type 2 records returned by the server in a RecyclerView and opens HuodongzhiboActivity
 * for the clicked record. Views are bound and the adapter is created before the asynchronous
 * request is enqueued. The callback either fills the adapter or shows linearlayout when the result
 * is empty. The Call is kept in a field so onDestroyView can cancel it after the views have been
 * unbound.
 */
package com.bratavio.renhe.model.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.HuodongzhiboActivity;
import com.bratavio.renhe.model.my.adapter.YuyueAdapter;
import com.bratavio.renhe.model.my.bean.GetYueyueBean;
import com.bratavio.renhe.model.my.bean.PostyueyueBean;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuyueshipinFragment extends Fragment {
	View view;
	Unbinder unbinder;
	YuyueAdapter adapter;
	@BindView(R.id.recycleview)
	RecyclerView recycleview;
	@BindView(R.id.linearlayout)
	LinearLayout linearlayout;
	PostyueyueBean postyueyueBean = new PostyueyueBean();
	/**
	 * Set in initData during onCreateView, so onDestroyView always has a call to cancel.
	 */
	Call<GetYueyueBean> yuyueCall;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.tab_yuyue,container,false);
		unbinder = ButterKnife.bind(this, view);
		// The adapter must exist before initData runs, because the response callback calls
		// adapter.setdata.
		initView();
		initData();
		return view;
	}

	private void initData() {
		// Type 2 selects this tab's records. The request, the response handling and the empty-list
		// logic are the same as in YuyuehuodongFragment.
		postyueyueBean.setType(2);
		String jsonStr = new Gson().toJson(postyueyueBean);
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"), jsonStr);
		// The request is asynchronous, and its Retrofit callbacks arrive on the main thread, where
		// view changes are allowed.
		yuyueCall = ApiManager.getInstence().getWealthApi().getyuyue(MainActivity.token,requestBody);
		yuyueCall.enqueue(new Callback<GetYueyueBean>() {
			@Override
			public void onResponse(Call<GetYueyueBean> call, Response<GetYueyueBean> response) {
				// Error responses carry no body
				if (response.body() == null) {
					return;
				}
				// Responses whose status is not 1 are ignored and the screen keeps its earlier
				// state.
				if (response.body().getStatus() == 1){
					// Zero results show linearlayout without clearing the adapter. Otherwise
					// linearlayout is hidden and the new list replaces the adapter's data.
					if (response.body().getResultBody().size() == 0){
						linearlayout.setVisibility(View.VISIBLE);
					}else{
						linearlayout.setVisibility(View.GONE);
						adapter.setdata(response.body().getResultBody());
					}
				}



			}

			@Override
			public void onFailure(Call<GetYueyueBean> call, Throwable t) {

			}
		});
	}

	private void initView() {
		adapter = new YuyueAdapter(getActivity());
		recycleview.setAdapter(adapter);
		recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recycleview.addItemDecoration(new SpacesItemDecoration(20));
		adapter.setonitemclicklistener(new YuyueAdapter.myitemclicklistener() {
			@Override
			public void onitemclick(List<GetYueyueBean.ResultBodyBean> dataset,int position) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), HuodongzhiboActivity.class);
				intent.putExtra("id",String.valueOf(dataset.get(position).getActivityId()));
				// Besides the id, this list also passes the record's external URL, and it sets
				// "from" to "myshipin" to identify where the click came from.
				intent.putExtra("externalurl",dataset.get(position).getExternalUrl());
				intent.putExtra("from","myshipin");
				startActivity(intent);
			}
		});
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the view fields are null, which is why the cancel that follows matters.
		unbinder.unbind();
		// The answer must not reach the unbound views; a cancelled call ends in the empty onFailure.
		yuyueCall.cancel();
	}
}
