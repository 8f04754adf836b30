package com.bratavio.renhe.model.questionair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bratavio.renhe.BaseCommenBean;
import com.bratavio.renhe.MCallback;
import com.bratavio.renhe.MyModel;
import com.bratavio.renhe.R;
import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.dialog.DialogView_ceping;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.adapter.CepingAdapter;
import com.bratavio.renhe.model.questionair.bean.GetCepingResultBean;
import com.bratavio.renhe.model.questionair.bean.GetQuestionBean;
import com.bratavio.renhe.model.questionair.bean.Postceping;
import com.bratavio.renhe.utils.PublicParm;
import com.bratavio.renhe.utils.ToastUtil;
import com.bratavio.renhe.view.AutoLayoutActivity;
import com.bratavio.renhe.view.SpacesItemDecoration;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.zackratos.ultimatebar.UltimateBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the questionnaire screen. onCreate loads the questions into a CepingAdapter, and the chosen
 * answers are collected in the shared PublicParm singleton rather than in this class. Commit sends
 * those answers only when their count equals the loaded topic count. The answers go out as JSON
 * with MainActivity.token, and on success the returned level opens CepingResultActivity. The back
 * arrow and the hardware back key both lead to a give-up dialog instead of closing directly, and
 * onDestroy clears the shared answers so the next opening starts empty.
 */
public class CepingActivity extends AutoLayoutActivity {

    @BindView(R.id.toback)
    ImageView toback;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.num)
    TextView num;

    CepingAdapter adapter;
    MyModel myModel;
    /**
     * Number of topics returned by the server; it stays 0 until the questionnaire loads
     * successfully.
     */
    int topicnum;
    /**
     * Reused request object; the quiz id and answer string are set on it at each commit.
     */
    Postceping postceping = new Postceping();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar ultimateBar =  new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this,R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.activity_ceping);
        App.addActivity(this);
        ButterKnife.bind(this);
        // initView must run before initData, because the load callback calls adapter.setdata and
        // needs the adapter to exist.
        initView();
        initData();
    }

    private void initData() {
        // The dialog cannot be cancelled by the user, so the screen stays blocked until it is
        // cancelled in onSuccess or onFailed.
        final LoadingDailog dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        dialog.show();

        myModel = new MyModel();
        myModel.getQuestionnaire(new MCallback<GetQuestionBean>() {
            @Override
            public void onSuccess(BaseCommenBean<GetQuestionBean> baseBean) {
                dialog.cancel();
                // The count and the commit button become visible only on status 1. For example, 10
                // topics set topicnum to 10 and the text to "共10题，可能会占用您1分钟左右时间".
                if (baseBean.getStatus() == 1) {
                    num.setVisibility(View.VISIBLE);
                    commit.setVisibility(View.VISIBLE);
                    adapter.setdata(baseBean.getResultBody().getTopic());
                    topicnum = baseBean.getResultBody().getTopic().size();
                    num.setText("共" + String.valueOf(topicnum) + "题，" + "可能会占用您1分钟左右时间");
                }

                // This check is separate from the status check, so code 1004 clears the stored
                // user info whatever the status is.
                if (baseBean.getCode() == 1004) {
                    App.clearUserInfo();

                }
            }

            @Override
            public void onFailed() {
                dialog.cancel();
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        //改变默认获取焦点
        recycleview.setFocusableInTouchMode(false);
        adapter = new CepingAdapter(this);
        recycleview.setAdapter(adapter);
        recycleview.addItemDecoration(new SpacesItemDecoration(20));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared answer list outlives this screen, so it is cleared here; otherwise answers
        // would carry over into the next questionnaire.
        PublicParm.getInstance().clearList();
        App.removeActivity(this);
    }

    @OnClick({R.id.toback, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toback:
                showdialog();
                break;
            case R.id.commit:
                // Commit is allowed only when every topic has an answer. For example, with 10
                // topics and 9 stored answers, the toast is shown and nothing is sent.
                if (PublicParm.getInstance().getListSize() == topicnum) {
                    commitMethod();
                } else {
                    ToastUtil.showToast(this, "全部填写后才可以提交");
                }

                break;
        }
    }

    private void showdialog() {
        // A new dialog is created on each call, and only its give-up action closes this screen.
        DialogView_ceping dialogView_ceping = new DialogView_ceping(this);
        dialogView_ceping.showDialog();
        dialogView_ceping.setGiveUpCepingListener(new DialogView_ceping.GiveUpCepingListener() {
            @Override
            public void onChange() {
                CepingActivity.this.finish();
            }
        });
    }

    private void commitMethod() {
        // Joins the answer numbers with "|" and drops the trailing one, e.g. answers 2, 1 and 3
        // give "2|1|3". With no items, substring(0, -1) would throw.
        String answerno = "";
        for (int i = 0; i < PublicParm.getInstance().getAllKeys().size(); i++) {
            answerno = answerno + PublicParm.getInstance().getAllKeys().get(i).getAnswerNo() + "|";
        }
        // The quiz id is fixed at 1 for this questionnaire.
        postceping.setQuitzId(1);
        postceping.setAnswer(answerno.substring(0, answerno.length() - 1));
        Gson gson = new Gson();
        String strEntity = gson.toJson(postceping);
        // The Gson output is sent as a UTF-8 JSON body, and the token travels as a separate
        // argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        ApiManager.getInstence().getWealthApi().getcepingresult(MainActivity.token, body).enqueue(new Callback<GetCepingResultBean>() {
            @Override
            public void onResponse(Call<GetCepingResultBean> call, Response<GetCepingResultBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, and those are
                // ignored here.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(CepingActivity.this, CepingResultActivity.class);
                    // The level string is what CepingResultActivity compares against its five type
                    // names to pick an image.
                    intent.putExtra("type", response.body().getResultBody().getLevel());
                    startActivity(intent);
                    // Finishing means back from the result screen does not return to the filled
                    // form, and onDestroy then clears the answers.
                    finish();
                }
                if (response.body().getCode() == 1004) {
                    App.clearUserInfo();
                }
            }

            @Override
            public void onFailure(Call<GetCepingResultBean> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for back, so the default back handling does not close the
        // screen; leaving happens only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        showdialog();
    }
}
