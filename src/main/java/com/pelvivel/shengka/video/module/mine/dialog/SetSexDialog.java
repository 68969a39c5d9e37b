/*
 * Shows a centered, full-width dialog with three options. The option the user taps is reported to
 * an optional listener as an int code, and the dialog then closes. ButterKnife binds the three
 * TextViews and routes their clicks to onClick once the layout is set.
 */
package com.pelvivel.shengka.video.module.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;

/***
 * 设置性别
 */

public class SetSexDialog extends AlertDialog {

    @BindView(R.id.set_sex_male)
    TextView male;
    @BindView(R.id.set_sex_female)
    TextView female;
    @BindView(R.id.set_sex_unshow)
    TextView unshow;

    /**
     * This is optional. With no listener, a tap still closes the dialog.
     */
    private onSelectedDoneListener onSelectedDoneListener;

    public SetSexDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_set_sex);
        // This must come after setContentView, because the bindings look up views in the inflated
        // layout.
        ButterKnife.bind(this);

    }

    /**
     * Each id maps to a code: set_sex_female gives 0, set_sex_male gives 1, and set_sex_unshow
     * gives 2. For example, tapping set_sex_male delivers 1 to the listener.
     */
    @OnClick({R.id.set_sex_female, R.id.set_sex_male, R.id.set_sex_unshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_sex_female:
                if (onSelectedDoneListener != null) {
                    onSelectedDoneListener.onSelectedDone(0);
                }
                break;
            case R.id.set_sex_male:
                if (onSelectedDoneListener != null) {
                    onSelectedDoneListener.onSelectedDone(1);
                }

                break;
            case R.id.set_sex_unshow:
                if (onSelectedDoneListener != null) {
                    onSelectedDoneListener.onSelectedDone(2);
                }

                break;
        }
        // The dialog closes on every tap, whether or not a listener is set.
        dismiss();
    }

    public void setOnSelectedDoneListener(SetSexDialog.onSelectedDoneListener onSelectedDoneListener) {
        this.onSelectedDoneListener = onSelectedDoneListener;
    }

    /**
     * The mode value is 0, 1 or 2, as produced by onClick.
     */
    public interface onSelectedDoneListener {
        void onSelectedDone(int mode);
    }
}
