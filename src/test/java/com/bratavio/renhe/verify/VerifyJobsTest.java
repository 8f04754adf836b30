package com.bratavio.renhe.verify;

import static com.bratavio.renhe.verify.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** V1-V3: the verification centre, the mainland ID and the other documents, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {

    @Test
    public void verificationCentreFromMyTabStartsWithTheIdentity() throws Exception {
        MainActivity main = launch("13600000101").get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        click(main, R.id.txt_4);
        click(main, R.id.tv_renzhengzhongxin);
        VerifyActivity verify = open(next(main), VerifyActivity.class);
        assertEquals("未完成", text(verify, R.id.tv_verify_identity_status));
        assertEquals("未完成", text(verify, R.id.tv_verify_test_status));
        assertEquals("未认定", text(verify, R.id.tv_verify_confirm_status));
        click(verify, R.id.btn_verify_next);
        open(next(verify), IdentifyActivity.class);
        assertTrue(verify.isFinishing());
    }

    /** The button goes to the first unfinished step of the stored user_info. */
    @Test
    public void verificationCentreRoutesByStatus() {
        Harness.useLocalBackend();
        MainActivity.token = "t1";
        Object[][] cases = {{"{realNameStatus:2}", UploadCompleteActivity.class, "type", null},
                {"{realNameStatus:1,riskLevel:''}", CepingActivity.class, "type", null},
                {"{realNameStatus:1,riskLevel:'稳健型'}", CepingResultActivity.class, "type", "稳健型"},
                {"{realNameStatus:1,riskAssessmentStatus:1}", WebviewActivity.class, "web_url", Const.TZZRZ + "t1"}};
        for (Object[] c : cases) {
            SPUtil.putString(RuntimeEnvironment.getApplication(), "user_info", (String) c[0]);
            VerifyActivity verify = start(VerifyActivity.class);
            click(verify, R.id.btn_verify_next);
            Intent started = next(verify);
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            assertEquals(c[3], started.getStringExtra((String) c[2]));
        }
        SPUtil.putString(RuntimeEnvironment.getApplication(), "user_info", "{realNameStatus:1,riskAssessmentStatus:1,investorStatus:1}");
        VerifyActivity done = start(VerifyActivity.class);
        assertEquals("已认证", text(done, R.id.tv_verify_identity_status));
        assertEquals("已完成", text(done, R.id.btn_verify_next));
        click(done, R.id.btn_verify_next);
        assertNull(next(done));
    }

    @Test
    public void mainlandIdIsRecognisedSubmittedAndCountsAsVerified() throws Exception {
        ActivityController<MainActivity> main = launch("13600000102");
        VerifyActivity verify = start(VerifyActivity.class);
        click(verify, R.id.btn_verify_next);
        IdentifyActivity identify = open(next(verify), IdentifyActivity.class);
        click(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        click(identify, R.id.iv_identity_back);
        pick(identify, picture("back.png"));
        click(identify, R.id.btn_identity_next);
        Harness.waitFor(identify::isFinishing, 5000);
        IdentifyCompleteActivity done = open(next(identify), IdentifyCompleteActivity.class);
        assertEquals("用户0102", text(done, R.id.tv_identify_complete_name));
        assertEquals(18, text(done, R.id.tv_identify_complete_number).length());
        assertEquals("2040.01.01", text(done, R.id.tv_identify_complete_date));
        click(done, R.id.btn_complete_next);
        assertTrue(done.isFinishing());
        assertEquals(1, aboutMe().get("realNameStatus").getAsInt());
        // Back on the launcher the stored user_info is read again, and the centre shows the step done.
        main.pause().resume();
        Harness.waitFor(() -> userInfo().contains("\"realNameStatus\":1"), 5000);
        verify = start(VerifyActivity.class);
        assertEquals("已认证", text(verify, R.id.tv_verify_identity_status));
    }

    @Test
    public void identityPhotosMissingWrongSideAndExpiredLogin() throws Exception {
        launch("13600000104");
        IdentifyActivity identify = start(IdentifyActivity.class);
        click(identify, R.id.iv_identity_back);
        assertEquals("请先上传身份证正面照！", toast());
        click(identify, R.id.btn_identity_next);
        assertEquals("请先上传身份证正面照！", toast());
        click(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        click(identify, R.id.btn_identity_next);
        assertEquals("请先上传身份证反面照！", toast());
        // The recognition tells the side; each slot accepts only its own.
        identify.getPresenter().uploadIdentity(true, picture("backPhoto.jpg").getPath());
        assertTrue(Harness.waitFor(() -> "请上传身份证人像面！".equals(toast()), 5000));
        identify.getPresenter().uploadIdentity(false, picture("frontPhoto.jpg").getPath());
        assertTrue(Harness.waitFor(() -> "请上传身份证国徽面！".equals(toast()), 5000));
        // An expired login (code 1004) clears the stored user.
        MainActivity.token = "expired";
        click(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        Harness.waitFor(() -> MainActivity.token.isEmpty(), 5000);
        assertEquals("登录已过期，请重新登录", toast());
        assertEquals("", MainActivity.token);
        assertEquals("", userInfo());
    }

    @Test
    public void hongKongPassIsUploadedAndWaitsForReview() throws Exception {
        launch("13600000103");
        IdentifyActivity identify = start(IdentifyActivity.class);
        click(identify, R.id.tv_identify_other);
        OtherActivity other = open(next(identify), OtherActivity.class);
        click(other, R.id.tv_other_gat);
        GATActivity form = open(next(other), GATActivity.class);
        checks(form, R.id.btn_gat_next, new String[]{"请填写真是姓名！", "请选择出生日期！", "请填写港澳通行证/台胞证号码！", "请输入身份证/护照号码！"},
                () -> type(form, R.id.et_gat_name, " 陈大文 "), () -> birthday(form),
                () -> type(form, R.id.et_gat_card_num, "H12345678"), () -> type(form, R.id.et_gat_id_card_num, "A1234567"));
        Intent sent = next(form);
        assertFalse(sent.getBooleanExtra("isTW", true));
        assertEquals("{\"cardNumber\":\"H12345678\",\"cardType\":3,\"realName\":\"陈大文\",\"sex\":\"男\",\"birthday\":\"1986-09-08\",\"overseaIdNumber\":\"A1234567\"}",
                sent.getStringExtra("vertify_request_info"));
        upload(open(sent, GATPhotoActivity.class), new String[]{"请先上传港澳通行证照片！", "请先上传正面照照片！", "请先上传反面照照片！"},
                R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front, R.id.iv_gat_card_photo_back);
        assertTrue(form.isFinishing());
        assertEquals(2, aboutMe().get("realNameStatus").getAsInt());
        // The launcher refreshes user_info on the event the photo screen posts; review is pending.
        Harness.waitFor(() -> userInfo().contains("\"realNameStatus\":2"), 5000);
        VerifyActivity verify = start(VerifyActivity.class);
        click(verify, R.id.btn_verify_next);
        open(next(verify), UploadCompleteActivity.class);
    }

    /** A passport as the second document: the Taiwan route, whose photo screen has no back. */
    @Test
    public void taiwanPassportRoute() throws Exception {
        launch("13600000105");
        GATActivity form = start(GATActivity.class);
        type(form, R.id.et_gat_name, "林小美");
        birthday(form);
        type(form, R.id.et_gat_card_num, "T0001");
        type(form, R.id.et_gat_id_card_num, "P7654321");
        ((RadioButton) form.findViewById(R.id.rb_gat_passport)).setChecked(true);
        click(form, R.id.btn_gat_next);
        Intent sent = next(form);
        assertTrue(sent.getStringExtra("vertify_request_info").endsWith("\"passportNumber\":\"P7654321\"}"));
        GATPhotoActivity photos = open(sent, GATPhotoActivity.class);
        assertEquals(View.GONE, photos.findViewById(R.id.iv_gat_card_photo_back).getVisibility());
        assertEquals("护照", text(photos, R.id.tv_gat_photo_title_2));
        upload(photos, new String[]{"请先上传台胞证照片！", "请先上传护照照片！"}, R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front);
    }

    @Test
    public void foreignPassportChecksUploadAndSubmit() throws Exception {
        launch("13600000106");
        OtherActivity other = start(OtherActivity.class);
        click(other, R.id.tv_other_wj);
        ForeignActivity form = open(next(other), ForeignActivity.class);
        checks(form, R.id.btn_gat_next, new String[]{"请填写真是姓名！", "请选择出生日期！", "请填写护照号码！"},
                () -> type(form, R.id.et_gat_name, "John Smith"), () -> birthday(form), () -> type(form, R.id.et_gat_card_num, "E1234567"));
        Intent sent = next(form);
        assertTrue(sent.getStringExtra("vertify_request_info").contains("\"cardType\":2,"));
        upload(open(sent, ForeignPhotoActivity.class), new String[]{"请先上传护照照片！"}, R.id.iv_gat_card_photo);
        assertTrue(form.isFinishing());
    }

    @Test
    public void businessLicenceChecksUploadsAndSubmit() throws Exception {
        launch("13600000107");
        OtherActivity other = start(OtherActivity.class);
        click(other, R.id.tv_other_yyzz);
        MerchantActivity form = open(next(other), MerchantActivity.class);
        checks(form, R.id.btn_gat_next, new String[]{"请填写企业名称！", "请填写统一社会信用代码！"},
                () -> type(form, R.id.et_gat_name, "示例贸易有限公司"), () -> type(form, R.id.et_gat_card_num, "91310000MA1FL0000X"));
        upload(open(next(form), MerchantPhotoActivity.class), new String[]{"请先上传营业执照照片！", "请先上传法人身份证正面照！", "请先上传法人身份证反面照！"},
                R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front, R.id.iv_gat_card_photo_back);
        assertTrue(form.isFinishing());
    }
}
