package com.bratavio.renhe.verify;

import static com.bratavio.renhe.verify.Steps.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.calendar.activity.CalendarActivity;
import com.bratavio.renhe.model.calendar.activity.MoreRecordActivity;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.testsupport.Harness;
import com.bratavio.renhe.view.MonthDateView;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** V6: the repayment calendar and the list of further records, opened from their Intent (nothing opens them). */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /** The days of the month that the server holds entries on. */
    private static Set<Integer> serverDays(LocalDate month) throws Exception {
        Set<Integer> days = new TreeSet<>();
        String body = "{\"selectTime\":\"" + month.format(DateTimeFormatter.ofPattern("yyyyMM")) + "\"}";
        for (JsonElement e : Harness.post("productTender/queryInvestPaymentPlan", MainActivity.token, body).getAsJsonArray("resultBody")) {
            days.add(LocalDate.parse(e.getAsJsonObject().get("date").getAsString()).getDayOfMonth());
        }
        return days;
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> marks(MonthDateView grid) {
        try {
            Field field = MonthDateView.class.getDeclaredField("daysHasThingList");
            field.setAccessible(true);
            List<Integer> days = (List<Integer>) field.get(grid);
            return days == null ? new TreeSet<>() : new TreeSet<>(days);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void touch(View view, int action, float x, float y, long down, long at) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tapDay(MonthDateView grid, int day) {
        LocalDate first = LocalDate.of(grid.getmSelYear(), grid.getmSelMonth() + 1, 1);
        int cell = first.getDayOfWeek().getValue() % 7 + day - 1;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7f, y = (cell / 7 + 0.5f) * grid.getHeight() / 6f;
        long t = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, x, y, t, t);
        touch(grid, MotionEvent.ACTION_UP, x, y, t, t + 30);
    }

    @Test
    public void calendarMarksDaysListsADayChangesMonthAndOpensRecords() throws Exception {
        Harness.useLocalBackend();
        MainActivity.token = Harness.login("13800000000");
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = start(CalendarActivity.class);
        MonthDateView grid = calendar.findViewById(R.id.monthDateView);
        RecyclerView list = calendar.findViewById(R.id.recycleview);
        Harness.waitFor(() -> list.getAdapter().getItemCount() > 0 && !marks(grid).isEmpty(), 5000);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(calendar, R.id.yearmonth));
        assertEquals(serverDays(today), marks(grid));
        assertEquals("稳盈1号", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText());
        assertEquals("兑付日期：" + today, ((TextView) list.getChildAt(0).findViewById(R.id.text2)).getText().toString());

        // A day without entries shows the "nothing" view; today's entry comes back on tapping today.
        int empty = 1;
        while (serverDays(today).contains(empty)) empty++;
        tapDay(grid, empty);
        Harness.waitFor(() -> calendar.findViewById(R.id.nothing).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, list.getVisibility());
        tapDay(grid, today.getDayOfMonth());
        Harness.waitFor(() -> list.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, calendar.findViewById(R.id.nothing).getVisibility());

        // A fling to the left shows the next month with its own marks.
        long t = SystemClock.uptimeMillis();
        touch(grid, MotionEvent.ACTION_DOWN, grid.getWidth() * 0.8f, 100, t, t);
        touch(grid, MotionEvent.ACTION_MOVE, grid.getWidth() * 0.5f, 100, t, t + 20);
        touch(grid, MotionEvent.ACTION_UP, grid.getWidth() * 0.2f, 100, t, t + 40);
        LocalDate nextMonth = today.plusMonths(1);
        assertEquals(nextMonth.getYear() + "年" + nextMonth.getMonthValue() + "月", text(calendar, R.id.yearmonth));
        Set<Integer> expected = serverDays(nextMonth);
        Harness.waitFor(() -> expected.equals(marks(grid)), 5000);
        assertEquals(expected, marks(grid));

        click(calendar, R.id.searchmore);
        MoreRecordActivity more = open(next(calendar), MoreRecordActivity.class);
        RecyclerView records = more.findViewById(R.id.recycleview);
        Harness.waitFor(() -> records.getAdapter().getItemCount() > 0, 5000);
        assertEquals(4, records.getAdapter().getItemCount());
        records.getChildAt(2).performClick();
        Intent detail = next(more);
        assertEquals("2", detail.getStringExtra("type"));
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals("4", detail.getStringExtra("productid"));
        open(detail, TouziRecordDetailActivity.class);
    }
}
