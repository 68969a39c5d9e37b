/*
 * Builds its layout in the constructor, so the description can be set before or after show. The
 * one button dismisses the dialog and opens the system details page for this app's package.
 */
package com.pelvivel.shengka.video.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user that a permission was refused and offers the app's settings page to grant it.
 */
public class PermissionApplyDialog extends Dialog {
    private final TextView descView;

    public PermissionApplyDialog(@NonNull Context context) {
        super(context);
        // This must come before setContentView, which the constructor calls last.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        descView = new TextView(context);
        content.addView(descView);
        Button settings = new Button(context);
        settings.setText("去设置");
        settings.setOnClickListener(v -> {
            dismiss();
            // A package URI carrying the app's own package name opens that app's page in system
            // settings.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // Lets the start work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        content.addView(settings);
        setContentView(content);
    }

    public void setPermissionDesc(String desc) {
        descView.setText(desc);
    }
}
