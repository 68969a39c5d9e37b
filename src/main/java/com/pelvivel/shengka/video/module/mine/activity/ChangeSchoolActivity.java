/*
 * Edits the user's school: initView fills the field from the "school" extra and shows the title
 * bar's edit view as a save action, and onViewClick handles clear, back and save. Saving needs
 * non-blank text, posts an EditMineEvent keyed "school" with the trimmed text on EventBus and
 * closes the page. No request is made here; the new value leaves only through the event.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.mine.model.EditMineEvent;
import com.pelvivel.shengka.video.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 修改学校页面
 *
 */

public class ChangeSchoolActivity extends AppBaseActivity {


    @BindView(R.id.title_bar_title)
    TextView titleTxt;

    @BindView(R.id.title_bar_back)
    ImageView back;

    @BindView(R.id.title_bar_edit)
    TextView editDone;

    @BindView(R.id.change_school_edit)
    EditText schoolEdit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_school;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initImmersionBar(false);
        initView();
    }

    private void initView() {
        // The empty default leaves the field blank when there are no extras or no "school" key.
        String oldSchool = "";

        if (getIntent().getExtras() != null) {
            oldSchool = getIntent().getExtras().getString("school", "");
        }

        titleTxt.setText(R.string.mine_change_school_title);
        // The title bar's edit view is relabelled as save and made visible because it is the save
        // action handled in onViewClick.
        editDone.setText(R.string.save);
        editDone.setVisibility(View.VISIBLE);

        schoolEdit.setText(oldSchool);
    }


    /**
     * Clear, back and save are routed here.
     */
    @OnClick({R.id.change_school_clear, R.id.title_bar_back, R.id.title_bar_edit})
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.change_school_clear:
                schoolEdit.setText("");
                break;

            case R.id.title_bar_back:
                finish();
                break;

            case R.id.title_bar_edit:
                // Blank or whitespace-only input is rejected; the same trimmed text is what gets
                // posted.
                if (TextUtils.isEmpty(schoolEdit.getText().toString().trim())) {
                    ToastUtils.showSmallToast(getString(R.string.mine_intput_school));
                    return;
                }

                EventBus.getDefault().post(new EditMineEvent("school", schoolEdit.getText().toString().trim()));
                // The page closes at once after posting, with no delay.
                finish();
                break;
        }
    }
}
