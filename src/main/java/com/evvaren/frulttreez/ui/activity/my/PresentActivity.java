/*
 * Gives fruit to a friend. The FruitBean arrives in the "aaa" extra, and the friend is picked in
 * AddFriendActivity and comes back through onActivityResult. The confirm button calls present,
 * which checks the friend and the amount, calls TreeFrultAPI.zengFrendsFruit and closes with
 * RESULT_OK.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitBean;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttreez.utils.MyUtils;

public class PresentActivity extends BaseActivity {

    @BindView(R.id.tv_fruit_count)
    EditText tvFruitCount;
    @BindView(R.id.tv_fruit_friend)
    TextView tvFruitFriend;
    @BindView(R.id.tv_sure_present)
    TextView tvSurePresent;

    /**
     * Request code for the friend picker. onActivityResult accepts a User only for this code.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Null until a friend is returned, and present treats null as no choice made.
     */
    private User user;
    private FruitBean bean;

    @Override
    public void initView() {
        setCenterTitle("赠送好友");
        bean = getIntent().getParcelableExtra("aaa");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_present;
    }

    @OnClick({R.id.tv_fruit_friend, R.id.tv_sure_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fruit_friend:
                Intent intent = new Intent(this, AddFriendActivity.class);
                Bundle bundle = new Bundle();
                // The true "aaa" flag goes to AddFriendActivity, which is started for a result so
                // the chosen user comes back here.
                bundle.putBoolean("aaa", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_sure_present:
                present();
                break;
        }
    }

    /**
     * 赠送
     */
    private void present() {
        // The checks below refuse empty input, "0" and negative amounts. For example, "2.5" passes
        // and is sent as 2.5.
        String fruitCount = tvFruitCount.getText().toString();
        // 判断是否选择了用户
        if (user == null) {
            mToast("请选择要赠送的用户");
            return;
        }
        // 检查是否已输入数量
        if (TextUtils.isEmpty(fruitCount) || MyUtils.toDouble(fruitCount) <= 0) {
            mToast("请输入数量");
            return;
        }

        showProgress();
        TreeFrultAPI.zengFrendsFruit(bean.getId(), user.getId(), Double.valueOf(fruitCount), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {

                // The incoming intent is returned as the result, so the caller gets its own extras
                // back with RESULT_OK.
                setResult(RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                // Hides the progress shown above after success or failure.
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            user = data.getParcelableExtra("aaa");
            tvFruitFriend.setText(user.getNickName());
        }

    }
}
