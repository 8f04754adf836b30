/*
 * Robolectric tests of the risk questionnaire and its result screen against the local server.
 * CERTIFIED is passed to signedIn as a setup call so that the account counts as identity-verified.
 * The answers chosen on screen are collected in the PublicParm singleton, which outlives a single
 * activity and is checked and cleared around that. questions waits for the question list, and
 * answer taps one option of one question. The tests go from the verification centre through to the
 * level stored on the server, then cover the give-up dialog, loading dialogs on failure, and the
 * result screen's pictures and exits.
 */
package com.bratavio.renhe.verify;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.activity.CepingActivity;
import com.bratavio.renhe.model.questionair.activity.CepingResultActivity;
import com.bratavio.renhe.utils.PublicParm;
import com.bratavio.renhe.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** V4 the risk questionnaire and V5 its result screen, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

    /** A setup call for signedIn: the mainland ID verified, as a finished V2 leaves it. */
    private static final String[] CERTIFIED = {"auth/certificationVerify",
            "{\"cardType\":1,\"realName\":\"王五\",\"cardNumber\":\"110105199001010011\",\"cardFrontImg\":\"f\",\"cardBackImg\":\"b\"}"};

    @Rule
    public final Fresh fresh = new Fresh();

    /**
     * Asserts that rows arrive, so every caller gets a filled list.
     */
    private static RecyclerView questions(CepingActivity ceping) {
        RecyclerView list = ceping.findViewById(R.id.recycleview);
        assertTrue(waitFor(() -> count(list) > 0));
        return list;
    }

    /** Taps an option of a question. */
    private static void answer(RecyclerView list, int question, int option) {
        // option is the zero-based child index inside the answers container of row question. For
        // example, answer(list, 2, 1) taps the second option of the third question.
        tap(((ViewGroup) row(list, question).findViewById(R.id.ll_ceping_answers)).getChildAt(option));
    }

    @Test
    public void v4_questionnaireFromVerificationCentreGivesTheServersLevel() {
        signedIn("13600000201", CERTIFIED);
        // With identity already verified through CERTIFIED, the centre's button leads to the
        // questionnaire.
        tap(open(VerifyActivity.class), R.id.btn_verify_next);
        CepingActivity ceping = follow(CepingActivity.class);
        RecyclerView list = questions(ceping);
        assertEquals("共5题，可能会占用您1分钟左右时间", text(ceping, R.id.num));
        // Every question gets its second option (index 1), and the server's level for that is
        // expected at the result screen as 平稳型.
        for (int q = 0; q < list.getAdapter().getItemCount(); q++) answer(list, q, 1);
        tap(ceping, R.id.commit);
        assertTrue(waitFor(ceping::isFinishing));
        follow(CepingResultActivity.class, "type", "平稳型");
        // The level is read back from the server itself, not from the screen.
        assertEquals("平稳型", post("user/aboutMe", MainActivity.token, "").getAsJsonObject("resultBody").get("riskLevel").getAsString());
    }

    @Test
    public void unansweredQuestionBlocksSubmitAndBackAsksToGiveUp() {
        signedIn("13600000202", CERTIFIED);
        PublicParm.getInstance().clearList(); // as an earlier questionnaire's onDestroy does on a device
        // A controller is kept so the activity's destroy can be driven at the end.
        ActivityController<CepingActivity> controller = launch(CepingActivity.class, new Intent());
        CepingActivity ceping = controller.get();
        RecyclerView list = questions(ceping);
        int count = list.getAdapter().getItemCount();
        for (int q = 0; q < count - 1; q++) answer(list, q, 0);
        answer(list, 0, 2); // a changed answer replaces the earlier one
        // Answering question 0 again replaces its entry instead of adding one. With 5 questions, 4
        // are answered and the list stays at 4.
        assertEquals(count - 1, PublicParm.getInstance().getListSize());
        tap(ceping, R.id.commit);
        assertEquals("全部填写后才可以提交", toast());
        // The submit is refused while one question is unanswered, and the screen stays open.
        assertFalse(ceping.isFinishing());

        // Back brings up the give-up dialog instead of finishing.
        back(ceping);
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertFalse(ceping.isFinishing());
        // goon dismisses the dialog and keeps the questionnaire open.
        tap(dialog.findViewById(R.id.goon));
        assertFalse(dialog.isShowing());
        assertFalse(ceping.isFinishing());
        // The on-screen back button leads to the same dialog, and giveup finishes the screen.
        tap(ceping, R.id.toback);
        tap(dialog().findViewById(R.id.giveup));
        assertTrue(ceping.isFinishing());
        controller.destroy(); // the answers do not outlive the screen
        assertEquals(0, PublicParm.getInstance().getListSize());
    }

    /** A refused questionnaire, an HTTP error and a lost connection each close the loading dialog. */
    @Test
    public void aQuestionnaireThatIsRefusedOrDoesNotArriveClosesItsLoadingDialog() {
        // First no failure: a guest's questionnaire is refused with status 0.
        for (Integer status : new Integer[]{null, 500, 0}) {
            // fail is set before the screen opens so that its first request already meets the
            // failure.
            if (status != null) calls().fail("auth/getQuestionnaire", status);
            open(CepingActivity.class);
            Dialog loading = dialog();
            // The status is in the message, so a failure names the case that kept the dialog open.
            assertTrue("status " + status, waitFor(() -> !loading.isShowing()));
        }
    }

    @Test
    public void v5_resultFromMyTabOffersInvestorCertification() {
        // The setup stores a finished questionnaire, whose result the My tab is expected to show
        // as 保守型.
        MainActivity main = signedIn("13600000203", CERTIFIED[0], CERTIFIED[1],
                "auth/getQuestionnaireResult", "{\"quitzId\":1,\"answer\":\"1|5|9|13|17\"}").get();
        tap(main, R.id.txt_4);
        // The name from CERTIFIED appearing on the tab shows that the user data has loaded before
        // the risk entry is tapped.
        assertTrue(waitFor(() -> "王五".equals(text(main, R.id.tv_phonenum))));
        tap(main, R.id.tv_fenxianceping);
        CepingResultActivity result = follow(CepingResultActivity.class, "type", "保守型");
        tap(result, R.id.iknow);
        assertTrue(dialog().isShowing());
        tap(dialog().findViewById(R.id.goon));
        // The certification page's URL is Const.TZZRZ with the session token appended.
        assertEquals(Const.TZZRZ + MainActivity.token, started(WebviewActivity.class).getStringExtra("web_url"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void levelPicturesAgainAndLeavingTheResult() {
        String[] levels = {"保守型", "平稳型", "稳健型", "成长型", "进取型"};
        // The pictures array is parallel to levels by index.
        int[] pictures = {R.drawable.bg_bsx, R.drawable.bg_pwx, R.drawable.bg_wjx, R.drawable.bg_czx, R.drawable.bg_jqx};
        for (int i = 0; i < levels.length; i++) {
            ImageView img = open(CepingResultActivity.class, "type", levels[i]).findViewById(R.id.img);
            // The resource id the drawable was created from must be the one for that level. The
            // level is given as the message.
            assertEquals(levels[i], pictures[i], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        // Not yet an investor: Back asks first, and the screen stays until the user chooses.
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_investor", false);
        // With is_investor false, Back must ask before leaving.
        CepingResultActivity shown = open(CepingResultActivity.class, "type", "稳健型");
        shown.onBackPressed();
        assertTrue(dialog().isShowing());
        assertFalse(shown.isFinishing());
        // cancle closes the result screen.
        tap(dialog().findViewById(R.id.cancle));
        assertTrue(shown.isFinishing());

        shown = open(CepingResultActivity.class, "type", "稳健型");
        // again starts a new questionnaire and finishes the result screen.
        tap(shown, R.id.again);
        follow(CepingActivity.class);
        assertTrue(shown.isFinishing());

        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_investor", true);
        shown = open(CepingResultActivity.class, "type", "稳健型");
        shown.onBackPressed();
        // As an investor, Back finishes at once without a dialog.
        assertTrue(shown.isFinishing());
    }
}
