package com.bratavio.renhe.verify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证  营业执照
 */
public class MerchantActivity extends BaseActivity {
    @BindView(R.id.et_gat_name)
    EditText etName;
    @BindView(R.id.et_gat_card_num)
    EditText etCardNum;

    @Override
    public int getContentView() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void init() {
        setTitle("实名认证");
        EventBusUtil.register(this);
    }

    @OnClick(R.id.btn_gat_next)
    public void onViewClicked(View view) {
        goNext();
    }

    /**
     * Checks the enterprise name, then the licence number, and stops at the first empty one with a
     * toast.
     */
    private void goNext() {
        String realName = etName.getText().toString().trim();
        if (!NotNullUtil.notNull(realName)) {
            ToastUtil.showToast(this, "请填写企业名称！");
            return;
        }
        String cardNumber = etCardNum.getText().toString().trim();
        if (!NotNullUtil.notNull(cardNumber)) {
            ToastUtil.showToast(this, "请填写统一社会信用代码！");
            return;
        }
        //封装参数
        RequestIdentityBean bean = new RequestIdentityBean();
        bean.setRealName(realName);
        bean.setCardNumber(cardNumber);
        // Card type 4 marks the business-licence request: 1 is the mainland ID, 2 the foreign
        // passport and 3 the Hong Kong/Macau/Taiwan pass.
        bean.setCardType(4);
        // MerchantPhotoActivity reads the bean back from this key and adds the photo URLs.
        ActivityUtil.startActivity(this, MerchantPhotoActivity.class, "vertify_request_info", new Gson().toJson(bean));
    }

    /**
     * MerchantPhotoActivity posts this key after the info upload succeeds, so this form closes
     * along with it.
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        if (TextUtils.equals("finish_last_activity", bean.getKey())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
