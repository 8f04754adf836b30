/*
 * Robolectric tests of the verification centre and each identity-document flow against the local
 * server. checks and upload share one pattern: tap the button with one item missing, expect that
 * item's toast, fill it, and move on. After the last item the tap must go through, and for photos
 * it must end on the review screen. userInfo reads the user_info stored on the device, while
 * realNameStatus asks the server, so tests can check both sides after a submit. Each test signs in
 * with its own phone number. The routing test writes user_info directly to choose the case.
 */
package com.bratavio.renhe.verify;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** V1-V3: the verification centre, the mainland ID and the other documents, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobsTest {

    @Rule
    public final Fresh fresh = new Fresh();

    private static String userInfo() {
        // user_info as saved in SharedPreferences. Tests read it to see whether the launcher has
        // refreshed it.
        return SPUtil.getString(RuntimeEnvironment.getApplication(), "user_info");
    }

    /** The user's realNameStatus as the server holds it. */
    private static int realNameStatus() {
        // This comes from the server, so it shows what a submit actually changed, whatever is
        // stored locally.
        return post("user/aboutMe", MainActivity.token, "").getAsJsonObject("resultBody").get("realNameStatus").getAsInt();
    }

    /** Taps the button with each field missing in turn: each tap must stop at its toast. */
    private static void checks(Activity form, String[] toasts, Runnable... fills) {
        // toasts[i] must be the complaint about the field that fills[i] supplies, in the order the
        // form checks them. Each fill lets the next tap reach the next missing field.
        for (int i = 0; i < toasts.length; i++) {
            tap(form, R.id.btn_gat_next);
            assertEquals(toasts[i], toast());
            fills[i].run();
        }
        // All fields are filled by now, so this tap must pass every check. Callers then check the
        // screen it started.
        tap(form, R.id.btn_gat_next);
    }

    /** The same for the photo slots, then the submit, which must end on the review screen. */
    private static void upload(Activity screen, String[] missing, int... slots) throws Exception {
        for (int i = 0; i < slots.length; i++) {
            // missing[i] is the toast expected while slot i is still empty.
            tap(screen, R.id.btn_gat_photo_next);
            assertEquals(missing[i], toast());
            tap(screen, slots[i]);
            // Each slot is given its own file name, slot0.png, slot1.png and so on.
            pick(screen, picture("slot" + i + ".png"));
        }
        tap(screen, R.id.btn_gat_photo_next);
        // The submit finishes asynchronously, so the test waits for the screen to finish before
        // expecting the review screen.
        assertTrue(waitFor(screen::isFinishing));
        follow(UploadCompleteActivity.class);
    }

    /** Opens the birthday picker and confirms the date it opens on. */
    private static void birthday(Activity activity) {
        tap(activity, R.id.tv_gat_birthday);
        // The positive button accepts the picker's initial date. In the Hong Kong test that date
        // reaches the request as 1986-09-08.
        tap(((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void v1_verificationCentreFromMyTabStartsWithTheIdentity() {
        MainActivity main = signedIn("13600000101").get();
        // Storage and camera permissions are granted before the flow begins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        tap(main, R.id.txt_4);
        tap(main, R.id.tv_renzhengzhongxin);
        VerifyActivity verify = follow(VerifyActivity.class);
        // A new account shows every step unfinished.
        assertEquals("未完成", text(verify, R.id.tv_verify_identity_status));
        assertEquals("未完成", text(verify, R.id.tv_verify_test_status));
        assertEquals("未认定", text(verify, R.id.tv_verify_confirm_status));
        tap(verify, R.id.btn_verify_next);
        follow(IdentifyActivity.class);
        // The centre finishes as it hands over to the identity screen.
        assertTrue(verify.isFinishing());
    }

    /** The button goes to the first unfinished step of the stored user_info. */
    @Test
    public void verificationCentreRoutesByStatus() {
        String token = signIn("13800000000");
        // Each row holds the stored user_info, the activity expected to start, the extra to read,
        // and its expected value, where null means no such extra. The stored JSON is lenient, with
        // unquoted keys and single quotes.
        Object[][] cases = {{"{realNameStatus:2}", UploadCompleteActivity.class, "type", null},
                {"{realNameStatus:1,riskLevel:''}", CepingActivity.class, "type", null},
                {"{realNameStatus:1,riskLevel:'稳健型'}", CepingResultActivity.class, "type", "稳健型"},
                {"{realNameStatus:1,riskAssessmentStatus:1}", WebviewActivity.class, "web_url", Const.TZZRZ + token}};
        for (Object[] c : cases) {
            SPUtil.putString(RuntimeEnvironment.getApplication(), "user_info", (String) c[0]);
            tap(open(VerifyActivity.class), R.id.btn_verify_next);
            Intent started = next();
            // The stored JSON serves as the message, so a failure names its case.
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), component(started));
            // getStringExtra returns null for a missing extra, which matches the rows that expect
            // null.
            assertEquals(c[3], started.getStringExtra((String) c[2]));
        }
        // With all three steps done, the button reads 已完成 and starts nothing.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "user_info", "{realNameStatus:1,riskAssessmentStatus:1,investorStatus:1}");
        VerifyActivity done = open(VerifyActivity.class);
        assertEquals("已认证", text(done, R.id.tv_verify_identity_status));
        assertEquals("已完成", text(done, R.id.btn_verify_next));
        tap(done, R.id.btn_verify_next);
        assertNull(next());
    }

    @Test
    public void v2_mainlandIdIsRecognisedSubmittedAndCountsAsVerified() throws Exception {
        // The launcher's controller is kept so it can be paused and resumed later.
        ActivityController<MainActivity> main = signedIn("13600000102");
        tap(open(VerifyActivity.class), R.id.btn_verify_next);
        IdentifyActivity identify = follow(IdentifyActivity.class);
        tap(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        tap(identify, R.id.iv_identity_back);
        pick(identify, picture("back.png"));
        tap(identify, R.id.btn_identity_next);
        assertTrue(waitFor(identify::isFinishing));
        IdentifyCompleteActivity done = follow(IdentifyCompleteActivity.class);
        assertEquals("用户0102", text(done, R.id.tv_identify_complete_name));
        // Only the length of the ID number is checked. The name and date are the local server's
        // fixed answers.
        assertEquals(18, text(done, R.id.tv_identify_complete_number).length());
        assertEquals("2040.01.01", text(done, R.id.tv_identify_complete_date));
        tap(done, R.id.btn_complete_next);
        assertTrue(done.isFinishing());
        // After the confirm, the server counts the identity as verified (status 1).
        assertEquals(1, realNameStatus());
        // Back on the launcher the stored user_info is read again, and the centre shows the step done.
        main.pause().resume();
        // The refreshed user_info is standard JSON with quoted keys.
        assertTrue(waitFor(() -> userInfo().contains("\"realNameStatus\":1")));
        assertEquals("已认证", text(open(VerifyActivity.class), R.id.tv_verify_identity_status));
    }

    @Test
    public void identityPhotosAreAskedForFrontFirst() throws Exception {
        signIn("13600000104");
        IdentifyActivity identify = open(IdentifyActivity.class);
        // The back photo is refused until a front photo is in, and so is the next button.
        tap(identify, R.id.iv_identity_back);
        assertEquals("请先上传身份证正面照！", toast());
        tap(identify, R.id.btn_identity_next);
        assertEquals("请先上传身份证正面照！", toast());
        tap(identify, R.id.iv_identity);
        pick(identify, picture("front.png"));
        tap(identify, R.id.btn_identity_next);
        assertEquals("请先上传身份证反面照！", toast());
    }

    @Test
    public void v3_hongKongPassIsUploadedAndWaitsForReview() throws Exception {
        signedIn("13600000103");
        tap(open(IdentifyActivity.class), R.id.tv_identify_other);
        tap(follow(OtherActivity.class), R.id.tv_other_gat);
        GATActivity form = follow(GATActivity.class);
        // The name is typed with surrounding spaces. The request at 427 shows it trimmed.
        checks(form, new String[]{"请填写真是姓名！", "请选择出生日期！", "请填写港澳通行证/台胞证号码！", "请输入身份证/护照号码！"},
                () -> type(form, R.id.et_gat_name, " 陈大文 "), () -> birthday(form),
                () -> type(form, R.id.et_gat_card_num, "H12345678"), () -> type(form, R.id.et_gat_id_card_num, "A1234567"));
        Intent sent = started(GATPhotoActivity.class);
        // The default passed is true, so a false here proves the extra is present and set to
        // false.
        assertFalse(sent.getBooleanExtra("isTW", true));
        // The request carries cardType 3 and overseaIdNumber for the ID document, along with the
        // birthday the picker opened on.
        assertEquals("{\"cardNumber\":\"H12345678\",\"cardType\":3,\"realName\":\"陈大文\",\"sex\":\"男\",\"birthday\":\"1986-09-08\",\"overseaIdNumber\":\"A1234567\"}",
                sent.getStringExtra("vertify_request_info"));
        // The photo screen is opened with the very intent the form sent. It needs three photos, in
        // this order.
        upload(open(GATPhotoActivity.class, sent), new String[]{"请先上传港澳通行证照片！", "请先上传正面照照片！", "请先上传反面照照片！"},
                R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front, R.id.iv_gat_card_photo_back);
        assertTrue(form.isFinishing());
        // Status 2 is what the routing test sends to the upload-complete screen, meaning review is
        // pending.
        assertEquals(2, realNameStatus());
        // The launcher refreshes user_info on the event the photo screen posts; review is pending.
        assertTrue(waitFor(() -> userInfo().contains("\"realNameStatus\":2")));
        // With status 2 in user_info, the centre's button leads to the upload-complete screen.
        tap(open(VerifyActivity.class), R.id.btn_verify_next);
        follow(UploadCompleteActivity.class);
    }

    /** A passport as the second document: the Taiwan route, whose photo screen has no back. */
    @Test
    public void taiwanPassportRoute() throws Exception {
        signedIn("13600000105");
        GATActivity form = open(GATActivity.class);
        type(form, R.id.et_gat_name, "林小美");
        birthday(form);
        type(form, R.id.et_gat_card_num, "T0001");
        type(form, R.id.et_gat_id_card_num, "P7654321");
        ((RadioButton) form.findViewById(R.id.rb_gat_passport)).setChecked(true);
        tap(form, R.id.btn_gat_next);
        Intent sent = started(GATPhotoActivity.class);
        assertTrue(sent.getStringExtra("vertify_request_info").endsWith("\"passportNumber\":\"P7654321\"}"));
        GATPhotoActivity photos = open(GATPhotoActivity.class, sent);
        // This route hides the back-photo slot, so upload is given only two slots.
        assertEquals(View.GONE, photos.findViewById(R.id.iv_gat_card_photo_back).getVisibility());
        assertEquals("护照", text(photos, R.id.tv_gat_photo_title_2));
        upload(photos, new String[]{"请先上传台胞证照片！", "请先上传护照照片！"}, R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front);
    }

    @Test
    public void foreignPassportChecksUploadAndSubmit() throws Exception {
        signedIn("13600000106");
        tap(open(OtherActivity.class), R.id.tv_other_wj);
        ForeignActivity form = follow(ForeignActivity.class);
        checks(form, new String[]{"请填写真是姓名！", "请选择出生日期！", "请填写护照号码！"},
                () -> type(form, R.id.et_gat_name, "John Smith"), () -> birthday(form), () -> type(form, R.id.et_gat_card_num, "E1234567"));
        Intent sent = started(ForeignPhotoActivity.class);
        // The foreign-passport request uses cardType 2.
        assertTrue(sent.getStringExtra("vertify_request_info").contains("\"cardType\":2,"));
        upload(open(ForeignPhotoActivity.class, sent), new String[]{"请先上传护照照片！"}, R.id.iv_gat_card_photo);
        assertTrue(form.isFinishing());
    }

    @Test
    public void businessLicenceChecksUploadsAndSubmit() throws Exception {
        signedIn("13600000107");
        tap(open(OtherActivity.class), R.id.tv_other_yyzz);
        MerchantActivity form = follow(MerchantActivity.class);
        checks(form, new String[]{"请填写企业名称！", "请填写统一社会信用代码！"},
                () -> type(form, R.id.et_gat_name, "示例贸易有限公司"), () -> type(form, R.id.et_gat_card_num, "91310000MA1FL0000X"));
        // The photo screen is followed straight from the form's start, with no intent copied.
        upload(follow(MerchantPhotoActivity.class), new String[]{"请先上传营业执照照片！", "请先上传法人身份证正面照！", "请先上传法人身份证反面照！"},
                R.id.iv_gat_card_photo, R.id.iv_gat_card_photo_front, R.id.iv_gat_card_photo_back);
        assertTrue(form.isFinishing());
    }
}
