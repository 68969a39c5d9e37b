/*
 * Binds EditAuthorTagActivity's views from a root view. Clicks on back and on the school, sex and
 * address rows are routed to onViewClick, while the three value labels are bound without
 * listeners. unbind clears every field and detaches the four listeners, and it may run only once.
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

public class EditAuthorTagActivity_ViewBinding implements Unbinder {
	private EditAuthorTagActivity target;

	/**
	 * The four clickable views are kept so unbind can remove their listeners; views without
	 * listeners are not stored here.
	 */
	private View view2131297383;
	private View view2131296314;
	private View view2131296316;
	private View view2131296312;

	@UiThread
	public EditAuthorTagActivity_ViewBinding(EditAuthorTagActivity target) {
		// Defaults the search root to the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditAuthorTagActivity_ViewBinding(final EditAuthorTagActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails at bind time if the id is missing from the layout, and its
		// description names the field and method involved.
		view = Utils.findRequiredView(source, R.id.title_bar_back, "field 'back' and method 'onViewClick'");
		target.back = Utils.castView(view, R.id.title_bar_back, "field 'back'", ImageView.class);
		view2131297383 = view;
		// Each debounced listener forwards to onViewClick, which picks its case by view id; a
		// quick double tap reaches it once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.author_set_tag_school_layout, "field 'setSchoolLayout' and method 'onViewClick'");
		target.setSchoolLayout = Utils.castView(view, R.id.author_set_tag_school_layout, "field 'setSchoolLayout'", LinearLayout.class);
		view2131296314 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.author_set_tag_sex_layout, "field 'setSexLayout' and method 'onViewClick'");
		target.setSexLayout = Utils.castView(view, R.id.author_set_tag_sex_layout, "field 'setSexLayout'", LinearLayout.class);
		view2131296316 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		// The address row gets a listener like the other rows, so its taps do reach onViewClick.
		view = Utils.findRequiredView(source, R.id.author_set_tag_address_layout, "field 'setAddressLayout' and method 'onViewClick'");
		target.setAddressLayout = Utils.castView(view, R.id.author_set_tag_address_layout, "field 'setAddressLayout'", LinearLayout.class);
		view2131296312 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClick(clickedView);
			}
		});
		// The labels are only looked up and cast to TextView; a view of the wrong type fails here
		// as well.
		target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_school, "field 'schoolTxt'", TextView.class);
		target.sexTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_sex, "field 'sexTxt'", TextView.class);
		target.addressTxt = Utils.findRequiredViewAsType(source, R.id.author_set_tag_address, "field 'addressTxt'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditAuthorTagActivity target = this.target;
		// Calling unbind twice throws, since target is already null by then.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the activity's fields drops its references to the bound views.
		target.back = null;
		target.titleTxt = null;
		target.setSchoolLayout = null;
		target.setSexLayout = null;
		target.setAddressLayout = null;
		target.schoolTxt = null;
		target.sexTxt = null;
		target.addressTxt = null;

		// Listeners are removed before the stored references are dropped, so these views no longer
		// call back into the activity.
		view2131297383.setOnClickListener(null);
		view2131297383 = null;
		view2131296314.setOnClickListener(null);
		view2131296314 = null;
		view2131296316.setOnClickListener(null);
		view2131296316 = null;
		view2131296312.setOnClickListener(null);
		view2131296312 = null;
	}
}
