/*
 * Collects the name, sex, birth date and passport number of a person without mainland household
 * registration, then hands them to ForeignPhotoActivity as the first step of identity
 * verification. The birth date is never typed: showDialog opens a date picker that writes the
 * chosen date into tvBirthday, and goNext reads it back from there. goNext checks each field in
 * screen order, packs the values into a RequestIdentityBean with card type 2 and passes it on as a
 * JSON string extra. The activity registers on the event bus in init and unregisters in onDestroy,
 * so it can close itself when a later screen posts "finish_last_activity".
 */
package com.bratavio.renhe.verify;

import android.text.TextUtils;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证  非中国（大陆）户籍人士
 */
public class ForeignActivity extends BaseActivity {
    /**
     * These fields stay non-private because ForeignActivity_ViewBinding assigns them from another
     * class and sets them back to null in unbind.
     */
    @BindView(R.id.et_gat_name)
    EditText etName;
    @BindView(R.id.rg_gat_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_gat_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_gat_card_num)
    EditText etCardNum;

    @Override
    public int getContentView() {
        return R.layout.activity_foreign;
    }

    @Override
    protected void init() {
        setTitle("实名认证");
        // Pairs with unRegister in onDestroy. Without it, onEvent never receives the finish event
        // that ForeignPhotoActivity posts after a successful upload, and this form would stay on
        // the back stack.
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
     * Stops at the first empty field and shows its toast, so each tap shows at most one message
     * and starts no activity until every check passes.
     */
    private void goNext() {
        // Trimmed so that a name made only of spaces reaches the check as an empty string.
        String realName = etName.getText().toString().trim();
        if (!NotNullUtil.notNull(realName)) {
            ToastUtil.showToast(this, "请填写真是姓名！");
            return;
        }
        //姓别
        String sex = rgSex.getCheckedRadioButtonId() == R.id.rb_gat_man ? "男" : "女";

        // Not trimmed, because only the picker callback writes this text.
        String birth = tvBirthday.getText().toString();
        if (!NotNullUtil.notNull(birth)) {
            ToastUtil.showToast(this, "请选择出生日期！");
            return;
        }
        String cardNumber = etCardNum.getText().toString().trim();
        if (!NotNullUtil.notNull(cardNumber)) {
            ToastUtil.showToast(this, "请填写护照号码！");
            return;
        }
        //封装参数
        RequestIdentityBean bean = new RequestIdentityBean();
        bean.setRealName(realName);
        bean.setSex(sex);
        bean.setBirthday(birth);
        bean.setCardNumber(cardNumber);
        // This path always sends card type 2; GATActivity sends 3 for its own flow.
        bean.setCardType(2);
        // ForeignPhotoActivity.initData reads the bean back under the same "vertify_request_info"
        // key, so the two keys must match.
        ActivityUtil.startActivity(this, ForeignPhotoActivity.class, "vertify_request_info", new Gson().toJson(bean));
    }

    /**
     * Builds a new picker on every tap, so the picker never keeps the previous choice; it always
     * opens on the fixed default date.
     */
    private void showDialog(TextView tvTime) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on 8 September 1986.
        calendar.set(1986, Calendar.SEPTEMBER, 8);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted date becomes tvBirthday's text, and goNext later sends that text
                // as the birthday.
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
        // TextUtils.equals also accepts a null key. Any other key, such as "refresh_user_info", is
        // ignored here.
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
