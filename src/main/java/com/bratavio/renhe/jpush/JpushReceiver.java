/*
 * Handles JPush broadcasts. Message-received and notification-received actions are only logged. A
 * notification-opened action has its JSON extra parsed with Gson, and when that holds a message it
 * launches the message detail screen. Nothing is kept between broadcasts.
 */
package com.bratavio.renhe.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.renhe.bean.JpushBean;
import com.bratavio.renhe.bean.MessageBean;
import com.bratavio.renhe.message.MessageDetailActivity;
import com.bratavio.renhe.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.e("JpushReceiver" + intent.getAction());

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()) ||
                "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            LogUtil.e("接收到通知" + intent.getAction());
        }

        Bundle bundle = intent.getExtras();

        // The extras JSON must parse to a JpushBean with a message, else nothing opens. Its title,
        // content, date and id are forwarded to the detail screen.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // A missing extras bundle gives a null string, which Gson turns into a null bean, so
            // the check below returns early instead of throwing.
            String extra = bundle == null ? null : bundle.getString("cn.jpush.android.EXTRA");
            JpushBean bean = null;
            try {
                bean = new Gson().fromJson(extra, JpushBean.class);
            } catch (JsonSyntaxException e) {
                // Unreadable extras carry no message.
            }
            if (bean == null || bean.getMessage() == null) return;
            MessageBean messageBean = bean.getMessage();

            LogUtil.e("点击通知" + extra);

            Intent i = new Intent(context, MessageDetailActivity.class);
            i.putExtra("title", messageBean.getTitle());
            i.putExtra("content", messageBean.getContent());
            i.putExtra("date", messageBean.getDate());
            i.putExtra("id", messageBean.getId());//这里Flag必须要加，不然无法跳转到详情
            // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
            // closes any activities stacked above an existing detail screen in that task.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
