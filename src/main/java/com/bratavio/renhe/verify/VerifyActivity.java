/*
 * Shows three verification steps and sends the user to the first unfinished one. Each time the
 * screen resumes it rereads the saved user_info JSON, stores the three status codes and the risk
 * level in fields, and restyles the step labels, icons and connecting lines, treating 1 as done.
 * onNext reads those same fields, so it acts on the state captured at the last resume.
 */
package com.bratavio.renhe.verify;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.SPUtil;
import com.google.gson.Gson;

import java.util.Map;

import org.zackratos.ultimatebar.UltimateBar;

public class VerifyActivity extends BaseActivity {
    /**
     * Status codes as read from the saved user info: 1 is treated as done everywhere, and onNext
     * also tells 0 apart and, for real-name status, 2.
     */
    private int mRealNameStatus, mRiskAssessmentStatus, mInvestorStatus;
    private String mRiskLevel;

    @BindView(R.id.tv_verify_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.iv_verify_identity)
    ImageView ivIdentity;
    @BindView(R.id.tv_verify_test_status)
    TextView tvTestStatus;
    @BindView(R.id.iv_verify_test)
    ImageView ivTest;
    @BindView(R.id.tv_verify_confirm_status)
    TextView tvConfirmStatus;
    @BindView(R.id.iv_verify_confirm)
    ImageView ivCofirm;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.btn_verify_next)
    Button btnNext;

    @Override
    protected void init() {
        setTitle("认证中心");
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_glod));
        UltimateBar ultimateBar = new UltimateBar(this);
        ultimateBar.setColorBar(ContextCompat.getColor(this, R.color.toolbar_glod));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in init refreshes the displayed state each time the activity
        // returns to the foreground.
        String userInfo = SPUtil.getString(this, "user_info");
        GetAboutmeBean.ResultBodyBean bean = new Gson().fromJson(userInfo, GetAboutmeBean.ResultBodyBean.class);
        mRiskLevel = bean.getRiskLevel();
        mRealNameStatus = bean.getRealNameStatus();
        mRiskAssessmentStatus = bean.getRiskAssessmentStatus();
        mInvestorStatus = bean.getInvestorStatus();

        tvIdentityStatus.setText(mRealNameStatus == 1 ? "已认证" : "未完成");
        tvTestStatus.setText(mRiskAssessmentStatus == 1 ? "已完成" : "未完成");
        tvConfirmStatus.setText(mInvestorStatus == 1 ? "通过认定" : "未认定");

        tvIdentityStatus.setTextColor(getResources().getColor(mRealNameStatus == 1 ? R.color.glod : R.color.nine));
        tvTestStatus.setTextColor(getResources().getColor(mRiskAssessmentStatus == 1 ? R.color.glod : R.color.nine));
        tvConfirmStatus.setTextColor(getResources().getColor(mInvestorStatus == 1 ? R.color.glod : R.color.nine));

        ivIdentity.setImageResource(mRealNameStatus == 1 ? R.drawable.icon_verify_identity : R.drawable.icon_verify_identity_gray);
        ivTest.setImageResource(mRiskAssessmentStatus == 1 ? R.drawable.icon_verify_test : R.drawable.icon_verify_test_gray);
        ivCofirm.setImageResource(mInvestorStatus == 1 ? R.drawable.icon_verify_insetor : R.drawable.icon_verify_insetor_gray);

        vLine1.setBackgroundColor(getResources().getColor(mRiskAssessmentStatus == 1 ? R.color.glod : R.color.f_five));
        vLine2.setBackgroundColor(getResources().getColor(mInvestorStatus == 1 ? R.color.glod : R.color.f_five));

        // The button changes only when investor status is 1; otherwise it keeps the text and
        // background from the layout.
        if (mInvestorStatus == 1) {
            btnNext.setText("已完成");
            btnNext.setBackgroundResource(R.drawable.shape_gray_dp4);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_verify;
    }

    /**
     * Opens the first unfinished step in order; for example real-name 1, assessment 1 and investor
     * 0 pass the first two checks and open the investor web page. Any real-name value other than 0
     * or 2 counts as done, any assessment value other than 0 moves on to the investor check, and
     * when all three are 1 nothing happens.
     */
    public void onNext(View view) {
        if (mRealNameStatus == 2) {
            ActivityUtil.startActivityAndFinish(this, UploadCompleteActivity.class);  //实名认证审核中  -- 上传材料等待审核界面
        } else if (mRealNameStatus == 0) {
            ActivityUtil.startActivityAndFinish(this, IdentifyActivity.class);  //未实名认证 -- 实名认证
        } else { //实名认证已完成
            if (mRiskAssessmentStatus == 0) {  //风险测评未完成 -- 风险测评
                // With the assessment unfinished but a risk level already saved, the result screen
                // opens with that level in the type extra instead of starting the questionnaire
                // again.
                if(TextUtils.isEmpty(mRiskLevel)){
                    ActivityUtil.startActivityAndFinish(this, CepingActivity.class);  //跳风险测评页面
                }else{
                    Intent intent = new Intent();
                    intent.setClass(this, CepingResultActivity.class);
                    intent.putExtra("type", mRiskLevel);
                    startActivity(intent);
                    finish();
                }
            } else if (mInvestorStatus == 0) {   //风险测评已完成  投资者认定未完成  --  投资者认定
                Map map = new ArrayMap<>();
                map.put("web_title", "投资者认定");
                // The page URL is the constant with the current token appended.
                map.put("web_url", Const.TZZRZ + MainActivity.token);
                ActivityUtil.startActivityAndFinish(this, WebviewActivity.class, map);  //跳投资者认定页面
            }
        }
    }
}
