/*
 * Injects TopicItemHolder's image view field from the item view in the constructor, and nulls it
 * in unbind so the holder stops referencing the view.
 */
package com.pelvivel.shengka.video.module.search.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class TopicItemHolder_ViewBinding implements Unbinder {
    private TopicItemHolder target;

    @UiThread
    public TopicItemHolder_ViewBinding(TopicItemHolder target, View source) {
        this.target = target;

        // Throws at binding time if R.id.topic_item_img is missing from the layout or is not an
        // ImageView.
        target.topicItemImag = Utils.findRequiredViewAsType(source, R.id.topic_item_img, "field 'topicItemImag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicItemHolder target = this.target;
        // Dropping this.target before clearing fields makes any repeat unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicItemImag = null;
    }
}
