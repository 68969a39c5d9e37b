/*
 * Screen for editing the personal signature. It pre-fills the input from the "signature" extra and
 * shows a live "length/242" counter. On save it sends the trimmed text to other screens through
 * EventBus as an EditMineEvent keyed "signature", then closes. Text that is empty after trimming
 * shows a toast and keeps the screen open. View fields are filled by the matching _ViewBinding
 * class.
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

public class EditPersonalizedSignatureActivity extends AppBaseActivity {
    @BindView(R.id.title_bar_back)
    ImageView back;
    @BindView(R.id.title_bar_title)
    TextView titleTxt;
    @BindView(R.id.title_bar_edit)
    TextView editDone;
    @BindView(R.id.edt_signature_content)
    EditText signatureEdit;
    @BindView(R.id.signature_input_count)
    TextView inputCount;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout id; view setup happens later in initData.
        return R.layout.activity_edit_personalized_signature;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initImmersionBar(false);
        initView();
    }

    private void initView() {
        // Stays "" when there are no extras or no "signature" key, so the box starts empty.
        String oldSignatureTxt = "";
        if (getIntent().getExtras() != null) {
            oldSignatureTxt = getIntent().getExtras().getString("signature", "");
        }

        titleTxt.setText(getString(R.string.author_change_personal_des_title));
        editDone.setText(getString(R.string.save));
        editDone.setVisibility(View.VISIBLE);
        signatureEdit.setText(oldSignatureTxt);
        // Shows the starting count, e.g. a 12-character signature shows "12/242". The watcher
        // below keeps it current.
        inputCount.setText(signatureEdit.length() + "/242");
        signatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the count stays correct for pastes and deletions
                // too.
                inputCount.setText(s.length() + "/242");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.title_bar_back, R.id.title_bar_edit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;

            case R.id.title_bar_edit:
                // Trimming means "   " counts as empty and shows the toast, while " hi " is sent
                // as "hi".
                if (!TextUtils.isEmpty(signatureEdit.getText().toString().trim())) {
                    // The event is posted before finish() so subscribers get the new value as the
                    // screen closes.
                    EventBus.getDefault().post(new EditMineEvent("signature", signatureEdit.getText().toString().trim()));
                    finish();
                } else {
                    ToastUtils.showSmallToast(getString(R.string.input_personal_des_point));
                }
                break;
            default:
                break;
        }
    }
}
