/*
 * Wires PublishVideoPrivacyHolder's four view fields. The constructor looks each one up by id in
 * the source view and casts it to its type. unbind drops the holder reference and nulls those
 * fields. A binding can be cleared once; a second unbind throws IllegalStateException.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;

public class PublishVideoPrivacyHolder_ViewBinding implements Unbinder {
  private PublishVideoPrivacyHolder target;

  @UiThread
  public PublishVideoPrivacyHolder_ViewBinding(PublishVideoPrivacyHolder target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the quoted field name goes into
    // that error message.
    target.privacy_item_layout = Utils.findRequiredViewAsType(source, R.id.privacy_item_layout, "field 'privacy_item_layout'", RelativeLayout.class);
    target.privacy_title_tv = Utils.findRequiredViewAsType(source, R.id.privacy_title_tv, "field 'privacy_title_tv'", TextView.class);
    target.privacy_msg_tv = Utils.findRequiredViewAsType(source, R.id.privacy_msg_tv, "field 'privacy_msg_tv'", TextView.class);
    target.choice_checked_iv = Utils.findRequiredViewAsType(source, R.id.choice_checked_iv, "field 'choice_checked_iv'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoPrivacyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.privacy_item_layout = null;
    target.privacy_title_tv = null;
    target.privacy_msg_tv = null;
    target.choice_checked_iv = null;
  }
}
