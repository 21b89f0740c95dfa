/*
 * Collects feedback text of at most 200 characters and submits it with UserAPI.feedBack. A
 * TextWatcher keeps the text within the limit and updates the counter. The submit button runs
 * feedBack, which checks the text, shows a progress indicator and closes the screen once the
 * server accepts it.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.ToastUtil;

public class OpinionFeedbackActivity extends BaseActivity {

    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.id_count)
    TextView idCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    @Override
    public void initView() {
        setCenterTitle("意见反馈");
    }

    @Override
    public void initData() {

        editOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over-long text is cut back to 200 characters. setText fires afterTextChanged
                // again, and that second pass, now at exactly 200, updates the counter. For
                // example, pasting 205 characters leaves 200 and shows "200/200字".
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 200) {
                    mToast("最多输入200个字");
                    editOpinion.setText(s.toString().substring(0, 200));
                    return;
                }
                // The counter is the current length over the limit, e.g. 37 characters gives
                // "37/200字".
                idCount.setText(s.toString().length() + "/200字");
            }
        });
    }

    private void feedBack() {
        String inputStr = editOpinion.getText().toString();
        if (TextUtils.isEmpty(inputStr)){
            mToast("反馈内容不能为空");
            return;
        }
        // Text containing Emoji is refused before any request is made.
        if (MyUtils.containsEmoji(inputStr)) {
            ToastUtil.showShortToast("内容不能包含Emoji");
            return;
        }
        showProgress();
        UserAPI.feedBack(inputStr,new BaseUICallBack<BaseResponse>(BaseResponse.class){
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功！");
                MyUtils.hideSoftInput(OpinionFeedbackActivity.this);
                finish();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the progress indicator shown above is always
                // hidden.
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opinion_feedback;
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        feedBack();
    }
}
