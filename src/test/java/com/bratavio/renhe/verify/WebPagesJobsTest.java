package com.bratavio.renhe.verify;

import static com.bratavio.renhe.verify.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.dialog.DialogView_rending;
import com.bratavio.renhe.dialog.DialogView_yinsixieyi;
import com.bratavio.renhe.dialog.Dialog_renzheng;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.*;
import com.bratavio.renhe.testsupport.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** V7 the web detail pages (opened from the Intent their callers send) and V8 the dialogs no screen shows yet. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

    private static String h5;

    private static void login() {
        Harness.useLocalBackend();
        MainActivity.token = Harness.login("13800000000");
        MainActivity.name = MainActivity.phone = "";
        h5 = Harness.baseUrl().replace("wealth-service/", "h5/");
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static String loaded(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return loaded(Robolectric.buildActivity(type, intent).setup().get());
    }

    @Test
    public void eachDetailPageLoadsItsPage() throws Exception {
        login();
        String t = "&token=" + MainActivity.token;
        Object[][] pages = {
                {intent(BannerActivity.class, "remark", "spring"), "bannerDetail?remark=spring"},
                {intent(BaogaoDetailActiviyt.class, "url", "http://x/r.pdf"), "reportDetail?pdfUrl=http://x/r.pdf"},
                {intent(ChanpinDeatailActivity.class, "id", "4", "type", "2", "name", "x"), "secondMarket?productId=4" + t},
                {intent(HeikatequanActivity.class), "blackcardRight?token=" + MainActivity.token},
                {intent(HsjsActivity.class), "clubIntro"},
                {intent(HuodongzhiboActivity.class, "kind", "1", "id", "851", "externalurl", "http://x/live"),
                        "liveAppoint?activityId=851&name=&phone=" + t + "&liveUrl=http://x/live"},
                {intent(HuodongzhiboActivity.class, "id", "801", "from", "myhuodong"), "activityDetail?activityId=801&name=&phone=" + t},
                {intent(LipinDeatilActivity.class, "id", "1", "status", "0"), "giftDetail?cardId=1&status=0" + t},
                {intent(QitafuwuActivity.class, "id", "3"), "OtherServiceDetail?productId=3" + t},
                {intent(RenzhengActivity.class, "type", "认证中心"), "certifyCenter?token=" + MainActivity.token},
                {intent(TouziRecordDetailActivity.class, "type", "1", "id", "1", "productid", "1", "isold", "0"),
                        "solidChargeRecord?productId=1&orderId=1&isOld=0" + t},
                {intent(VedioDetailActivity.class, "id", "853"), "liveDetail?id=853"},
                {intent(XiaoxiDetailActivity.class, "id", "5", "type", "2"), "notifyDetail?notifyId=5&type=2" + t},
                {intent(XieyiActivity.class, "type", "1"), "serviceProtocol"},
                {intent(XieyiActivity.class, "type", "2"), "privacyProtocol"}};
        for (Object[] p : pages) assertEquals(h5 + p[1], loaded((Intent) p[0]));
    }

    @Test
    public void articleSharesToWeChatThroughTheSdk() {
        login();
        ShadowLog.clear();
        XizunDetailActivity article = start(XizunDetailActivity.class, "id", "501", "type", "5",
                "url", Harness.baseUrl().replace("wealth-service/", "img/news.png"), "title", "标题", "contentSummary", "摘要");
        assertEquals(h5 + "consultDetail?consultId=501&consultationType=5", loaded(article));
        for (int target : new int[]{R.id.vx, R.id.pyq}) {
            click(article, R.id.share);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(target).performClick();
            assertFalse(sheet.isShowing());
        }
        // No WeChat is installed here, so the SDK refuses the request it was handed; it was handed both.
        long sent = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count();
        assertEquals(2, sent);
        click(article, R.id.toback);
        assertTrue(article.isFinishing());
    }

    @Test
    public void rulesAndCertificationDialogsOfThePages() {
        login();
        HeikatequanActivity rights = start(HeikatequanActivity.class);
        click(rights, R.id.guize);
        Dialog rules = ShadowDialog.getLatestDialog();
        rules.findViewById(R.id.close).performClick();
        assertFalse(rules.isShowing());
        String[][] routes = {{"实名认证", "toCertify"}, {"合格投资人认定", "QualifiedInvestor"}};
        for (int i = 0; i < 2; i++) {
            boolean[] answered = {false};
            Dialog_renzheng ask = new Dialog_renzheng(rights, i + 1);
            ask.setGoonListener(() -> answered[0] = true);
            ask.showDialog();
            ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
            assertTrue(answered[0]);
            Intent opened = next(rights);
            assertEquals(routes[i][0], opened.getStringExtra("type"));
            assertEquals(h5 + routes[i][1] + "?token=" + MainActivity.token, loaded(open(opened, RenzhengActivity.class)));
        }
    }

    @Test
    public void privacyAndInvestorDialogsAnswerTheirListeners() {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] answered = {false, false};
        DialogView_yinsixieyi privacy = new DialogView_yinsixieyi(host);
        privacy.setYinsibackListener(() -> answered[0] = true);
        privacy.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.notagree).performClick();
        assertEquals("您需要同意后才能继续使用星河财富提供的服务", toast());
        assertTrue(dialog.isShowing());
        String[] links = {"serviceProtocol", "privacyProtocol"};
        TextView text = dialog.findViewById(R.id.text1);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(text);
            Intent web = next(host);
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(h5 + links[i], web.getStringExtra("web_url"));
        }
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(answered[0]);
        assertFalse(dialog.isShowing());

        DialogView_rending investor = new DialogView_rending(host);
        investor.setRengdingListener(() -> answered[1] = true);
        investor.showDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.giveup).performClick();
        assertFalse(answered[1]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        investor = new DialogView_rending(host);
        investor.setRengdingListener(() -> answered[1] = true);
        investor.showDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.goon).performClick();
        assertTrue(answered[1]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
