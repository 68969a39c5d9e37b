/*
 * Edits the user's sk code: initView fills the field from the "skCode" extra and shows the title
 * bar's edit view as save, and onViewClick handles clear, back and save. Save trims the text,
 * rejects blank input, then runs isLegal, and only a value that passes is posted as an
 * EditMineEvent keyed "skCode" on EventBus before the page closes. No request is made here.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * 修改声咖号页面
 *
 */

public class ChangeShengKaNumberActivity extends AppBaseActivity {


    @BindView(R.id.title_bar_title)
    TextView titleTxt;

    @BindView(R.id.title_bar_back)
    ImageView back;

    @BindView(R.id.title_bar_edit)
    TextView editDone;

    /**
     * The sk code, prefilled from the "skCode" extra.
     */
    @BindView(R.id.change_shengka_number_edit)
    EditText skCodeEdit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_shengka_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initImmersionBar(false);
        initView();
    }

    private void initView() {
        // The empty default leaves the field blank when there are no extras or no "skCode" key.
        String oldSkCode = "";

        if (getIntent().getExtras() != null) {
            oldSkCode = getIntent().getExtras().getString("skCode", "");
        }

        titleTxt.setText(R.string.mine_change_shengka_number_title);
        editDone.setText(R.string.save);
        editDone.setVisibility(View.VISIBLE);
        skCodeEdit.setText(oldSkCode);
    }


    @OnClick({R.id.title_bar_back, R.id.title_bar_edit, R.id.change_shengka_number_clear})
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.change_shengka_number_clear:
                skCodeEdit.setText("");
                break;

            case R.id.title_bar_back:
                finish();
                break;

            case R.id.title_bar_edit:
                // Trimmed once and reused, so the value checked is exactly the value posted.
                String edit = skCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(edit)) {
                    ToastUtils.showSmallToast(getString(R.string.mine_intput_shengka_number));
                    return;
                }

                // For example "abc_12" passes, while "abc 12" or "ab-c" fails and shows the toast.
                if (!isLegal(edit)) {
                    ToastUtils.showSmallToast("声咖号不合法，请输入正确的声咖号");
                    return;
                }

                EventBus.getDefault().post(new EditMineEvent("skCode", edit));
                finish();
                break;
        }
    }

    private boolean isLegal(String input) {
        // The two literals join into ^[0-9a-zA-Z_]{1,}$: one or more ASCII letters, digits or
        // underscores, with no upper length limit.
        String regEx = "^[0-9a-zA-Z_]{1," + "}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(input);
        // matches() must cover the whole input, so one disallowed character anywhere rejects it.
        return matcher.matches();
    }
}
