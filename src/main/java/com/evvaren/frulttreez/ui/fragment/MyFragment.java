/*
 * Shows the signed-in user's profile page and routes its menu taps. The layout is fragment_my, and
 * its views are filled through @BindView fields. getUser runs from initData and again on each
 * onResume. When AuthManager holds auth, it asks UserAPI for the user's details, writes the name,
 * gender, score, balance, coupon count and avatar into the header, and hands the response data to
 * AuthManager.updateUser. The user field is shared state: the callback sets it and onViewClicked
 * reads it, so screens that need the user object stay closed until a fetch has succeeded.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bean.user.UserResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.my.AboutUsActivity;
import com.evvaren.frulttreez.ui.activity.my.CollectActivity;
import com.evvaren.frulttreez.ui.activity.my.CouponActivity;
import com.evvaren.frulttreez.ui.activity.my.CustomerServiceActivity;
import com.evvaren.frulttreez.ui.activity.my.FootActivity;
import com.evvaren.frulttreez.ui.activity.my.FrultActivity;
import com.evvaren.frulttreez.ui.activity.my.InviteActivity;
import com.evvaren.frulttreez.ui.activity.my.MessageActivty;
import com.evvaren.frulttreez.ui.activity.my.PersionalInfoActivity;
import com.evvaren.frulttreez.ui.activity.my.ScoreActivity;
import com.evvaren.frulttreez.ui.activity.my.SettingActivity;
import com.evvaren.frulttreez.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttreez.ui.activity.order.AddressActivity;
import com.evvaren.frulttreez.ui.activity.order.FrultTreeOrderActivity;
import com.evvaren.frulttreez.ui.activity.order.OrderActivity;
import com.evvaren.frulttreez.ui.activity.order.SaleListActivity;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;//用户头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//用户名称
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;//用户小简介
    @BindView(R.id.ll_score)
    LinearLayout llScore;//我的积分
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;//我的积分
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;//优惠卷
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;//优惠卷个数
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;//账户余额
    @BindView(R.id.tv_blacnce_count)
    TextView tvBlacnceCount;//账户余额
    @BindView(R.id.tv_order)
    MyItemTextView tvOrder;//我的订单
    @BindView(R.id.tv_fruit)
    MyItemTextView tvFrult;//果树果实
    @BindView(R.id.tv_frulttree)
    MyItemTextView tvFrulttree;//我的果树
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;//红包—
    @BindView(R.id.tv_collection)
    MyItemTextView tvCollection;//我的收藏
    @BindView(R.id.tv_footprint)
    MyItemTextView tvFootprint;//我的足迹
    @BindView(R.id.tv_address)
    MyItemTextView tvAddress;//地址管理
    @BindView(R.id.tv_friend)
    MyItemTextView tvFriend;//邀请好友
    @BindView(R.id.tv_sale)
    MyItemTextView tvSale;//我的售后
    @BindView(R.id.tv_service)
    MyItemTextView tvService;//在线客服
    @BindView(R.id.tv_about_me)
    MyItemTextView tvAboutMe;//关于我们
    @BindView(R.id.iv_setting)
    TextView ivSetting;//设置
    /**
     * Null until a successful fetch returns a user; a later response without a user resets it to
     * null.
     */
    User user;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        getUser();
    }

    /**
     * Sixteen ids share this handler; iv_meeage has no bound field and rl_red has a field but no
     * click handling.
     */
    @OnClick({R.id.iv_meeage, R.id.iv_user_head, R.id.ll_score, R.id.ll_coupon, R.id.ll_balance,
            R.id.tv_order, R.id.tv_fruit, R.id.tv_frulttree, R.id.tv_collection, R.id.tv_footprint,
            R.id.tv_address, R.id.tv_friend, R.id.tv_sale, R.id.tv_service, R.id.tv_about_me, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Messages, customer service and about-us open without a login check; every other
            // entry checks MyUtils.isLogin first.
            case R.id.iv_meeage://消息
                openActivity(MessageActivty.class);
                break;
            case R.id.iv_user_head://个人信息
                // Needs both a login and a loaded user, because the user object is passed to the
                // next screen; a tap before the first fetch completes does nothing.
                if (MyUtils.isLogin(getActivity()) && user != null)
                    openActivity(PersionalInfoActivity.class, user);
                break;
            case R.id.ll_score://我的积分
                if (MyUtils.isLogin(getActivity()) && user != null)
                    openActivity(ScoreActivity.class);
                break;
            case R.id.ll_coupon://优惠卷
                // Unlike score and balance, coupons check only the login, not whether user has
                // been loaded.
                if (MyUtils.isLogin(getActivity()))
                    openActivity(CouponActivity.class);
                break;
            case R.id.ll_balance://余额
                if (MyUtils.isLogin(getActivity()) && user != null)
                    openActivity(BalanceActivity.class, user);
                break;
            case R.id.tv_order://我的订单
                // return and break end the method the same way here, since no code follows the
                // switch.
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(OrderActivity.class);
                break;
            case R.id.tv_fruit://我的果实
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(FrultActivity.class);
                break;
            case R.id.tv_frulttree://果树
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(FrultTreeOrderActivity.class);
                break;
            case R.id.tv_collection://收藏
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(CollectActivity.class);
                break;
            case R.id.tv_footprint://足迹
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(FootActivity.class);
                break;
            case R.id.tv_address:
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_friend:
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(InviteActivity.class);
                break;
            case R.id.tv_sale:
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(SaleListActivity.class);
                break;
            case R.id.tv_service://客服
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_about_me://关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.iv_setting://设置
                if (!MyUtils.isLogin(getActivity()))
                    return;
                openActivity(SettingActivity.class);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on each resume, so values changed on a screen opened from here show up when
        // the user comes back.
        getUser();
    }

    private void getUser() {
        // Without auth no request is made, and the labels keep whatever text they already show.
        if (AuthManager.geteAuth() == null)
            return;
        UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {

            @Override
            public void success(UserResponse response) {
                // getData() is used without a null check, and the stored user is replaced even
                // when the new value is null.
                user = response.getData().getUser();
                if (user != null) {
                    tvUserName.setText(user.getNickName());
                    // Gender 0 shows 女 (female) and any other value shows 男 (male), so 1 and 2
                    // both display 男.
                    tvUserInfo.setText(user.getGender() == 0 ? "女" : "男");
                    // The (int) cast drops any fraction before 分 (points) is appended.
                    tvScoreCount.setText((int) user.getIntegralAccount() + "分");
                    tvBlacnceCount.setText(MyUtils.getMoneys(getActivity(), user.getAccount()) + "元");
                    // The coupon count comes from the response data, not from the user object,
                    // with 张 as the counter word.
                    tvCouponCount.setText(response.getData().getCouponNum() + "张");
                    GlideUtils.loadCricle(getActivity(), ivUserHead, user.getHeadImg());
                }
                // Outside the null check, so AuthManager receives the response data even when it
                // holds no user.
                AuthManager.updateUser(getActivity(), response.getData());
            }
        });
    }
}
