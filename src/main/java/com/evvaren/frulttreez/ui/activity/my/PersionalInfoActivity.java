/*
 * Edits the user's profile: avatar, nickname and sex. showUser fills the rows and the fields
 * headImg, nickName and sex from the User in the "aaa" extra. The rows then change those fields:
 * the avatar through the photo picker and upload, the nickname through NickNameActivity and RxBus,
 * and sex through a wheel picker. Confirm sends the three fields to UserAPI.editUser and closes
 * the screen on success.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.SinglePicker;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bus.NickNameBus;
import com.evvaren.frulttreez.bus.UpLoadBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.UpLoadImageUtils;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersionalInfoActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ShapeImageView ivImage;
    @BindView(R.id.tv_nickname)
    MyItemTextView tvNickname;
    @BindView(R.id.tv_sex)
    MyItemTextView tvSex;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_phone)
    MyItemTextView tvPhone;

    /**
     * editUser sends this as text, so the server receives "1" or "0". showUser and the picker keep
     * to the same coding.
     */
    private int sex = 0;//  1 男    0  女
    private String headImg = "";
    private String nickName = "";
    private User user;


    @Override
    public void initView() {
        setCenterTitle("个人设置");
        showUser();
    }

    @Override
    public void initData() {
        rxBus();
    }

    private void rxBus() {
        // Both subscriptions switch to the main thread before touching views and are added to
        // compositeDisposable. A NickNameBus updates both the row text and the stored nickName
        // that editUser sends.
        Disposable nickName_dis = RxBus.getDefault().toFlowable(NickNameBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            nickName = data.getNickname();
            tvNickname.setMsg(data.getNickname());
        });
        compositeDisposable.add(nickName_dis);
        // An UpLoadBus carries the uploaded image's key, which replaces headImg and is loaded into
        // the round avatar view.
        Disposable upLoad_dis = RxBus.getDefault().toFlowable(UpLoadBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            headImg = data.getKey();
            GlideUtils.loadCricle(this,ivImage,headImg);
        });
        compositeDisposable.add(upLoad_dis);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @OnClick({R.id.iv_image, R.id.tv_nickname, R.id.tv_sex, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // The 100 passed here is the request code that onActivityResult checks.
                MyUtils.startPhotoPicker(this, 9, 100);
                break;
            case R.id.tv_nickname:
                // Passes the current nickName, so NickNameActivity opens with the latest edit
                // rather than the value loaded from the User.
                openActivity(NickNameActivity.class,nickName);
                break;
            case R.id.tv_sex:
                showSex();
                break;
            case R.id.tv_confirm:
                editUser();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 上传图片
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Only the first selected path is handed to UpLoadImageUtils.
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            UpLoadImageUtils.loadImage(this, photos.get(0));
        }
    }

    /**
     * 选择性别
     */
    private void showSex() {

        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 1 is "女" in the list above, so the wheel starts on female whatever the current
        // value.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//选中
        picker.setUnSelectedTextColor(0xFF999999);//未选中
        picker.setOnItemPickListener((index, item) -> {
            // The picked label decides sex. For example, choosing index 0, "男", gives sex 1, and
            // the row shows "男".
            if (list.get(index).equals("男")) {
                sex = 1;
            } else {
                sex = 0;
            }
            if (sex == 0)
                tvSex.setMsg("女");
            else
                tvSex.setMsg("男");
        });
        picker.show();
    }

    @Override
    public void showUser() {
        user = getIntent().getParcelableExtra("aaa");

        if (user != null) {
            tvNickname.setMsg(user.getNickName());
            tvSex.setMsg(user.getGender() == 0 ? "女" : "男");
            tvPhone.setMsg(user.getPhone());

            // Seeding the fields from the User means a save without changes sends back the same
            // values.
            sex = user.getGender();
            headImg = user.getHeadImg();
            nickName = user.getNickName();
            GlideUtils.loadCricle(this,ivImage,user.getHeadImg());
        }
    }

    private void editUser() {
        // Nothing reaches the server until confirm is tapped. Changes made on this screen are not
        // sent if it closes first.
        UserAPI.editUser(headImg, nickName, "" + sex, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                finish();
            }
        });

    }
}
