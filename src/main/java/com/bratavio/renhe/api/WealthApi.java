/*
 * Declares the wealth service's HTTP endpoints as a Retrofit interface, which ApiManager turns
 * into a proxy whose paths resolve against its BASE_URL. Methods returning Observable go through
 * the RxJava 3 adapter and send their request only when subscribed. Methods returning Call send
 * nothing until the caller runs execute or enqueue. Gson parses every response into the declared
 * bean type. Endpoints for a signed-in user take the Authorization header value as a plain String,
 * so each caller supplies the token itself.
 */
package com.bratavio.renhe.api;

import com.bratavio.renhe.BaseCommenBean;
import com.bratavio.renhe.bean.AdvBean;
import com.bratavio.renhe.bean.HomeNewsBean;
import com.bratavio.renhe.bean.MenuBean;
import com.bratavio.renhe.bean.MsgStatusBean;
import com.bratavio.renhe.bean.NoticeBean;
import com.bratavio.renhe.bean.OcrBean;
import com.bratavio.renhe.bean.OrderBean;
import com.bratavio.renhe.bean.ProductBean;
import com.bratavio.renhe.bean.RequestBean;
import com.bratavio.renhe.bean.RequestIdentityBean;
import com.bratavio.renhe.bean.RequestModuleIdBean;
import com.bratavio.renhe.bean.ResponseBean;
import com.bratavio.renhe.bean.ResponseListBean;
import com.bratavio.renhe.bean.ResponseStringBean;
import com.bratavio.renhe.model.calendar.bean.GetAllCalendarBean;
import com.bratavio.renhe.model.home.bean.GetAboutmeBean;
import com.bratavio.renhe.model.home.bean.GetBannerBean;
import com.bratavio.renhe.model.home.bean.GetGuandianBean;
import com.bratavio.renhe.model.home.bean.GetHomeActivityBean;
import com.bratavio.renhe.model.home.bean.GetTokenResultBean;
import com.bratavio.renhe.model.home.bean.RefreshTokenBean;
import com.bratavio.renhe.model.login.bean.GetLoginBean;
import com.bratavio.renhe.model.login.bean.getPhoneCodeBean;
import com.bratavio.renhe.model.my.bean.GetLipinquanBean;
import com.bratavio.renhe.model.my.bean.GetYueyueBean;
import com.bratavio.renhe.model.my.bean.GetZhuxiaoResultBean;
import com.bratavio.renhe.model.my.bean.GetZichanBean;
import com.bratavio.renhe.model.my.bean.LoginoutBean;
import com.bratavio.renhe.model.my.bean.TouhoubaogaoBean;
import com.bratavio.renhe.model.my.bean.YinhangkaBean;
import com.bratavio.renhe.model.questionair.bean.GetCepingResultBean;
import com.bratavio.renhe.model.questionair.bean.GetQuestionBean;
import com.bratavio.renhe.model.touzi.bean.GetAllChanpinBean;
import com.bratavio.renhe.model.touzi.bean.GetQitafuwuBean;
import com.bratavio.renhe.model.touzi.bean.GetTypeChanpinBean;
import com.bratavio.renhe.model.touzirecord.bean.GetTouzirecordBean;
import com.bratavio.renhe.model.xiaoxi.bean.GetXiaoxiBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WealthApi {
    /**
     * Unauthenticated POSTs in this group serialize the RequestBean to JSON with Gson and parse
     * the reply as a ResponseListBean of the given element type.
     */
    @POST("index/getInformationModule")
    Observable<ResponseListBean<MenuBean>> loadMenu(@Body RequestBean bean);

    @POST("index/getInformationList")
    Observable<ResponseListBean<HomeNewsBean>> loadHomeNews(@Body RequestBean bean);

    /**
     * Overloads the method above on the same path; Java picks it when the caller passes a
     * RequestModuleIdBean, so the JSON body carries that bean's fields instead.
     */
    @POST("index/getInformationList")
    Observable<ResponseListBean<HomeNewsBean>> loadHomeNews(@Body RequestModuleIdBean bean);

    @POST("index/getVedioListByPage")
    Observable<ResponseListBean<HomeNewsBean>> loadVideo(@Body RequestBean bean);

    /**
     * The fixed Accept and Content-Type headers go out on every call next to the Authorization
     * value. Retrofit sends that value as given, empty string included, and leaves the header out
     * when it is null.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("index/getNoReadMessageCount")
    Observable<MsgStatusBean> loadMessageStatus(@Header("Authorization") String Authorization);

    /**
     * Same path as getyuyue below; this variant yields an Observable of typed list entries,
     * whereas getyuyue returns a Call of GetYueyueBean built from a raw RequestBody.
     */
    @POST("activity/getAppointmentListByPage")
    Observable<ResponseListBean<OrderBean>> loadOrderData(
            @Header("Authorization") String Authorization,
            @Body RequestBean bean);

    @POST("activity/getActivityListByPage")
    Observable<ResponseListBean<HomeNewsBean>> loadActiveOrLive(
            @Header("Authorization") String Authorization,
            @Body RequestBean bean);

    /**
     * Shares its path with getxiaoxi, which posts a raw RequestBody and returns a Call instead.
     */
    @POST("index/getNoticeListByPage")
    Observable<ResponseListBean<NoticeBean>> loadNoticeData(@Header("Authorization") String Authorization, @Body RequestBean bean);


    /**
     * Shares its path with gettypechanpin, which returns a Call and takes a pre-built RequestBody.
     */
    @POST("product/getProductListByPage")
    Observable<ResponseListBean<ProductBean>> loadProductData(
            @Header("Authorization") String Authorization,
            @Body RequestBean bean);

    @POST("index/getGuildGuideList")
    Observable<ResponseListBean<MenuBean>> loadSplashPic(@Body RequestBean bean);


    @POST("index/getInformationDetail")
    Observable<ResponseBean<NoticeBean>> loadServerDetail(@Body RequestBean bean);

    @Multipart
    @POST("fileUpload/uploadFile")
    Observable<ResponseStringBean> uploadPic(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);


    /**
     * Follows the same multipart rules as uploadPic; the reply is parsed as a ResponseBean holding
     * an OcrBean.
     */
    @Multipart
    @POST("faceId/getFaceIdOcrResult")
    Observable<ResponseBean<OcrBean>> uploadIdentity(@Header("Authorization") String Authorization, @Part List<MultipartBody.Part> parts);


    @POST("auth/certificationVerify")
    Observable<ResponseBean> loadVertify(@Header("Authorization") String Authorization, @Body RequestIdentityBean bean);


    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it; a Call runs
     * only once, and clone gives a fresh one for a retry.
     */
    @GET("index/getBannerList")
    Call<GetBannerBean> getbanner();

    @GET("index/getAdvertisementList")
    Observable<ResponseListBean<AdvBean>> loadAdv();

    /**
     * Each map entry becomes a query parameter whose value is converted with toString; Retrofit
     * throws if a key or value is null.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("index/getConsultationByPage")
    Observable<ResponseListBean<HomeNewsBean>> getjiaodianzixun(@QueryMap Map<String, Object> param);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("index/readMesseage")
    Observable<ResponseBean> updateStatus(@Header("Authorization") String Authorization, @Body RequestModuleIdBean requestModuleIdBean);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("sys/getAppConfigHidden")
    Observable<MsgStatusBean> loadShowMoudle(@Body RequestBean requestBean);

    /**
     * Posts with no body argument to auth/accountWithDraw, while applyLogout below posts to
     * authentication/accountWithDraw and returns an Observable.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("auth/accountWithDraw")
    Call<GetZhuxiaoResultBean> zhuxiao(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("authentication/accountWithDraw")
    Observable<ResponseBean> applyLogout(@Header("Authorization") String Authorization);

    /**
     * A RequestBody argument bypasses Gson and is written out as built, so the caller must produce
     * the JSON text itself.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("user/feedback")
    Observable<ResponseBean> feedback(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    /**
     * Sends a caller-built JSON body without an Authorization header; because of the Observable
     * adapter, each new subscriber triggers its own request.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("authentication/getToken")
    Observable<GetLoginBean> login(@Body RequestBody requestBody);

    /**
     * Returns a Call rather than an Observable, so the caller chooses the thread by picking
     * execute or enqueue.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("authentication/getSmsCode")
    Call<getPhoneCodeBean> getPhoneCode(@Body RequestBody requestBody);


    /**
     * The token travels as the refreshToken query parameter, URL-encoded by Retrofit; a null
     * argument drops the parameter from the URL.
     */
    @GET("authentication/refreshToken")
    Call<RefreshTokenBean> refreshtoken(@Query("refreshToken") String refreshToken);


    @GET("authentication/logOut")
    Call<LoginoutBean> logout(
            @Header("Authorization") String Authorization);

    @GET("authentication/getTokenResult")
    Call<GetTokenResultBean> gettokenresult(@Header("Authorization") String Authorization);


    /**
     * The BaseCommenBean type argument gives Gson the concrete GetQuestionBean type for the
     * wrapped payload.
     */
    @GET("auth/getQuestionnaire")
    Call<BaseCommenBean<GetQuestionBean>> getquestionnaire(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("auth/getQuestionnaireResult")
    Call<GetCepingResultBean> getcepingresult(@Header("Authorization") String Authorization, @Body RequestBody requestBody);


    /**
     * POSTs with no body argument, like this one, send an empty request body along with the
     * Authorization header and the fixed JSON headers.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("user/aboutMe")
    Call<GetAboutmeBean> getaboutme(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("user/getBindingCardList")
    Call<YinhangkaBean> getyinhangka(@Header("Authorization") String Authorization);


    /**
     * getoldlipinquan and getnewlipinquan share the GetLipinquanBean response type and differ only
     * in path.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("gifts/getHistoryGiftsList")
    Call<GetLipinquanBean> getoldlipinquan(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("gifts/getNewGiftsList")
    Call<GetLipinquanBean> getnewlipinquan(@Header("Authorization") String Authorization);


    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("product/getOtherServiceList")
    Call<GetQitafuwuBean> getqitafuwu(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("productTender/queryInvestPaymentPlan")
    Call<GetAllCalendarBean> getallcalendar(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("user/getAttachmentList")
    Call<TouhoubaogaoBean> gettouhoubaogao(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("productTender/queryAssetsByCode")
    Call<GetZichanBean> getzichan(@Header("Authorization") String Authorization);

    /**
     * Declares none of the fixed JSON headers used by the other RequestBody POSTs, so the content
     * type comes from the RequestBody itself.
     */
    @POST("activity/getAppointmentListByPage")
    Call<GetYueyueBean> getyuyue(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    @GET("product/getProductOverView")
    Call<GetAllChanpinBean> getallchanpin(@Header("Authorization") String Authorization);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("productTender/queryInvestRecordByPage")
    Call<GetTouzirecordBean> gettouzirecord(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("product/getProductListByPage")
    Call<GetTypeChanpinBean> gettypechanpin(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    /**
     * Query values here are Integers, each rendered with toString; as in getjiaodianzixun, a null
     * key or value makes Retrofit throw.
     */
    @GET("index/getHSViewPointByPage")
    Call<GetGuandianBean> getguandian(@QueryMap Map<String, Integer> param);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("index/getNoticeListByPage")
    Call<GetXiaoxiBean> getxiaoxi(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

    /**
     * Uses the same pattern as gettypechanpin: the caller builds the JSON RequestBody, and it is
     * sent with the fixed headers and the Authorization value.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("activity/getBannerActivityListByPage")
    Call<GetHomeActivityBean> gethomeactivity(@Header("Authorization") String Authorization, @Body RequestBody requestBody);

}
