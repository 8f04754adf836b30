/*
 * Pairs a presenter that sends a status update for one message id with a view that is told through
 * updateSuccess when it succeeds.
 */
package com.bratavio.renhe.message;

import com.bratavio.renhe.base.BaseView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface MessageContract {

    public interface MessageView extends BaseView {
        void updateSuccess();
    }

    public interface MessagePresenter extends MvpPresenter<MessageView> {

        void updateMessageStatus(String id);
    }
}
