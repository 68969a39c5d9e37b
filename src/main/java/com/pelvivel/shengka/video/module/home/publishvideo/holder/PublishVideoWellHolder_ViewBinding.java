/*
 * ButterKnife binding for PublishVideoWellHolder. The constructor looks up the layout, title and
 * message views in the source view and stores them in the holder's fields. unbind clears those
 * fields again and can run only once per binding.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class PublishVideoWellHolder_ViewBinding implements Unbinder {
    private PublishVideoWellHolder target;

    @UiThread
    public PublishVideoWellHolder_ViewBinding(PublishVideoWellHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // so binding fails fast instead of leaving a null field.
        target.privacy_item_layout = Utils.findRequiredViewAsType(source, R.id.privacy_item_layout, "field 'privacy_item_layout'", RelativeLayout.class);
        target.privacy_title_tv = Utils.findRequiredViewAsType(source, R.id.privacy_title_tv, "field 'privacy_title_tv'", TextView.class);
        target.privacy_msg_tv = Utils.findRequiredViewAsType(source, R.id.privacy_msg_tv, "field 'privacy_msg_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVideoWellHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so this binding holds no reference
        // to the holder afterwards.
        this.target = null;

        target.privacy_item_layout = null;
        target.privacy_title_tv = null;
        target.privacy_msg_tv = null;
    }
}
