/*
 * Shows the type 1 records returned by the server in a vertical RecyclerView and opens
 * HuodongzhiboActivity for the record the user clicks. onCreateView binds the views and calls
 * initView, which creates the adapter and click listener, before initData enqueues the request.
 * The request's callback later fills that adapter, or shows linearlayout when the list is empty.
 * The pending Call is kept in a field so onDestroyView can cancel it once the views are unbound.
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

public class YuyuehuodongFragment extends Fragment {
	View view;
	@BindView(R.id.linearlayout)
	LinearLayout linearlayout;
	Unbinder unbinder;
	YuyueAdapter adapter;
	@BindView(R.id.recycleview)
	RecyclerView recycleview;
	/**
	 * Only its type is set before it is serialized, and the same object is reused each time
	 * initData runs.
	 */
	PostyueyueBean postyueyueBean = new PostyueyueBean();
	/**
	 * Assigned in initData, which onCreateView runs, so it is set before onDestroyView can cancel
	 * it.
	 */
	Call<GetYueyueBean> yuyueCall;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.tab_yuyue,container,false);
		unbinder = ButterKnife.bind(this, view);
		// initView must come first, because the asynchronous callback that initData starts writes
		// into the adapter that initView creates.
		initView();
		initData();
		return view;
	}

	private void initData() {
		// Type 1 is the only thing that separates this list from YuyueshipinFragment, which sends
		// the same request with type 2.
		postyueyueBean.setType(1);
		String jsonStr = new Gson().toJson(postyueyueBean);
		RequestBody requestBody = RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"), jsonStr);
		// The token is read from MainActivity at the moment of the call, and Retrofit on Android
		// runs the callbacks on the main thread, so onResponse may touch views directly.
		yuyueCall = ApiManager.getInstence().getWealthApi().getyuyue(MainActivity.token,requestBody);
		yuyueCall.enqueue(new Callback<GetYueyueBean>() {
			@Override
			public void onResponse(Call<GetYueyueBean> call, Response<GetYueyueBean> response) {
				// Error responses carry no body
				if (response.body() == null) {
					return;
				}
				// Any status other than 1 leaves linearlayout and the adapter exactly as they
				// were.
				if (response.body().getStatus() == 1){
					// An empty result shows linearlayout and leaves the adapter's earlier rows in
					// place. A non-empty result hides linearlayout and hands the list to the
					// adapter.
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
				// The numeric activityId is sent as a String, so 42 becomes "42". The "from" extra
				// marks this list as the source.
				intent.putExtra("id",String.valueOf(dataset.get(position).getActivityId()));
				intent.putExtra("from","myhuodong");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets recycleview and linearlayout to null, which is why the call is cancelled
		// right after.
		unbinder.unbind();
		// The answer must not reach the unbound views; a cancelled call ends in the empty onFailure.
		yuyueCall.cancel();
	}
}
