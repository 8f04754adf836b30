/*
 * Declares the view and presenter pair for the product screen: the presenter's three load calls
 * send product pages, the service menu and one menu entry's content back through the matching view
 * setters.
 */
package com.bratavio.renhe.product;

import com.bratavio.renhe.base.BaseView;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.ProductBean;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public interface ProductContract {

    interface ProductView extends BaseView {
        void setProductData(boolean update, List<ProductBean> data);

        /** 产品服务菜单 */
        void setProductMenuData(List<MenuBean> data);

        /** 菜单内容 点击进入webView */
        void setMenuContentData(NoticeBean data);
    }

    interface ProductPresenter extends MvpPresenter<ProductView> {
        /**
         * The fragment passes true for a refresh or tab change and false for load-more, with
         * typeId set to the selected tab index from 0 to 3.
         */
        void loadProductData(boolean isRefresh, int typeId);
        void loadMenuData();
        void loadMenuContent(String menuId);
    }
}
