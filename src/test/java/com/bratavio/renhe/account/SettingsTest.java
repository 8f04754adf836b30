/*
 * Walks the settings screen and the pages behind it for a signed-in user: rows that open pages or
 * dialogs, the cache size and its clearing, logout, account cancellation and the feedback form.
 * Each test signs in first, with login or signIn, so that screens opened directly have a user; it
 * then taps views and asserts on the Intent started next, the toast shown or the latest dialog.
 * Some steps depend on order: the cache file is written before settings opens, so the size is not
 * zero, and the activity check is switched on only after the store row has been tapped once.
 */
package com.bratavio.renhe.account;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.h5detail.HsjsActivity;
import com.bratavio.renhe.model.h5detail.XieyiActivity;
import com.bratavio.renhe.model.login.activity.LoginActivity;
import com.bratavio.renhe.model.my.activity.FankuiActivity;
import com.bratavio.renhe.model.my.activity.GuanzhuwomenActivity;
import com.bratavio.renhe.model.my.activity.LogoutCompleteActivity;
import com.bratavio.renhe.model.my.activity.MyFragment;
import com.bratavio.renhe.model.my.activity.ShezhizhongxinActivity;
import com.bratavio.renhe.model.my.activity.ZhuxiaoActivity;
import com.bratavio.renhe.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A4 settings, A5 logout, A6 account cancellation, A7 feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final Fresh fresh = new Fresh();

    @Test
    public void a4SettingsRowsOpenTheirPages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the cache directory makes the shown size differ from 0.0B, so the
        // clearing below can be seen.
        Files.write(new File(app.getCacheDir(), "cached.bin").toPath(), new byte[4096]);
        MainActivity main = start(login("13800000000"));
        tap(main, R.id.txt_4);
        tap(fragment(main, MyFragment.class).getView(), R.id.img_shezhi);
        ShezhizhongxinActivity settings = open(ShezhizhongxinActivity.class, started(ShezhizhongxinActivity.class));
        assertEquals("V1.0.0", text(settings, R.id.version));
        assertNotEquals("0.0B", text(settings, R.id.huancun));

        tap(settings, R.id.linearlayout2);
        assertEquals("1", started(XieyiActivity.class).getStringExtra("type"));
        tap(settings, R.id.linearlayout3);
        assertEquals("2", started(XieyiActivity.class).getStringExtra("type"));
        // rows and pages pair by index, and each tap must start exactly that page's class.
        int[] rows = {R.id.linearlayout6, R.id.linearlayout7, R.id.linearlayout8, R.id.linearlayout10};
        Class<?>[] pages = {GuanzhuwomenActivity.class, HsjsActivity.class, FankuiActivity.class, ZhuxiaoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings, rows[i]);
            assertEquals(pages[i].getName(), next().getComponent().getClassName());
        }
        tap(settings, R.id.linearlayout9);
        assertEquals("market://details?id=com.bratavio.renhe", next().getDataString());

        tap(settings, R.id.linearlayout4);
        assertEquals("呼叫:400-0000-000", text(dialog().findViewById(R.id.phonenum)));
        tap(dialog().findViewById(R.id.phonenum));
        assertEquals("tel:400-0000-000", next().getDataString());

        tap(settings, R.id.linearlayout5);
        // queding confirms the clearing, after which the size reads 0.0B and the dialog is closed.
        tap(dialog().findViewById(R.id.queding));
        assertEquals("缓存已清理", toast());
        assertEquals("0.0B", text(settings, R.id.huancun));
        assertFalse(dialog().isShowing());

        // With checkActivities on, startActivity fails for an Intent no activity resolves, so the
        // market Intent now has no target and the row shows its message instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(settings, R.id.linearlayout9);
        assertEquals("without a store the row says so", "您的手机没有安装Android应用市场", toast());
    }

    @Test
    public void a5LogoutForgetsTheUserAndOpensLogin() {
        String token = signIn("13800000000");
        MainActivity main = start(token);
        // Waiting until user_info is stored makes sure logout has stored data to clear.
        assertTrue(waitFor(() -> stored("user_info")));
        ShezhizhongxinActivity settings = open(ShezhizhongxinActivity.class);

        tap(settings, R.id.logout);
        // Cancel first: the token must survive a dismissed dialog.
        tap(dialog().findViewById(R.id.cancle));
        assertFalse(dialog().isShowing());
        assertEquals(token, MainActivity.token);
        tap(settings, R.id.logout);
        tap(dialog().findViewById(R.id.queding));

        started(LoginActivity.class);
        assertEquals("账号已退出", toast());
        // Logout sets the static token to an empty string, not to null.
        assertEquals("", MainActivity.token);
        // Every key in SPUtil.SHARE_FILE is removed, not only user_info.
        assertTrue("every stored value is gone", main.getSharedPreferences(SPUtil.SHARE_FILE, Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void a6CancellationIsConfirmedThenCompletes() {
        signIn("13800000000");
        ZhuxiaoActivity cancel = open(ZhuxiaoActivity.class);
        tap(cancel, R.id.zhuxiao);
        // The dialog's title and question share one text view, split by a newline.
        assertEquals("注销申请\n是否确认申请注销账号", text(dialog().findViewById(R.id.text)));
        assertEquals("申请注销", text(dialog().findViewById(R.id.goon)));
        tap(dialog().findViewById(R.id.cancle));
        // Cancelling starts nothing, so the request is tapped again below.
        assertNull(next());

        tap(cancel, R.id.zhuxiao);
        tap(dialog().findViewById(R.id.goon));
        // Confirming opens the completion page and finishes the cancellation screen.
        Intent done = started(LogoutCompleteActivity.class);
        assertTrue(cancel.isFinishing());
        LogoutCompleteActivity complete = open(LogoutCompleteActivity.class, done);
        assertEquals("账户注销", text(complete, R.id.tv_toolbar_title));
        tap(complete, R.id.btn_complete_next);
        assertTrue(complete.isFinishing());
    }

    @Test
    public void a7FeedbackNeedsBothFieldsAndIsSent() {
        signIn("13800000000");
        FankuiActivity feedback = open(FankuiActivity.class);
        tap(feedback, R.id.commit);
        assertEquals("请填写完您的意见并留下您的联系方式后再提交", toast());
        type(feedback, R.id.et_wentimiaoshu, "页面加载慢");
        tap(feedback, R.id.commit);
        // Either field alone gets the same toast, and the screen stays open.
        assertEquals("请填写完您的意见并留下您的联系方式后再提交", toast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.lianxifangshi, "13800000000");
        tap(feedback, R.id.commit);
        // The screen finishes only after the server answers, so finishing is waited for before the
        // success toast is checked.
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("提交成功，感谢您的反馈", toast());
    }
}
