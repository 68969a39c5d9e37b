/*
 * Shows a centered, full-width dialog with a praise-count message that closes on its confirm
 * button. The text may be given before or after the dialog is first shown. setContent keeps it in
 * a field, and onCreate copies it into the view once the layout exists.
 */
package com.pelvivel.shengka.video.module.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;

/***
 * 获赞数量弹框
 */

public class PraiseCountDialog extends AlertDialog implements View.OnClickListener {

    private TextView contentTxt;
    private String content;

    public PraiseCountDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Shows the text at once when the dialog is built; before the first show it is kept for
     * onCreate.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentTxt != null) {
            contentTxt.setText(content);
        }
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
        // This uses the same full-width sizing as the photo dialog, but centered instead of pinned
        // to the bottom.
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_praise_count);
        contentTxt = findViewById(R.id.praise_count_content);
        contentTxt.setText(content);
        findViewById(R.id.praise_count_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is given this listener, so any other id does nothing.
        if (view.getId() == R.id.praise_count_confirm) {
            dismiss();
        }
    }
}
