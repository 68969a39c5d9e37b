/*
 * Shows the author's school, sex and address tags. The back button closes the screen. Tapping the
 * school row opens ChangeSchoolActivity with the current value. Tapping the sex row opens a
 * SetSexDialog, whose choice is written straight into the sex label. That dialog is created once
 * in initView and reused for every tap.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.dialog.SetSexDialog;
import com.pelvivel.shengka.video.utils.RouteUtils;

public class EditAuthorTagActivity extends AppBaseActivity {

	@BindView(R.id.title_bar_back)
	ImageView back;
	@BindView(R.id.title_bar_title)
	TextView titleTxt;
	@BindView(R.id.author_set_tag_school_layout)
	LinearLayout setSchoolLayout;
	@BindView(R.id.author_set_tag_sex_layout)
	LinearLayout setSexLayout;
	@BindView(R.id.author_set_tag_address_layout)
	LinearLayout setAddressLayout;
	@BindView(R.id.author_set_tag_school)
	TextView schoolTxt;
	@BindView(R.id.author_set_tag_sex)
	TextView sexTxt;
	@BindView(R.id.author_set_tag_address)
	TextView addressTxt;

	/**
	 * Made once in initView; the click handler relies on that and also checks it for null.
	 */
	private SetSexDialog setSexDialog;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_edit_author_tag;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		initImmersionBar(false);
		initView();
	}

	private void initView() {
		titleTxt.setText(R.string.personal_tag);

		setSexDialog = new SetSexDialog(this);
		// Maps the dialog's result to a label: 0 female, 1 male, 2 not shown, as SetSexDialog sends
		// them. Any other value leaves the current text unchanged.
		setSexDialog.setOnSelectedDoneListener(sex -> {
			switch (sex) {
				case 0:
					sexTxt.setText(R.string.personal_sex_female);
					break;
				case 1:
					sexTxt.setText(R.string.personal_sex_male);
					break;
				case 2:
					sexTxt.setText(R.string.personal_sex_unshow);
					break;
			}
		});
	}

	@OnClick({R.id.title_bar_back, R.id.author_set_tag_school_layout, R.id.author_set_tag_sex_layout, R.id.author_set_tag_address_layout})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.title_bar_back:
				finish();
				break;
			case R.id.author_set_tag_school_layout:
				// The school page starts with the shown school and sends the new one as an
				// EditMineEvent.
				Bundle bundle = new Bundle();
				// Passes the label's current text, which may be empty, under the key "school".
				bundle.putString("school", schoolTxt.getText().toString());
				RouteUtils.goToActivity(this, ChangeSchoolActivity.class, bundle);
				break;
			case R.id.author_set_tag_sex_layout:
				// Skips show while the dialog is already up, so repeated taps do not stack it.
				if (setSexDialog != null && !setSexDialog.isShowing()) {
					setSexDialog.show();
				}
				break;
		}
	}
}
