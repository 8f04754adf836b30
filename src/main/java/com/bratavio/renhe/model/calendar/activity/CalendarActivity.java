/*
 * Shows a month calendar that marks the days having entries, and below it the entries of one
 * chosen day. onCreate builds the views, then sends two requests to the same getallcalendar
 * endpoint. The first sends selectTime as the current yyyyMM and its dates fill the marked-day
 * list. The second sends today as both start and end, and its entries fill the RecyclerView.
 * Flinging the calendar moves it by a month and requests that month's marks again; tapping a day
 * requests that day's entries; tapping an entry opens its detail screen. Both request methods
 * share one PostCalendarBean, and dateNowStr holds the last month or day string built.
 */
package com.bratavio.renhe.model.calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.calendar.adapter.RiliAdapter;
import com.bratavio.renhe.model.calendar.bean.GetAllCalendarBean;
import com.bratavio.renhe.model.calendar.bean.PostCalendarBean;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.view.MonthDateView;
import com.bratavio.renhe.view.SpacesItemDecoration_horizental;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CalendarActivity extends AppCompatActivity {

    /**
     * Day-of-month numbers that have entries in the month shown. A month request clears it and
     * that request's response fills it; the handler then passes it to the calendar.
     */
    List<Integer> list = new ArrayList();

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.monthDateView)
    MonthDateView monthDateView;
    @BindView(R.id.nothing)
    LinearLayout nothing;
    @BindView(R.id.recycleview)
    RecyclerView recyclerview;
    @BindView(R.id.searchmore)
    TextView searchmore;
    @BindView(R.id.yearmonth)
    TextView yearmonth;
    RiliAdapter riliAdapter;
    /**
     * Date key shared by several methods: yyyyMM for month requests, yyyyMMdd after a day tap.
     * initView, onClickOnDate and getmonth all rewrite it.
     */
    String dateNowStr;
    // 下面为滑动的内容
    final int RIGHT = 0;
    /**
     * RIGHT and LEFT are final fields set to constants, so Java accepts them as case labels in
     * doResult.
     */
    final int LEFT = 1;
    private GestureDetector gestureDetector;
    /**
     * Today as yyyyMMdd. initView sets it, and the first day request uses it.
     */
    String today;
    /**
     * Both request methods reuse this bean. Each call sets all four fields before serializing, so
     * no value from an earlier request carries over.
     */
    PostCalendarBean postCalendarBean = new PostCalendarBean();
    /**
     * The Handler is created on the thread that builds the activity, so messages sent from the
     * month callback run on that thread's looper. Message 1000 pushes list into the calendar.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                monthDateView.setDaysHasThingList(list);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        App.addActivity(this);
        // initView must come first: it sets dateNowStr and today and creates riliAdapter, which
        // the day request's callback uses.
        initView();
        // Month request: selectTime carries the current yyyyMM and both dates are empty.
        initData_month("", dateNowStr, "", "");
        // Day request: start and end are both today, so it asks for one day's entries.
        initData("", "", today, today);
    }

    private void initData_month(String id, String selectTime, String startDate, String endDate) {
        // The list is cleared when the request is sent, not when its answer arrives.
        list.clear();//本月的日历内容
        postCalendarBean.setId(id);
        postCalendarBean.setSelectTime(selectTime);
        postCalendarBean.setStartDate(startDate);
        postCalendarBean.setEndDate(endDate);
        String json = new Gson().toJson(postCalendarBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        ApiManager.getInstence().getWealthApi().getallcalendar(MainActivity.token, body).enqueue(new retrofit2.Callback<GetAllCalendarBean>() {
            @Override
            public void onResponse(Call<GetAllCalendarBean> call, Response<GetAllCalendarBean> response) {
                // An HTTP error status has no body: like a failure, it changes nothing.
                if (response.body() == null) return;
                // Only status 1 counts as success; any other status leaves list empty and the
                // calendar unmarked.
                if (response.body().getStatus() == 1) {
                    for (int i = 0; i < response.body().getResultBody().size(); i++) {
                        // Each date is split on '-' as year-month-day. An entry is kept only if
                        // its year and month match the month the calendar shows; that month getter
                        // is zero-based, hence the +1. For a date ending -07-15 with the calendar
                        // on month index 6, the value 15 is added. A date not in this form makes
                        // parseInt throw.
                        if (monthDateView.getmSelYear() == Integer.parseInt(response.body().getResultBody().get(i).getDate().split("-")[0])
                                && monthDateView.getmSelMonth() + 1 == Integer.parseInt(response.body().getResultBody().get(i).getDate().split("-")[1])) {
                            list.add(Integer.parseInt(response.body().getResultBody().get(i).getDate().split("-")[2]));
                        }
                    }
                    // The marks reach the calendar through the handler, not through a direct call.
                    Message message = new Message();
                    message.what = 1000;
                    handler.sendMessage(message);
                }
                // Code 1004 is checked separately from status and clears the stored user info.
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetAllCalendarBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        //        获得今天的日期 也就是起始日期
        Date date = new Date();
        // sd1 and sd2 both format the current time. sd1 gives yyyyMM for the month request and sd2
        // gives yyyyMMdd for the day request.
        SimpleDateFormat sd1 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        dateNowStr = sd1.format(date);
        Date date1 = new Date();
        SimpleDateFormat sd2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        today = sd2.format(date1);
        //显示出当时的年月
        yearmonth.setText(String.valueOf(monthDateView.getmSelYear()) + "年" + String.valueOf(monthDateView.getmSelMonth() + 1) + "月");
        //初始化gestureDetector
        gestureDetector = new GestureDetector(this, onGestureListener);
        monthDateView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the calendar goes to the gesture detector, whose listener acts
                // only on flings.
                return gestureDetector.onTouchEvent(event);
            }
        });
        monthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                // Builds yyyyMMdd from the selected year, zero-based month and day. A 0 is put
                // before the month when its index is below 9 (months 1 to 9) and before the day
                // when it is below 10. Month index 2 with day 5 gives the year followed by 0305;
                // index 10 with day 21 gives the year followed by 1121.
                if (monthDateView.getmSelMonth() < 9 && monthDateView.getmSelDay() >= 10) {
                    dateNowStr = new StringBuffer().append(monthDateView.getmSelYear()).append("0").append(monthDateView.getmSelMonth() + 1).append("").append(monthDateView.getmSelDay()).toString();
                } else if (monthDateView.getmSelMonth() < 9 && monthDateView.getmSelDay() < 10) {
                    dateNowStr = new StringBuffer().append(monthDateView.getmSelYear()).append("0").append(monthDateView.getmSelMonth() + 1).append("0").append(monthDateView.getmSelDay()).toString();
                } else if (monthDateView.getmSelMonth() >= 9 && monthDateView.getmSelDay() >= 10) {
                    dateNowStr = new StringBuffer().append(monthDateView.getmSelYear()).append("").append(monthDateView.getmSelMonth() + 1).append("").append(monthDateView.getmSelDay()).toString();
                } else if (monthDateView.getmSelMonth() >= 9 && monthDateView.getmSelDay() < 10) {
                    dateNowStr = new StringBuffer().append(monthDateView.getmSelYear()).append("").append(monthDateView.getmSelMonth() + 1).append("0").append(monthDateView.getmSelDay()).toString();
                }
                // Start and end are the same day, so the list shows only that day's entries.
                initData("", "", dateNowStr, dateNowStr);
            }
        });
        riliAdapter = new RiliAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(riliAdapter);
        recyclerview.addItemDecoration(new SpacesItemDecoration_horizental(10));
        // Tapping an entry opens its detail screen and passes the product type, order id, product
        // id and isold flag, each as a String extra.
        riliAdapter.setonitemclicklistener(new RiliAdapter.myitemclicklistener() {
            @Override
            public void onitemclick(List<GetAllCalendarBean.ResultBodyBean> data, int position) {
                Intent intent = new Intent();
                intent.setClass(CalendarActivity.this, TouziRecordDetailActivity.class);
                intent.putExtra("type", String.valueOf(data.get(position).getProductType()));
                intent.putExtra("id", String.valueOf(data.get(position).getOrderId()));
                intent.putExtra("productid", String.valueOf(data.get(position).getProductId()));
                intent.putExtra("isold", String.valueOf(data.get(position).getIsOld()));
                startActivity(intent);
            }
        });
    }

    private void initData(String id, String selectTime, String startDate, String endDate) {
        postCalendarBean.setId(id);
        postCalendarBean.setSelectTime(selectTime);
        postCalendarBean.setStartDate(startDate);
        postCalendarBean.setEndDate(endDate);
        String json = new Gson().toJson(postCalendarBean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        ApiManager.getInstence().getWealthApi().getallcalendar(MainActivity.token, body).enqueue(new retrofit2.Callback<GetAllCalendarBean>() {
            @Override
            public void onResponse(Call<GetAllCalendarBean> call, Response<GetAllCalendarBean> response) {
                // An HTTP error status has no body: like a failure, it changes nothing.
                if (response.body() == null) return;
                if (response.body().getStatus() == 1) {
                    // An empty result shows the nothing placeholder and hides the list; the
                    // adapter keeps its previous data while the list is hidden.
                    if (response.body().getResultBody().size() == 0) {
                        nothing.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        nothing.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        riliAdapter.setdata(response.body().getResultBody());
                    }
                }
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetAllCalendarBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }

    @OnClick({R.id.toback, R.id.searchmore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                finish();
                break;
            case R.id.searchmore:
                startActivity(new Intent(CalendarActivity.this, MoreRecordActivity.class));
                break;
        }
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the sign of the horizontal distance matters: a rightward move gives RIGHT, a
            // leftward one gives LEFT, and no horizontal move gives neither. The vertical distance
            // y and the velocities are not used, and the fling is always reported as consumed.
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            if (x > 0) {
                doResult(RIGHT);
            } else if (x < 0) {
                doResult(LEFT);
            }
            return true;
        }
    };

    /**
     * A rightward fling calls onLeftClick and a leftward one calls onRightClick on the calendar.
     * Either way, doMethod then refreshes the header and the marks for the new month. Any other
     * value does nothing.
     */
    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                monthDateView.onLeftClick();
                doMethod();

                break;
            case LEFT:
                monthDateView.onRightClick();
                doMethod();

                break;
            default:
                break;
        }

    }

    /**
     * Updates the header from the calendar's current month, then requests that month's marks.
     */
    private void doMethod() {
        yearmonth.setText(String.valueOf(monthDateView.getmSelYear()) + "年" + String.valueOf(monthDateView.getmSelMonth() + 1) + "月");
        initData_month("", getmonth(), "", "");
    }

    /**
     * Returns the shown month as yyyyMM and also stores it in dateNowStr. The day checks do not
     * change the result, because only the month index decides the padding: index 8 gives 09 and
     * index 9 gives 10.
     */
    private String getmonth() {
        if (monthDateView.getmSelMonth() < 9 && monthDateView.getmSelDay() >= 10) {
            dateNowStr = String.valueOf(monthDateView.getmSelYear()) + "0" + (monthDateView.getmSelMonth() + 1);
        } else if (monthDateView.getmSelMonth() < 9 && monthDateView.getmSelDay() < 10) {
            dateNowStr = String.valueOf(monthDateView.getmSelYear()) + "0" + (monthDateView.getmSelMonth() + 1);
        } else if (monthDateView.getmSelMonth() >= 9 && monthDateView.getmSelDay() >= 10) {
            dateNowStr = String.valueOf(monthDateView.getmSelYear()) + (monthDateView.getmSelMonth() + 1);
        } else if (monthDateView.getmSelMonth() >= 9 && monthDateView.getmSelDay() < 10) {
            dateNowStr = String.valueOf(monthDateView.getmSelYear()) + (monthDateView.getmSelMonth() + 1);
        }
        return dateNowStr;
    }
}
