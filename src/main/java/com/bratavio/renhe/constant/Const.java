/*
 * Holds the app's shared string constants: lookup key names, the base service and web addresses, a
 * phone number, and a long set of web page addresses. Most page addresses are built by joining
 * ApiManager.H5_URL to a page path, so they take that value when the interface is first
 * initialised. Entries ending in "=" are prefixes: callers append an id, token, level, currency or
 * other value before loading the page.
 */
package com.bratavio.renhe.constant;

import com.bratavio.renhe.api.ApiManager;

public interface Const {
    /**
     * These entries, like most non-URL names here, hold their own name in lower case, so they work
     * as stable key strings rather than text to display.
     */
    String VERSION = "version";
    String BASE_URL = "http://api.wealth-app.example/app-service/";
    String H5_URL ="http://web.wealth-app.example/";
    String TOKEN="token";
    String IS_SHOW_MODULE="is_show_module";
    String IS_SHOW_RIGHT_SHARE="is_show_right_share";
    String WXid="YOUR_WECHAT_APP_ID";

    /**
     * Event and refresh names; each value is just the lower-case form of its constant name.
     */
    String FINISH_LAST_ACTIVITY="finish_last_activity";
    String EVENT_TO_LIVE="event_to_live";
    String EVENT_TO_VIDEO="event_to_video";
    String REFRESH_USER_INFO="refresh_user_info";
    String IS_INVESTOR="is_investor";
    String VALID_END_DATE="valid_end_date";
    String TELPHONE_NUMBER="400-0000-000";
    String IS_READ_MSG="is_read_msg";
    String HIDE_EXPLAIN="hide_explain";
    String IS_SHOW_TITLE="is_show_title";
    String WEB_URL="web_url";
    String WEB_TITLE="web_title";
    String WEB_SHARE_URL="web_share_url";
    String IDCARD_NUMBER="idcard_number";
    String IDCARD_NAME="idcard_name";
    String VERTIFY_REQUEST_INFO="vertify_request_info";
    String USER_INFO="user_info";
    /**
     * The page addresses from here to the end read ApiManager.H5_URL, not the H5_URL declared in
     * this interface.
     */
    String NOTIFY_DETAIL=ApiManager.H5_URL+"notifyDetail";//通知详情
    String ZIXUNDETAIL=ApiManager.H5_URL+"consultDetail?consultId=";
    String GSCHANPING=ApiManager.H5_URL+"solidCharge?productId=";//固收产品
    String SCCHANPING=ApiManager.H5_URL+"secondMarket?productId=";//二级市场
    String GQCHANPING=ApiManager.H5_URL+"stockRight?productId=";//股权
    String ABOUT=ApiManager.H5_URL+"aboutRenhe";//关于
    String HSH=ApiManager.H5_URL+"clubIntro";//俱乐部介绍
    String HKTQ=ApiManager.H5_URL+"blackcardRight?token=";//会员特权
    String LCSJJ=ApiManager.H5_URL+"finPlannerIntro?token=";

    String VIPLEVEL=ApiManager.H5_URL+"memberSystem?level=";//会员等级
    String RZZX=ApiManager.H5_URL+"certifyCenter?token=";//认证中心
    String SMRZ=ApiManager.H5_URL+"toCertify?token=";//实名认证
    String TZZRZ=ApiManager.H5_URL+"QualifiedInvestor?token=";//投资者认证
    String BANNER=ApiManager.H5_URL+"bannerDetail?remark=";//banner
    String HDDETAIL=ApiManager.H5_URL+"activityDetail?activityId=";//活动详情
    /**
     * SPYG and LIVE_DETAIL hold the same string, so either one opens the same page for a given
     * activity id.
     */
    String SPYG=ApiManager.H5_URL+"liveAppoint?activityId=";//预约观看
    String LIVE_DETAIL=ApiManager.H5_URL+"liveAppoint?activityId=";
    String SPHG=ApiManager.H5_URL+"liveDetail?id=";//直播回顾

    String GSDETAIL=ApiManager.H5_URL+"solidChargeRecord?productId=";//固收
    String EJDETAIL=ApiManager.H5_URL+"secondMarketRecord?productId=";//二级
    String GQDETAIL=ApiManager.H5_URL+"stockRightRecord?productId=";//股权
    String BXDETAIL=ApiManager.H5_URL+"insuranceRecord?productId=";//保险
    String QTFW=ApiManager.H5_URL+"OtherServiceDetail?productId=";//其他服务
    /**
     * Unlike the id-based entries, the value appended to this prefix is itself a PDF address.
     */
    String THBG=ApiManager.H5_URL+"reportDetail?pdfUrl=";//特惠报告


    String XXDETAIL=ApiManager.H5_URL+"notifyDetail?notifyId=";//消息详情
    String YSXY=ApiManager.H5_URL+"privacyProtocol";
    String FWXY=ApiManager.H5_URL+"serviceProtocol";
    String LPDETAIL=ApiManager.H5_URL+"giftDetail?cardId=";
    String FRIEND_RECOMMEND=ApiManager.H5_URL+"friendRecommend";//好友邀请
    String PRODUCT_DETAIL=ApiManager.H5_URL+"productDetail?productId=";
    /**
     * ASSETS_REPORT_DETAIL takes no query, while ASSETS_REPORT expects a currency value appended
     * after "currency=".
     */
    String ASSETS_REPORT_DETAIL=ApiManager.H5_URL+"assetsReportDetail";
    String ASSETS_REPORT=ApiManager.H5_URL+"assetsReport?currency=";

}
