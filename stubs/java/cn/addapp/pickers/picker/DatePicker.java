/*
 * Stand-in for the cn.addapp.pickers library (android-pickers): year/month/day wheels within a
 * range; 确定 hands the date back as strings ("2000", "01", "01").
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year = 2000, month = 1, day = 1;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return two(month);
    }

    public String getSelectedDay() {
        return two(day);
    }

    private static String two(int n) {
        return String.format(Locale.US, "%02d", n);
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    private static String[] numbers(int from, int to, boolean twoDigits) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            out.add(twoDigits ? two(i) : String.valueOf(i));
        }
        return out.toArray(new String[0]);
    }

    /** Keeps month and day inside the range after the year or month moved. */
    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = Math.max(firstDay(), Math.min(lastDay(), day));
    }

    @Override
    protected List<NumberPicker> makeWheels() {
        clamp();
        yearWheel = wheel(numbers(startYear, endYear, false), year - startYear);
        monthWheel = wheel(numbers(firstMonth(), lastMonth(), true), month - firstMonth());
        dayWheel = wheel(numbers(firstDay(), lastDay(), true), day - firstDay());
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            year = startYear + n;
            refill();
            if (wheelListener != null) {
                wheelListener.onYearWheeled(n, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            month = firstMonth() + n;
            refill();
            if (wheelListener != null) {
                wheelListener.onMonthWheeled(n, getSelectedMonth());
            }
        });
        dayWheel.setOnValueChangedListener((p, o, n) -> {
            day = firstDay() + n;
            if (wheelListener != null) {
                wheelListener.onDayWheeled(n, getSelectedDay());
            }
        });
        return Arrays.asList(yearWheel, monthWheel, dayWheel);
    }

    private void refill() {
        clamp();
        fill(monthWheel, numbers(firstMonth(), lastMonth(), true), month - firstMonth());
        fill(dayWheel, numbers(firstDay(), lastDay(), true), day - firstDay());
    }

    @Override
    protected void onSubmit() {
        // A wheel set without a scroll (NumberPicker.setValue) reports no change, so the values are read here.
        year = startYear + yearWheel.getValue();
        clamp();
        month = firstMonth() + Math.min(monthWheel.getValue(), lastMonth() - firstMonth());
        clamp();
        day = firstDay() + Math.min(dayWheel.getValue(), lastDay() - firstDay());
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
