/*
 * Identity form for the Hong Kong, Macao and Taiwan path. It collects name, sex, birth date and
 * travel permit number, plus a second identity number whose kind is chosen in rgCardType. goNext
 * checks each field in screen order and builds a RequestIdentityBean with card type 3. It stores
 * the second number either as overseaIdNumber or as passportNumber, depending on the radio choice,
 * and starts GATPhotoActivity with the JSON bean and an isTW flag. Like ForeignActivity, it
 * listens on the event bus between init and onDestroy so a later screen can close it.
 */
package com.bratavio.renhe.verify;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bratavio.renhe.R;
import com.bratavio.renhe.base.BaseActivity;
import com.bratavio.renhe.bean.EventBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.utils.ActivityUtil;
import com.bratavio.renhe.utils.DateUtil;
import com.bratavio.renhe.utils.EventBusUtil;
import com.bratavio.renhe.utils.NotNullUtil;
import com.bratavio.renhe.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证  港澳台人士
 */
public class GATActivity extends BaseActivity {
    /**
     * These fields stay non-private because GATActivity_ViewBinding assigns them and sets them
     * back to null.
     */
    @BindView(R.id.et_gat_name)
    EditText etName;
    @BindView(R.id.rg_gat_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_gat_birthday)
    TextView tvBirthday;
    @BindView(R.id.rg_gat_area)
    RadioGroup rgArea;
    @BindView(R.id.et_gat_card_num)
    EditText etCardNum;
    /**
     * The checked button here decides which bean field receives etIdCardNum and also sets the isTW
     * flag.
     */
    @BindView(R.id.rg_gat_card_type)
    RadioGroup rgCardType;
    @BindView(R.id.et_gat_id_card_num)
    EditText etIdCardNum;

    @Override
    public int getContentView() {
        return R.layout.activity_gat;
    }

    @Override
    protected void init() {
        setTitle("实名认证");
        // Pairs with unRegister in onDestroy, so the "finish_last_activity" event can close this
        // form after a later step succeeds.
        EventBusUtil.register(this);
    }

    @OnClick({R.id.tv_gat_birthday, R.id.btn_gat_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gat_birthday:
                showDialog(tvBirthday);
                break;
            case R.id.btn_gat_next:
                goNext();
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first empty field with its own toast. Nothing is sent until all four text
     * values are present.
     */
    private void goNext() {
        String realName = etName.getText().toString().trim();
        if (!NotNullUtil.notNull(realName)) {
            ToastUtil.showToast(this, "请填写真是姓名！");
            return;
        }
        //姓别
        String sex = rgSex.getCheckedRadioButtonId() == R.id.rb_gat_man ? "男" : "女";

        String birth = tvBirthday.getText().toString();
        if (!NotNullUtil.notNull(birth)) {
            ToastUtil.showToast(this, "请选择出生日期！");
            return;
        }
        String cardNumber = etCardNum.getText().toString().trim();
        if (!NotNullUtil.notNull(cardNumber)) {
            ToastUtil.showToast(this, "请填写港澳通行证/台胞证号码！");
            return;
        }
        //证件类型
        int cardType = rgCardType.getCheckedRadioButtonId() == R.id.rb_gat_idcard ? 1 : 2;
        //身份证/护照号码
        String idNumber = etIdCardNum.getText().toString().trim();
        // The second number is required whichever kind is selected.
        if (!NotNullUtil.notNull(idNumber)) {
            ToastUtil.showToast(this, "请输入身份证/护照号码！");
            return;
        }
        //封装参数
        RequestIdentityBean bean = new RequestIdentityBean();
        bean.setRealName(realName);
        bean.setSex(sex);
        bean.setBirthday(birth);
        // Always 3 on this path; the radio choice changes only which number field is set, not the
        // card type.
        bean.setCardType(3);
        // For example, with rb_gat_idcard checked and "A123" typed, only overseaIdNumber is set to
        // "A123" and passportNumber stays unset; otherwise the value goes into passportNumber
        // instead.
        if (cardType == 1) {
            bean.setOverseaIdNumber(idNumber);
        } else {
            bean.setPassportNumber(idNumber);
        }
        bean.setCardNumber(cardNumber);
        //是否是台湾人士
        boolean isTW = rgCardType.getCheckedRadioButtonId() == R.id.rb_gat_passport;
        // Both values go to startActivity2Object in one map together with the target class;
        // GATPhotoActivity must use the same two keys.
        Map<String, Object> args = new ArrayMap<>();
        args.put("isTW", isTW);
        args.put("vertify_request_info", new Gson().toJson(bean));
        ActivityUtil.startActivity2Object(this, GATPhotoActivity.class, args);
    }

    /**
     * Same picker as ForeignActivity: it is built on every tap and writes the formatted date into
     * the given TextView.
     */
    private void showDialog(TextView tvTime) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on 8 September 1986.
        calendar.set(1986, Calendar.SEPTEMBER, 8);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtil.getTime(date));
            }
        })
                .setOutSideCancelable(false)
                .setDate(calendar)
                .build();
        pvTime.show();
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Other keys are ignored; only the finish event closes this form.
        if (TextUtils.equals("finish_last_activity", bean.getKey())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed, matching the register call in init.
        EventBusUtil.unRegister(this);
    }
}
