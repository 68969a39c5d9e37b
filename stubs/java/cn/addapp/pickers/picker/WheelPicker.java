/*
 * Stand-in for the cn.addapp.pickers library (android-pickers): the bottom dialog the pickers
 * share, a bar with 取消 / title / 确定 over a row of wheels (platform NumberPickers).
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the wheels through makeWheels, which show calls each time it builds the
 * dialog, and receive onSubmit after 确定 has dismissed it, while 取消 only dismisses. Settings
 * changed after show take effect at the next show, except the title, which setTitleText also
 * writes into the open dialog.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean canLoop = true;
    protected boolean weightEnable;
    protected int topPadding;
    protected int lineColor = 0xFF000000;
    private Dialog dialog;
    private TextView titleView;
    private CharSequence title = "";

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
        // The wheels are always shown as wheels.
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /** Builds the wheels from the current state. */
    protected abstract List<NumberPicker> makeWheels();

    /** Called by 确定, before the dialog closes. */
    protected abstract void onSubmit();

    protected NumberPicker wheel(String[] items, int selected) {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        fill(p, items, selected);
        return p;
    }

    protected void fill(NumberPicker p, String[] items, int selected) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, items.length - 1));
        p.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        // The selection is clamped into range: with three items, selected 5 gives 2 and -1 gives
        // 0, while an empty list shows one blank entry at 0.
        p.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        p.setWrapSelectorWheel(canLoop);
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, topPadding, 0, 0);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        TextView ok = button("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(lineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker p : new ArrayList<>(makeWheels())) {
            row.addView(p, weightEnable ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(row);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setPadding(30, 20, 30, 20);
        return t;
    }
}
