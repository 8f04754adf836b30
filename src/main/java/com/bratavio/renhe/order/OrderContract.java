/*
 * Pairs the booking presenter with its view: the view asks for a page through loadOrderData and
 * gets the rows back through setOrderData with the same refresh flag.
 */
package com.bratavio.renhe.order;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.OrderBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface OrderContract {
    interface OrderPresenter extends MvpPresenter<OrderView> {
        /**
         * 加载预约数据
         */
        void loadOrderData(boolean isRefresh);
    }
    interface  OrderView extends BaseView {
        /**
         * 显示预约数据
         */
        void setOrderData(boolean isRefresh,List<OrderBean> list);

    }
}
