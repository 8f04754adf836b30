package com.bratavio.renhe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.List;

/**
 * Month grid of the calendar screen. It starts on today's month with today selected and draws the
 * days of the shown month in seven columns (Sunday first) and six rows. The selected day gets a
 * filled circle, today's number is drawn in gold, and each day in the list given to
 * setDaysHasThingList gets a dot under its number. Tapping a day selects it and calls the DateClick
 * listener; onLeftClick and onRightClick show the previous and next month.
 */
public class MonthDateView extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_GOLD = Color.parseColor("#C9A063");

    private int mSelYear;
    /**
     * Zero-based, as in Calendar: 0 is January.
     */
    private int mSelMonth;
    private int mSelDay;
    private int mCurrYear;
    private int mCurrMonth;
    private int mCurrDay;

    /**
     * Days of the shown month (1 to 31) that have entries. The caller's list is kept, not copied,
     * so the marks follow the caller's later changes on the next redraw.
     */
    private List<Integer> daysHasThingList;
    private DateClick dateClick;

    private Paint paint;
    private float defaultRowHeight;
    private float downX;
    private float downY;
    private int touchSlop;

    /**
     * Called after a tap has selected a day; the day is read back with the getters.
     */
    public interface DateClick {
        void onClickOnDate();
    }

    public MonthDateView(Context context) {
        super(context);
        init();
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        mSelYear = mCurrYear;
        mSelMonth = mCurrMonth;
        mSelDay = mCurrDay;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        defaultRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(Math.round(defaultRowHeight * ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Number of days in the given month (zero-based).
     */
    private static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Column of the first day of the shown month: 0 for Sunday to 6 for Saturday.
     */
    private int getFirstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelYear, mSelMonth, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnWidth = getWidth() / (float) COLUMNS;
        float rowHeight = getHeight() / (float) ROWS;
        float circleRadius = Math.min(columnWidth, rowHeight) * 0.4f;
        float dotRadius = circleRadius / 8;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int firstColumn = getFirstColumn();
        int monthDays = getMonthDays(mSelYear, mSelMonth);
        for (int day = 1; day <= monthDays; day++) {
            int cell = firstColumn + day - 1;
            float centerX = (cell % COLUMNS + 0.5f) * columnWidth;
            float centerY = (cell / COLUMNS + 0.5f) * rowHeight;
            boolean selected = day == mSelDay;
            boolean today = mSelYear == mCurrYear && mSelMonth == mCurrMonth && day == mCurrDay;
            if (selected) {
                paint.setColor(COLOR_GOLD);
                canvas.drawCircle(centerX, centerY, circleRadius, paint);
            }
            paint.setColor(selected ? Color.WHITE : today ? COLOR_GOLD : COLOR_TEXT);
            canvas.drawText(String.valueOf(day), centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
            if (daysHasThingList != null && daysHasThingList.contains(day)) {
                paint.setColor(selected ? Color.WHITE : COLOR_GOLD);
                canvas.drawCircle(centerX, centerY + circleRadius * 0.7f, dotRadius, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
            performClick();
            onClickAt(event.getX(), event.getY());
        }
        // Every event is taken, the down event included: that is what lets the rest of the
        // gesture, and so the caller's fling detection, reach this view.
        return true;
    }

    /**
     * Selects the day under the given point; a point on an empty cell does nothing.
     */
    private void onClickAt(float x, float y) {
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int row = (int) (y / (getHeight() / (float) ROWS));
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) {
            return;
        }
        int day = row * COLUMNS + column - getFirstColumn() + 1;
        if (day < 1 || day > getMonthDays(mSelYear, mSelMonth)) {
            return;
        }
        mSelDay = day;
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    /**
     * Shows the month at the given offset from the shown one. The selected day is kept, or moved
     * to the new month's last day when that month is shorter.
     */
    private void moveMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mSelYear, mSelMonth, 1);
        calendar.add(Calendar.MONTH, offset);
        mSelYear = calendar.get(Calendar.YEAR);
        mSelMonth = calendar.get(Calendar.MONTH);
        mSelDay = Math.min(mSelDay, getMonthDays(mSelYear, mSelMonth));
        invalidate();
    }

    /**
     * Shows the previous month.
     */
    public void onLeftClick() {
        moveMonth(-1);
    }

    /**
     * Shows the next month.
     */
    public void onRightClick() {
        moveMonth(1);
    }

    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList;
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }
}
