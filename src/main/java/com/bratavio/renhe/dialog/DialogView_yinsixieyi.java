/*
 * Privacy-agreement popup, shown centred and not cancellable. initView fills two text views with
 * fixed text whose agreement titles are gold and clickable; TextClick receives "1" for the user
 * service agreement and "2" for the privacy policy. Agree calls YinsibackListener.onChange and
 * closes the dialog. Not-agree only shows a toast, so the user cannot get past the dialog without
 * agreeing.
 */
package com.bratavio.renhe.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.utils.TextClick;
import com.bratavio.renhe.utils.ToastUtil;

public class DialogView_yinsixieyi extends AbstractDialog implements View.OnClickListener {
    private TextView agree,notagree,text1,text2;
    Context context;
    private YinsibackListener yinsibackListener;

    public interface YinsibackListener{
        void onChange();
    }

    public void setYinsibackListener(YinsibackListener yinsibackListener) {
        this.yinsibackListener = yinsibackListener;
    }

    public DialogView_yinsixieyi(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void showDialog() {
        showDialog2(R.layout.dialog_yinsixieyi_layout,Gravity.CENTER,false);
    }

    @Override
    public void initView(Window window) {
        agree = window.findViewById(R.id.agree);
        notagree = window.findViewById(R.id.notagree);
        text1 = window.findViewById(R.id.text1);
        text2 = window.findViewById(R.id.text2);

        agree.setOnClickListener(this);
        notagree.setOnClickListener(this);

        // 协议名称处设置可点击和高亮，"1"为用户服务协议，"2"为隐私政策
        SpannableString spannableString=new SpannableString("感谢您信任并使用星河财富的产品和服务。我们依据最新的法律法规、监管政策要求，更新了《星河财富用户服务协议》及《隐私政策》特向您推送本提示。请您仔细阅读并充分理解相关条款。");
        // Offsets are character indices with an exclusive end. Here 41 is the opening 《 before
        // 星河财富用户服务协议 and 53 is just past its closing 》, so the brackets are included. Any change
        // to the wording means recounting these offsets.
        spannableString.setSpan(new TextClick(context,"1"),41,53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same range as the click span, so the clickable title shows in
        // gold.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glod)),
                41,53,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 54 to 60 covers 《隐私政策》, brackets included; index 53 is the 及 between the two titles.
        spannableString.setSpan(new TextClick(context,"2"),54,60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glod)),
                54,60,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setText(spannableString);
        // A TextView passes taps to ClickableSpan objects only when a movement method like this
        // one is set.
        text1.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString1=new SpannableString("您可以通过阅读《星河财富用户服务协议》和《隐私政策》了解详细信息。");
        // In the shorter text the first title spans 7 to 19, and 《隐私政策》 spans 20 to 26, with 和 at
        // index 19 left plain.
        spannableString1.setSpan(new TextClick(context,"1"),7,19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glod)),
                7,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new TextClick(context,"2"),20,26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.glod)),
                20,26,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setText(spannableString1);
        text2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.agree:
                if(yinsibackListener !=null){
                    yinsibackListener.onChange();
                }
                cancelDialog();
                break;
            // The dialog stays open; agree is the only button that closes it.
            case R.id.notagree:
                ToastUtil.showToast(context,"您需要同意后才能继续使用星河财富提供的服务");
                break;
        }
    }
}
