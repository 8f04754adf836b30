package com.bratavio.renhe.verify;

import static com.bratavio.renhe.verify.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.utils.PublicParm;
import com.bratavio.renhe.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** V4 the risk questionnaire and V5 its result screen, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

    private static RecyclerView loaded(CepingActivity ceping) {
        RecyclerView list = ceping.findViewById(R.id.recycleview);
        Harness.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        return list;
    }

    /** Taps an option of a question, scrolling its row into view first. */
    private static void answer(RecyclerView list, int question, int option) {
        list.scrollToPosition(question);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ViewGroup options = list.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.ll_ceping_answers);
        options.getChildAt(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(CepingActivity ceping) {
        ceping.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ceping.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void questionnaireFromVerificationCentreGivesTheServersLevel() throws Exception {
        launch("13600000201", CERTIFIED);
        VerifyActivity verify = start(VerifyActivity.class);
        click(verify, R.id.btn_verify_next);
        CepingActivity ceping = open(next(verify), CepingActivity.class);
        RecyclerView list = loaded(ceping);
        assertEquals("共5题，可能会占用您1分钟左右时间", text(ceping, R.id.num));
        for (int q = 0; q < list.getAdapter().getItemCount(); q++) answer(list, q, 1);
        click(ceping, R.id.commit);
        Harness.waitFor(ceping::isFinishing, 5000);
        Intent shown = next(ceping);
        String level = aboutMe().get("riskLevel").getAsString();
        assertEquals("平稳型", level);
        assertEquals(level, open(shown, CepingResultActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void unansweredQuestionBlocksSubmitAndBackAsksToGiveUp() throws Exception {
        launch("13600000202", CERTIFIED);
        PublicParm.getInstance().clearList(); // as an earlier questionnaire's onDestroy does on a device
        ActivityController<CepingActivity> controller = Robolectric.buildActivity(CepingActivity.class).setup();
        CepingActivity ceping = controller.get();
        RecyclerView list = loaded(ceping);
        int count = list.getAdapter().getItemCount();
        for (int q = 0; q < count - 1; q++) answer(list, q, 0);
        answer(list, 0, 2); // a changed answer replaces the earlier one
        assertEquals(count - 1, PublicParm.getInstance().getListSize());
        click(ceping, R.id.commit);
        assertEquals("全部填写后才可以提交", toast());
        assertFalse(ceping.isFinishing());

        back(ceping);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(ceping.isFinishing());
        dialog.findViewById(R.id.goon).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ceping.isFinishing());
        click(ceping, R.id.toback);
        ShadowDialog.getLatestDialog().findViewById(R.id.giveup).performClick();
        assertTrue(ceping.isFinishing());
        controller.destroy(); // the answers do not outlive the screen
        assertEquals(0, PublicParm.getInstance().getListSize());
    }

    @Test
    public void resultFromMyTabOffersInvestorCertification() throws Exception {
        MainActivity main = launch("13600000203", CERTIFIED[0], CERTIFIED[1],
                "auth/getQuestionnaireResult", "{\"quitzId\":1,\"answer\":\"1|5|9|13|17\"}").get();
        click(main, R.id.txt_4);
        Harness.waitFor(() -> "王五".contentEquals(((TextView) main.findViewById(R.id.tv_phonenum)).getText()), 5000);
        click(main, R.id.tv_fenxianceping);
        CepingResultActivity result = open(next(main), CepingResultActivity.class);
        assertEquals("保守型", result.getIntent().getStringExtra("type"));
        click(result, R.id.iknow);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.goon).performClick();
        Intent web = next(result);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Const.TZZRZ + MainActivity.token, web.getStringExtra("web_url"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void levelPicturesAgainAndLeavingTheResult() {
        Harness.useLocalBackend();
        String[] levels = {"保守型", "平稳型", "稳健型", "成长型", "进取型"};
        int[] pictures = {R.drawable.bg_bsx, R.drawable.bg_pwx, R.drawable.bg_wjx, R.drawable.bg_czx, R.drawable.bg_jqx};
        for (int i = 0; i < levels.length; i++) {
            ImageView img = start(CepingResultActivity.class, "type", levels[i]).findViewById(R.id.img);
            assertEquals(levels[i], pictures[i], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        // Not yet an investor: Back asks first, and the screen stays until the user chooses.
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_investor", false);
        CepingResultActivity shown = start(CepingResultActivity.class, "type", "稳健型");
        shown.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(shown.isFinishing());
        offer.findViewById(R.id.cancle).performClick();
        assertTrue(shown.isFinishing());

        shown = start(CepingResultActivity.class, "type", "稳健型");
        click(shown, R.id.again);
        open(next(shown), CepingActivity.class);
        assertTrue(shown.isFinishing());

        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_investor", true);
        shown = start(CepingResultActivity.class, "type", "稳健型");
        shown.onBackPressed();
        assertTrue(shown.isFinishing());
    }
}
