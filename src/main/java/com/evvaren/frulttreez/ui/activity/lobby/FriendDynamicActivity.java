/*
 * Shows a friend's tree screen: the friend's nickname and avatar, the user's own fruit count, one
 * bubble per pickable tree and the merged pick logs. initData reads the intent extras, fills the
 * header, wires the bubbles and loads the pickable trees. A bubble tap picks that tree's fruit,
 * raises the local count and reloads. canTakeList links these steps: bubble positions index into
 * it, so it must be replaced together with the bubble labels. The tag button sends a friend
 * request.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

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
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FriendBean;
import com.evvaren.frulttreez.bean.frulttree.FruitTakeLogVo;
import com.evvaren.frulttreez.bean.frulttree.TreeCanTakeResponse;
import com.evvaren.frulttreez.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttreez.bean.frulttree.UserTree;
import com.evvaren.frulttreez.bean.frulttree.UserTrees;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.DynamicAdapter;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.evvaren.frulttreez.widget.WaterFlake;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend's tree: the fruit that can be picked from it (a tap picks it and adds it to the user's
 * count) and its pick log; the tag adds the friend.
 */
public class FriendDynamicActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_friend_title)
    TextView tvFriendTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_friend_head)
    ShapeImageView ivFriendHead;
    @BindView(R.id.tv_friend_fruit_count)
    TextView tvFriendFruitCount;
    @BindView(R.id.iv_friend_tree_logo)
    ImageView ivFriendTreeLogo;
    @BindView(R.id.lv_friend)
    RecyclerView lvFriend;
    @BindView(R.id.tv_tag_presentation)
    TextView tvTagPresentation;
    @BindView(R.id.custom_view)
    WaterFlake customView;

    /**
     * The friend whose trees are shown; its id goes to the pickable-trees and add-friend requests.
     */
    FriendBean friendBean;
    /**
     * Holds the tree whose id keys the pickable-trees request.
     */
    UserTrees userTrees;
    DynamicAdapter adapter;
    /**
     * The user's own fruit account; its count is raised locally after each pick rather than
     * fetched again.
     */
    private UserFruitAccount userFruitAccount;
    /** The friend's trees in the order of the bubbles. */
    private List<UserTrees> canTakeList = new ArrayList<>();

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {
        // All three extras are read unchecked; MyTreeLobbyActivity always supplies them.
        friendBean = getIntent().getParcelableExtra("aaa");
        userTrees = getIntent().getParcelableExtra("userTrees");
        userFruitAccount = getIntent().getParcelableExtra("userFruitAccount");
        tvFriendTitle.setText(friendBean.getNickName());
        GlideUtils.loadCricle(this, ivFriendHead, friendBean.getHeadImg());
        // Needs userFruitAccount, so it runs after the extras are read.
        showFruitCount();
        RefreshUtils.initList(this, lvFriend, 0, R.color.white);
        adapter = new DynamicAdapter();
        lvFriend.setAdapter(adapter);
        // The bubble position maps straight into canTakeList, which holds because the bubble
        // labels are built from that list in the same order.
        customView.setOnWaterItemListener(position -> takeFruit(canTakeList.get(position).getUserTrees()));
        getTreeCanTake();
    }

    private void showFruitCount() {
        tvFriendFruitCount.setText(String.format("果实 %s斤", userFruitAccount.getFruitNum()));
    }

    /**
     * The friend's trees that can be picked: one bubble per tree with its fruit, and their pick
     * logs in the list.
     */
    private void getTreeCanTake() {
        TreeFrultAPI.getTreeCanTake(String.valueOf(userTrees.getUserTrees().getId()), friendBean.getId(),
                new BaseUICallBack<TreeCanTakeResponse>(TreeCanTakeResponse.class) {
                    @Override
                    public void success(TreeCanTakeResponse response) {
                        // With no data, the previous bubbles, log list and canTakeList stay as
                        // they were.
                        if (response.getData() == null) return;
                        // Replaced before the bubbles are rebuilt, so each bubble index keeps
                        // pointing at the tree it labels.
                        canTakeList = response.getData();
                        List<String> fruits = new ArrayList<>();
                        List<FruitTakeLogVo> dynamics = new ArrayList<>();
                        for (UserTrees trees : canTakeList) {
                            // One label per tree; for example, a fruitNum of 3 gives 3斤. Trees
                            // whose log list is null still get a bubble but add no log rows.
                            fruits.add(trees.getUserTrees().getFruitNum() + "斤");
                            if (trees.getFruitTakeLogVos() != null) {
                                dynamics.addAll(trees.getFruitTakeLogVos());
                            }
                        }
                        customView.setModelList(fruits);
                        adapter.setNewData(dynamics);
                    }
                });
    }

    /**
     * Picks the fruit of one tree; the picked amount joins the user's count and the tree is
     * loaded again.
     */
    private void takeFruit(UserTree userTree) {
        // Sends the id and version of the tree as held from the last load.
        TreeFrultAPI.takeFruit(userTree.getId(), userTree.getVersion(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The count grows by the tree's fruitNum from the last load; for example, 10 plus
                // 3 then shows 果实 13斤.
                userFruitAccount.setFruitNum(userFruitAccount.getFruitNum() + userTree.getFruitNum());
                showFruitCount();
                mToast("摘取成功");
                // Reloads so the bubbles and logs reflect the pick.
                getTreeCanTake();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_tag_presentation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tag_presentation:
                // Only a toast follows success; nothing else on this screen changes.
                TreeFrultAPI.addFriend(friendBean.getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void success(BaseResponse response) {
                        mToast("添加成功");
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_dynamic;
    }
}
