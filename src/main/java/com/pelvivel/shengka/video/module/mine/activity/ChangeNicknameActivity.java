/*
 * Edits the nickname. The current name arrives in the "nickname" intent extra, and a counter shows
 * the typed length against 20. Saving posts an EditMineEvent with the trimmed text on the default
 * EventBus and then closes the screen. No name is written to storage in this class.
 */
package com.pelvivel.shengka.video.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class ChangeNicknameActivity extends AppBaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.title_bar_edit)
    TextView editDone;
    @BindView(R.id.change_nickname_edit)
    EditText nicknameEdit;
    @BindView(R.id.change_nickname_length)
    TextView editCountTxt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView() {
        // Stays empty when the activity was started without extras or without the key.
        String oldNickName = "";
        if (getIntent().getExtras() != null) {
            oldNickName = getIntent().getExtras().getString("nickname", "");
        }
        titleTxt.setText(R.string.mine_change_nickname_title);
        editDone.setText(R.string.save);
        editDone.setVisibility(View.VISIBLE);
        nicknameEdit.setText(oldNickName);
        // The counter uses the raw length, spaces included; 20 appears only as text here.
        editCountTxt.setText(nicknameEdit.length() + "/20");
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Updated on every change, including the clear button's setText(""), which shows
                // 0/20.
                editCountTxt.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @OnClick({R.id.title_bar_back, R.id.title_bar_edit, R.id.change_nickname_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_edit:
                // Trimming decides both validity and the posted value. "  Ann " counts 6 in the
                // counter but posts "Ann", while input of only spaces shows a toast and keeps the
                // screen open.
                if (!TextUtils.isEmpty(nicknameEdit.getText().toString().trim())) {
                    EventBus.getDefault().post(new EditMineEvent("nickname", nicknameEdit.getText().toString().trim()));
                    finish();
                } else {
                    ToastUtils.showSmallToast(getString(R.string.mine_intput_nickname));
                }
                break;
            case R.id.change_nickname_clear:
                nicknameEdit.setText("");
                break;
        }
    }
}
