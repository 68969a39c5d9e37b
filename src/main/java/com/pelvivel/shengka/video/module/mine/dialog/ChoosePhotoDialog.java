/*
 * Shows a dialog with three avatar actions: pick from the gallery, view the avatar large, or
 * cancel. onCreate sizes the window and wires all three buttons to onClick. onClick closes the
 * dialog and passes a fixed action string to the listener set through setOnSelectedDoneListener.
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

import com.pelvivel.shengka.video.R;

/***
 * 更换头像：从相册选择 / 查看大图
 */

public class ChoosePhotoDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Reports "gallery" or "lookLarge"; cancel only closes the dialog.
     */
    private onSelectedDoneListener onSelectedDoneListener;

    public ChoosePhotoDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero decor padding plus MATCH_PARENT width makes the content span the full screen width,
        // and bottom gravity pins it to the lower edge. The window attributes are set before
        // setContentView inflates the layout.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_choose_photo);
        findViewById(R.id.choose_photo_gallery).setOnClickListener(this);
        findViewById(R.id.choose_photo_look_large).setOnClickListener(this);
        findViewById(R.id.choose_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means every button closes the dialog, also when no listener is set or
        // the click falls through to default.
        dismiss();
        if (onSelectedDoneListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.choose_photo_gallery:
                onSelectedDoneListener.onSelectedDone("gallery");
                break;
            case R.id.choose_photo_look_large:
                onSelectedDoneListener.onSelectedDone("lookLarge");
                break;
            default:
                break;
        }
    }

    /**
     * This can be set before or after show, since onClick reads the field at click time.
     */
    public void setOnSelectedDoneListener(ChoosePhotoDialog.onSelectedDoneListener onSelectedDoneListener) {
        this.onSelectedDoneListener = onSelectedDoneListener;
    }

    public interface onSelectedDoneListener {
        void onSelectedDone(String action);
    }
}
