package com.pelvivel.shengka.video.module.search.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelvivel.shengka.video.R;

/**
 * Explains how the rank lists are made; closed by its button or outside taps.
 */
public class RulesDialog extends Dialog {

    public RulesDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rules);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_rules_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
