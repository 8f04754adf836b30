/*
 * Robolectric tests of the repayment calendar and the further-records list, checked against what
 * the local server returns for the same month. serverDays asks the server directly for a month's
 * plan and reduces it to a set of day numbers. marks reads the grid's marked days by reflection,
 * so the two sets can be compared. tapDay turns a day number into a touch on the grid. The first
 * test goes from the grid to the records list and then into a record's detail page. The second
 * makes the plan request fail and expects both screens to stay empty.
 */
package com.bratavio.renhe.verify;

import static com.bratavio.renhe.testsupport.Harness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratavio.renhe.R;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.calendar.activity.CalendarActivity;
import com.bratavio.renhe.model.calendar.activity.MoreRecordActivity;
import com.bratavio.renhe.model.h5detail.TouziRecordDetailActivity;
import com.bratavio.renhe.view.MonthDateView;
import com.google.gson.JsonElement;

import org.junit.Rule;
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

    @Rule
    public final Fresh fresh = new Fresh();

    /** The days of the month that the server holds entries on. */
    private static Set<Integer> serverDays(LocalDate month) {
        // A TreeSet makes the comparison ignore order, and it counts several entries on one day
        // only once.
        Set<Integer> days = new TreeSet<>();
        // selectTime is six digits, the four-digit year followed by the two-digit month.
        String body = "{\"selectTime\":\"" + month.format(DateTimeFormatter.ofPattern("yyyyMM")) + "\"}";
        for (JsonElement e : post("productTender/queryInvestPaymentPlan", MainActivity.token, body).getAsJsonArray("resultBody")) {
            // Each entry's date must be in ISO year-month-day form for LocalDate.parse; any other
            // form throws and fails the test.
            days.add(LocalDate.parse(e.getAsJsonObject().get("date").getAsString()).getDayOfMonth());
        }
        return days;
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> marks(MonthDateView grid) {
        try {
            // The field is private and is reached by name, so renaming it in MonthDateView ends
            // here in a NoSuchFieldException, which is rethrown as an AssertionError.
            Field field = MonthDateView.class.getDeclaredField("daysHasThingList");
            field.setAccessible(true);
            List<Integer> days = (List<Integer>) field.get(grid);
            // A null list, before anything has loaded, counts as no marks, so waitFor conditions
            // can call this early.
            return days == null ? new TreeSet<>() : new TreeSet<>(days);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapDay(MonthDateView grid, int day) {
        // The grid's month is taken as zero-based, hence the +1, because LocalDate.of needs months
        // 1 to 12.
        LocalDate first = LocalDate.of(grid.getmSelYear(), grid.getmSelMonth() + 1, 1);
        // getValue gives Monday as 1 through Sunday as 7, and % 7 turns Sunday into 0, so column 0
        // is Sunday. For a month starting on a Wednesday (3), day 10 falls in cell 3 + 10 - 1 =
        // 12, which is row 1, column 5.
        int cell = first.getDayOfWeek().getValue() % 7 + day - 1;
        // The point is aimed at the centre of the cell in a 7-column, 6-row layout, and a drag of
        // zero distance acts as a tap. For cell 12 that is x = 5.5·width/7 and y = 1.5·height/6.
        drag(grid, (cell % 7 + 0.5f) * grid.getWidth() / 7f, (cell / 7 + 0.5f) * grid.getHeight() / 6f, 0, 0);
    }

    @Test
    public void v6_calendarMarksDaysListsADayChangesMonthAndOpensRecords() {
        signIn("13800000000");
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = open(CalendarActivity.class);
        MonthDateView grid = calendar.findViewById(R.id.monthDateView);
        RecyclerView list = calendar.findViewById(R.id.recycleview);
        // Both the list rows and the marks arrive asynchronously, so the test waits for both
        // before asserting.
        assertTrue(waitFor(() -> count(list) > 0 && !marks(grid).isEmpty()));
        // The month is not zero-padded, because getMonthValue is concatenated as an int.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(calendar, R.id.yearmonth));
        assertEquals(serverDays(today), marks(grid));
        // The first row's product name and date are fixed data of the local server, with today's
        // date in LocalDate's ISO form.
        assertEquals("稳盈1号", text(row(list, 0), R.id.text1));
        assertEquals("兑付日期：" + today, text(row(list, 0), R.id.text2));

        // A day without entries shows the "nothing" view; today's entry comes back on tapping today.
        int empty = 1;
        while (serverDays(today).contains(empty)) empty++;
        // empty is the smallest day number, counting up from 1, that the server reports nothing
        // for.
        tapDay(grid, empty);
        assertTrue(waitFor(() -> calendar.findViewById(R.id.nothing).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.getVisibility());
        tapDay(grid, today.getDayOfMonth());
        assertTrue(waitFor(() -> list.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, calendar.findViewById(R.id.nothing).getVisibility());

        // A fling to the left, a second later (not a double tap), shows the next month with its own marks.
        idleFor(1_000);
        // The drag starts at 80% of the width and moves left by 60% of the width. This horizontal
        // move is what brings up the next month.
        drag(grid, grid.getWidth() * 0.8f, 100, -grid.getWidth() * 0.6f, 0);
        LocalDate nextMonth = today.plusMonths(1);
        assertEquals(nextMonth.getYear() + "年" + nextMonth.getMonthValue() + "月", text(calendar, R.id.yearmonth));
        Set<Integer> expected = serverDays(nextMonth);
        // The new month's marks load after the header changes, so they are awaited. The expected
        // set is printed in the message if the wait fails.
        assertTrue(expected + " marked", waitFor(() -> expected.equals(marks(grid))));

        tap(calendar, R.id.searchmore);
        RecyclerView records = follow(MoreRecordActivity.class).findViewById(R.id.recycleview);
        // The local server's record list yields exactly four rows.
        assertTrue(waitFor(() -> count(records) == 4));
        tap(row(records, 2));
        // Tapping the third row must start the detail page with these extras.
        follow(TouziRecordDetailActivity.class, "type", "2", "id", "3", "productid", "4");
    }

    @Test
    public void v6_anHttpErrorLeavesTheCalendarAndTheRecordsEmpty() {
        signIn("13800000000");
        // From here on, every request to the plan path answers HTTP 500.
        calls().fail("productTender/queryInvestPaymentPlan", 500);
        CalendarActivity calendar = open(CalendarActivity.class);
        MoreRecordActivity more = open(MoreRecordActivity.class);
        // The two screens together are expected to make three plan requests. settle then gives
        // them time before the empty state is read.
        assertTrue(waitFor(() -> calls().to("productTender/queryInvestPaymentPlan").size() == 3));
        settle(500);
        assertTrue(marks(calendar.findViewById(R.id.monthDateView)).isEmpty());
        assertEquals(0, count(calendar.findViewById(R.id.recycleview)));
        assertEquals(0, count(more.findViewById(R.id.recycleview)));
    }
}
