/*
 * Shows the user's own tree lobby: the fruit count, the head image, a list of fruit-taking logs,
 * and a paged friend list split into two groups by tabs. The account and tree arrive as intent
 * extras and feed both the display and every friend request. getFriend loads one page using the
 * shared fields type and current. Tab changes and pull-to-refresh reset current to 1, which
 * replaces the list, while load-more advances it, which appends. Tapping a friend opens that
 * friend's dynamics with the friend, tree and account, and the header buttons open the sale,
 * dynamics and add-friend screens.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.frulttree.FriendBean;
import com.evvaren.frulttreez.bean.frulttree.FriendListResponse;
import com.evvaren.frulttreez.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttreez.bean.frulttree.UserTrees;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.DynamicAdapter;
import com.evvaren.frulttreez.ui.adapter.FriendAdapter;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyTreeLobbyActivity extends BaseActivity {
    @BindView(R.id.smart_lobby)
    SmartRefreshLayout smartLobby;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_fruit_count)
    TextView tvFruitCount;
    @BindView(R.id.tv_tree_sell)
    TextView tvTreeSell;
    @BindView(R.id.iv_tree_logo)
    ImageView ivTreeLogo;
    @BindView(R.id.tv_dynamic_more)
    TextView tvDynamicMore;
    @BindView(R.id.lv_dynamic)
    RecyclerView lvDynamic;
    /**
     * Tab order matters: index 0 maps to group type 1 and index 1 to type 2 in the tab listener.
     */
    String[] typeList = {"好朋友", "陌生人"};
    @BindView(R.id.tab_people_type)
    TabLayout tabPeopleType;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.lv_friend)
    RecyclerView lvFriend;
    UserTrees userTrees;
    FriendAdapter friendAdapter;
    /**
     * Group sent to the server: 1 for the first tab, 2 for the second.
     */
    private int type = 1;
    /**
     * Page number for the friend list, starting at 1. Page 1 replaces the adapter's data, and
     * later pages append.
     */
    private int current = 1;
    private UserFruitAccount userFruitAccount;

    @Override
    public void initView() {
        hideTitleBar();
    }

    
    @Override
    public void initData() {
        MyUtils.pull(getRootView(), this, -50);
        // Both extras are required: each is dereferenced below with no null check.
        userFruitAccount = getIntent().getParcelableExtra("userFruitAccount");
        userTrees = getIntent().getParcelableExtra("aaa");
        RefreshUtils.initList(this, lvFriend, 0, R.color.white);
        RefreshUtils.initList(this, lvDynamic, 0, R.color.white);
        // A fruit number of 12 shows as "果实 12斤".
        tvFruitCount.setText(String.format("果实 %s斤", userFruitAccount.getFruitNum()));
        GlideUtils.loadCricle(this, ivUserHead, AuthManager.geteAuth().getUser().getUser().getHeadImg());
        DynamicAdapter adapter = new DynamicAdapter();
        lvDynamic.setAdapter(adapter);
        adapter.setNewData(userTrees.getFruitTakeLogVos());
        // The tabs are added before the listener is attached, so the automatic selection of the
        // first tab does not call getFriend. The first load is the explicit call further down.
        for (String typeName : typeList) {
            tabPeopleType.addTab(tabPeopleType.newTab().setText(typeName));
        }
        tabPeopleType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page resets so that the new group replaces the old group's list instead of
                // being appended to it.
                current = 1;
                if (tab.getPosition() == 0) {
                    type = 1;
                } else if (tab.getPosition() == 1) {
                    type = 2;
                }
                getFriend();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        friendAdapter = new FriendAdapter();
        // The activity itself gets the refresh and load-more events, handled by onRefresh and
        // onLoadMore below.
        smartLobby.setOnRefreshLoadMoreListener(this);
        lvFriend.setAdapter(friendAdapter);
        current = 1;
        getFriend();
        // Each item is a FriendBean. It is passed on with the tree and account so the next screen
        // has the same context.
        friendAdapter.setOnItemClickListener((adapter1, view, position) -> {
            FriendBean bean = (FriendBean) adapter1.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("aaa", bean);
            bundle.putParcelable("userTrees", userTrees);
            bundle.putParcelable("userFruitAccount", userFruitAccount);
            MyUtils.openActivity(this,FriendDynamicActivity.class,bundle);
        });
    }

    private void getFriend() {
        // Records which group this request was made for, so the reply can be compared with type
        // when it arrives.
        int group = type;
        // Sends the current page, the tree's area and the group type.
        TreeFrultAPI.getFriendList(current, userTrees.getTree().getTreeArea(), type,
                new BaseUICallBack<FriendListResponse>(FriendListResponse.class) {
                    @Override
                    public void success(FriendListResponse response) {
                        // A null body, or a late page of the group that another tab replaced,
                        // changes nothing; the list keeps what it had.
                        if (response.getData() == null || group != type) return;
                        // current is read when the reply arrives. Page 1 replaces the list, an
                        // empty later page marks no more data, and a non-empty later page is
                        // appended.
                        if (current == 1) {
                            friendAdapter.setNewData(response.getData());
                        } else {
                            if (response.getData().size() == 0) {
                                smartLobby.setNoMoreData(true);
                            } else {
                                friendAdapter.addData(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are ended, whichever of the two started the request.
                        smartLobby.finishLoadMore();
                        smartLobby.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_tree_sell, R.id.tv_dynamic_more, R.id.tv_add_friend})
    public void onViewClicked(View view) {
        // Dispatches on the four ids bound to this method.
        switch (view.getId()) {
            case R.id.iv_back:finish();
                break;
            case R.id.tv_tree_sell:openActivity(SaleFruitActivity.class, userFruitAccount);
                break;
            case R.id.tv_dynamic_more:openActivity(DynamicActivity.class, userTrees.getUserTrees());
                break;
            case R.id.tv_add_friend:openActivity(AddFriendActivity.class);
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Page 1 makes the reply replace the whole list.
        super.onRefresh(refreshlayout);
        current = 1;
        getFriend();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // After the first page, this requests page 2, whose items are appended, or which sets the
        // no-more-data state if it comes back empty.
        current++;
        getFriend();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lobby_mytree;
    }

}
