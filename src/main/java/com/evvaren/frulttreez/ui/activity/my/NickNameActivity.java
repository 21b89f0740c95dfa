/*
 * Lets the user edit a nickname and hands it back through RxBus. The text starts from the "aaa"
 * extra. The Save action posts a NickNameBus with the edited text, hides the keyboard and closes
 * the screen.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bus.NickNameBus;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    public void initView() {
        setCenterTitle("昵称");
        setRightColor(R.color.green);
        String nickname = getIntent().getStringExtra("aaa");

        etNickname.setText(nickname);
        // Puts the cursor after the last character so typing continues the existing name.
        etNickname.setSelection(nickname.length());
        showRightText("保存", view -> {
            // An empty field ends the click here, so no event is posted and the screen stays open.
            if (TextUtils.isEmpty(etNickname.getText().toString()))     return;
            RxBus.getDefault().post(new NickNameBus(etNickname.getText().toString()));
            MyUtils.hideSoftInput(this);
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }
}
