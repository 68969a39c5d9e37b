/*
 * Binds the edit-profile activity's views by id from a root view and hooks nine of them to the
 * activity's onViewClick: the back icon, seven setting rows and the avatar. The constructor stores
 * each lookup in a package-visible field of the activity, and also keeps every clickable view in a
 * private field here. unbind() needs those private copies to detach the click listeners after it
 * has nulled the activity's fields. Binding must follow layout inflation, and unbind() may run
 * only once per binding.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.widget.CircleImageView;

public class EditMineInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, which is how a second unbind() call is
   * detected.
   */
  private EditMineInformationActivity target;

  /**
   * Each private View field keeps a clickable view so unbind() can still remove its listener after
   * the matching activity field is cleared.
   */
  private View backView;

  private View setSchoolLayoutView;

  private View setSexLayoutView;

  private View setAddressLayoutView;

  private View setNicknameLayoutView;

  private View setShengkaNumberLayoutView;

  private View setMineDesLayoutView;

  private View setBirthdayLayoutView;

  private View avatarView;

  @UiThread
  public EditMineInformationActivity_ViewBinding(EditMineInformationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMineInformationActivity_ViewBinding(final EditMineInformationActivity target,
      View source) {
    // Stored first so that unbind() can clear this same activity later.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string is quoted in that message to name the field and method.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
    // castView checks the found view's class; a view with this id but of another type throws
    // instead of binding.
    target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClick
    // twice; the listener captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does lookup and cast in one
    // step and keeps no private copy.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
    // Each clickable row follows the same four steps: find, cast, remember, attach. All nine share
    // onViewClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.author_set_tag_school_layout, "field 'setSchoolLayout' and method 'onViewClick'");
    target.setSchoolLayout = Utils.castView(view, R.id.author_set_tag_school_layout, "field 'setSchoolLayout'", LinearLayout.class);
    setSchoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_set_tag_sex_layout, "field 'setSexLayout' and method 'onViewClick'");
    target.setSexLayout = Utils.castView(view, R.id.author_set_tag_sex_layout, "field 'setSexLayout'", LinearLayout.class);
    setSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_set_tag_address_layout, "field 'setAddressLayout' and method 'onViewClick'");
    target.setAddressLayout = Utils.castView(view, R.id.author_set_tag_address_layout, "field 'setAddressLayout'", LinearLayout.class);
    setAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mine_nickname_layout, "field 'setNicknameLayout' and method 'onViewClick'");
    target.setNicknameLayout = Utils.castView(view, R.id.edit_mine_nickname_layout, "field 'setNicknameLayout'", LinearLayout.class);
    setNicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mine_shengka_number_layout, "field 'setShengkaNumberLayout' and method 'onViewClick'");
    target.setShengkaNumberLayout = Utils.castView(view, R.id.edit_mine_shengka_number_layout, "field 'setShengkaNumberLayout'", LinearLayout.class);
    setShengkaNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mine_des_layout, "field 'setMineDesLayout' and method 'onViewClick'");
    target.setMineDesLayout = Utils.castView(view, R.id.edit_mine_des_layout, "field 'setMineDesLayout'", LinearLayout.class);
    setMineDesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_set_birthday_layout, "field 'setBirthdayLayout' and method 'onViewClick'");
    target.setBirthdayLayout = Utils.castView(view, R.id.author_set_birthday_layout, "field 'setBirthdayLayout'", LinearLayout.class);
    setBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_sex, "field 'sexTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_mine_avatar, "field 'avatar' and method 'onViewClick'");
    // The avatar is cast to CircleImageView, so the layout must declare that widget type for
    // edit_mine_avatar.
    target.avatar = Utils.castView(view, R.id.edit_mine_avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining value labels are display-only: no listeners and no private copies.
    target.nickTxt = Utils.findRequiredViewAsType(source, R.id.edit_personal_info_nickname_txt, "field 'nickTxt'", TextView.class);
    target.skNumberTxt = Utils.findRequiredViewAsType(source, R.id.edit_mine_shengka_number_txt, "field 'skNumberTxt'", TextView.class);
    target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.edit_mine_des_txt, "field 'signatureTxt'", TextView.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_school, "field 'schoolTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_address, "field 'addressTxt'", TextView.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.author_set_birthday_txt, "field 'birthdayTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the method null the field first and still reach the activity's fields.
    EditMineInformationActivity target = this.target;
    // A second unbind() fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all 17 view references the constructor set on the activity.
    target.back = null;
    target.titleTxt = null;
    target.setSchoolLayout = null;
    target.setSexLayout = null;
    target.setAddressLayout = null;
    target.setNicknameLayout = null;
    target.setShengkaNumberLayout = null;
    target.setMineDesLayout = null;
    target.setBirthdayLayout = null;
    target.sexTxt = null;
    target.avatar = null;
    target.nickTxt = null;
    target.skNumberTxt = null;
    target.signatureTxt = null;
    target.schoolTxt = null;
    target.addressTxt = null;
    target.birthdayTxt = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which
    // captures the activity. Each view field is then nulled.
    backView.setOnClickListener(null);
    backView = null;
    setSchoolLayoutView.setOnClickListener(null);
    setSchoolLayoutView = null;
    setSexLayoutView.setOnClickListener(null);
    setSexLayoutView = null;
    setAddressLayoutView.setOnClickListener(null);
    setAddressLayoutView = null;
    setNicknameLayoutView.setOnClickListener(null);
    setNicknameLayoutView = null;
    setShengkaNumberLayoutView.setOnClickListener(null);
    setShengkaNumberLayoutView = null;
    setMineDesLayoutView.setOnClickListener(null);
    setMineDesLayoutView = null;
    setBirthdayLayoutView.setOnClickListener(null);
    setBirthdayLayoutView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
