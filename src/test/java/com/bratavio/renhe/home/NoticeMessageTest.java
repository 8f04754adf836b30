/*
 * Checks the notice list and the message list, each opened straight from its Intent, through the
 * shared list helper. The notice test walks the paging rules: a first page of 10 rows, a load-more
 * adding 2, an empty page past the end that keeps the rows, and a refresh that starts paging over.
 * The message test signs in, opens an unread message to check its dot and the extras sent to the
 * detail screen, then opens the list again to see the read state it gets back.
 */
package com.bratavio.renhe.home;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratavio.renhe.R;
import com.bratavio.renhe.constant.Const;
import com.bratavio.renhe.html.WebviewActivity;
import com.bratavio.renhe.message.MessageActivity;
import com.bratavio.renhe.message.MessageDetailActivity;
import com.bratavio.renhe.model.home.NoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** Notices and messages: M6, M7, and the paging rules of their lists. */
@RunWith(RobolectricTestRunner.class)
public class NoticeMessageTest {

    @Rule
    public final Fresh fresh = new Fresh();

    /**
     * Both screens keep their list under the same rv_list id.
     */
    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.rv_list);
    }

    @Test
    public void m6_noticesOpenPageOnLoadMoreStartOverOnRefreshAndOpenANotice() {
        NoticeActivity notices = open(NoticeActivity.class);
        assertTrue(waitFor(() -> count(list(notices)) == 10));
        assertEquals("关于春节假期服务安排的公告", text(row(list(notices), 0), R.id.tv_list_title));
        tap(row(list(notices), 0));
        Intent page = next();
        assertEquals(WebviewActivity.class.getName(), component(page));
        // A notice opens the news detail page with the announcement flag added.
        assertEquals(Const.ZIXUNDETAIL + "1&isAnnounce=1", page.getStringExtra("web_url"));

        pull(notices.findViewById(R.id.srl_list), false);
        assertTrue(waitFor(() -> count(list(notices)) == 12));
        // Past the end: an empty page keeps the rows and shows no empty state.
        pull(notices.findViewById(R.id.srl_list), false);
        // Settling lets the empty answer arrive, and idling lets the footer finish before rows are
        // counted.
        settle(500);
        idleFor(300);
        assertEquals(12, count(list(notices)));
        // The empty state stays hidden because rows already exist.
        assertEquals(View.GONE, notices.findViewById(R.id.ll_no_data).getVisibility());
        // A refresh starts the paging over: the next load-more brings page 2 again.
        pull(notices.findViewById(R.id.srl_list), true);
        // A refresh drops the 2 load-more rows and shows page 1 alone.
        assertTrue(waitFor(() -> count(list(notices)) == 10));
        pull(notices.findViewById(R.id.srl_list), false);
        assertTrue("the load-more after a refresh brings page 2", waitFor(() -> count(list(notices)) == 12));
    }

    @Test
    public void m7_messagesShowUnreadDotsAndAnOpenedMessageIsMarkedRead() {
        signIn("13911110007");
        MessageActivity messages = open(MessageActivity.class);
        assertTrue(waitFor(() -> count(list(messages)) == 4));
        // All four messages start unread.
        for (int i = 0; i < 4; i++) assertEquals(View.VISIBLE, row(list(messages), i).findViewById(R.id.v_message_red).getVisibility());

        tap(row(list(messages), 1));
        Intent detail = next();
        assertEquals(MessageDetailActivity.class.getName(), component(detail));
        assertEquals("12", detail.getStringExtra("id"));
        // The tapped message was unread, so is_read is false, and its dot is hidden at once
        // without waiting for the server.
        assertFalse(detail.getBooleanExtra("is_read", true));
        assertEquals(View.GONE, row(list(messages), 1).findViewById(R.id.v_message_red).getVisibility());

        // Opening the detail with that same Intent shows the message's content.
        MessageDetailActivity screen = open(MessageDetailActivity.class, detail);
        assertEquals("您已成功预约春季财富论坛。", text(screen, R.id.tv_message_content));
        // A message opened as already read is not reported again.
        open(MessageDetailActivity.class, new Intent().putExtra("id", "13").putExtra("is_read", true));

        // A new list screen loads from the server, so row 1's hidden dot shows the read state was
        // kept.
        MessageActivity again = open(MessageActivity.class);
        assertTrue(waitFor(() -> count(list(again)) == 4
                && row(list(again), 1).findViewById(R.id.v_message_red).getVisibility() == View.GONE));
        // Row 2 keeps its dot.
        assertEquals(View.VISIBLE, row(list(again), 2).findViewById(R.id.v_message_red).getVisibility());
    }

}
