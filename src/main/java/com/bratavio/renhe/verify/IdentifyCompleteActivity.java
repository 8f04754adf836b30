package com.bratavio.renhe.verify;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;

/**
 * Shown after a successful mainland ID submission, with the name, ID number and end of validity
 * that IdentifyActivity read from the OCR results. The button only finishes it.
 */
public class IdentifyCompleteActivity extends BaseActivity {
    @BindView(R.id.tv_identify_complete_name)
    TextView tvName;
    @BindView(R.id.tv_identify_complete_number)
    TextView tvNumber;
    @BindView(R.id.tv_identify_complete_date)
    TextView tvDate;

    @OnClick(R.id.btn_complete_next)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void init() {
        setTitle("实名认证");
    }

    @Override
    protected void initData() {
        tvName.setText(getIntent().getStringExtra("idcard_name"));
        tvNumber.setText(getIntent().getStringExtra("idcard_number"));
        tvDate.setText(getIntent().getStringExtra("valid_end_date"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_identify_complete;
    }
}
