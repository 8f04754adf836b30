/*
 * Shows one message from the extras that MessageActivity puts in its intent. If the message has an
 * id and was not already read, it asks the presenter to update that message's status. The public
 * key constants are shared with MessageActivity. showLoading, hideLoading and updateSuccess are
 * empty, so the screen looks the same whatever the update returns.
 */
package com.bratavio.renhe.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.application.App;
import com.bratavio.renhe.base.BaseMvpActivity;
import com.bratavio.renhe.utils.NotNullUtil;

public class MessageDetailActivity extends BaseMvpActivity<MessageContract.MessageView, MessageContract.MessagePresenter> implements MessageContract.MessageView {
    /**
     * Extra keys; MessageActivity writes them and initData reads them, so both sides must use
     * these constants.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String DATE = "date";
    public static final String ID = "id";
    public static final String IS_READ = "is_read";
    @BindView(R.id.tv_message_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_date)
    TextView tvDate;
    @BindView(R.id.tv_message_content)
    TextView tvContent;

    @Override
    public int getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void init() {
        setTitle("消息详情");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String content = intent.getStringExtra(CONTENT);
        String date = intent.getStringExtra(DATE);
        String id = intent.getStringExtra(ID);
        // Defaults to false when the extra is absent, so a missing flag with an id present still
        // triggers the update.
        boolean isRead = intent.getBooleanExtra(IS_READ, false);

        // A null extra leaves the layout's own text in place.
        if (NotNullUtil.notNull(title)) {
            tvTitle.setText(title);
        }
        if (NotNullUtil.notNull(date)) {
            tvDate.setText(date);
        }
        if (NotNullUtil.notNull(content)) {
            tvContent.setText(content);
        }
        // Messages that were already read send no request, so reopening a read message does not
        // repeat the update.
        if (NotNullUtil.notNull(id) && !isRead) {
            presenter.updateMessageStatus(id);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(boolean isRelogin, String errorMsg) {
        // Same handling as the list screen: only the relogin case clears the stored user info.
        if (isRelogin) {
            App.clearUserInfo();
        }
    }

    @NonNull
    @Override
    public MessageContract.MessagePresenter createPresenter() {
        return new MessagePresenterImpl();
    }

    @Override
    public void updateSuccess() {

    }
}
