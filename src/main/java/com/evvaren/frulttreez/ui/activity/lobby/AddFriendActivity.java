/*
 * Searches users by the trimmed text and lists the results. A tap either returns the user to the
 * caller or sends a friend request, depending on the "aaa" flag read at start. The search and the
 * friend request each show progress until their callback's onFinish runs.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.bean.user.UserListResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.AddFriendAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;

/**
 * 添加好友: searches users. With the boolean "aaa" true (PresentActivity's picker) a tap returns
 * the User under "aaa" with RESULT_OK; otherwise a tap adds the user as a friend.
 */
public class AddFriendActivity extends BaseActivity {

    EditText etSearch;
    RecyclerView lvUser;
    AddFriendAdapter adapter;
    /**
     * True when a friend is picked for PresentActivity.
     */
    private boolean select;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initView() {
        // Without the extra, the screen works in add-friend mode.
        select = getIntent().getBooleanExtra("aaa", false);
        setCenterTitle(select ? "选择好友" : "添加好友");
        etSearch = findViewById(R.id.et_search);
        lvUser = findViewById(R.id.lv_user);
        RefreshUtils.initList(this, lvUser, 1, R.color.bg_grey);
        adapter = new AddFriendAdapter();
        lvUser.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taken from the adapter that was searched, so the user matches the tapped row.
            User user = adapter.getItem(position);
            if (select) {
                Intent intent = new Intent();
                intent.putExtra("aaa", user);
                // Returns the picked user with RESULT_OK and closes; the caller reads it under
                // "aaa".
                setResult(RESULT_OK, intent);
                finish();
            } else {
                addFriend(user);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(view -> search());
    }

    @Override
    public void initData() {

    }

    /**
     * Blank input only shows a toast and sends no request.
     */
    private void search() {
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            mToast("请输入搜索内容");
            return;
        }
        MyUtils.hideSoftInput(this);
        showProgress();
        TreeFrultAPI.searchUser(key, new BaseUICallBack<UserListResponse>(UserListResponse.class) {
            @Override
            public void success(UserListResponse response) {
                // The earlier results are replaced before the emptiness check, so a search with no
                // hits does not leave old users listed.
                adapter.setNewData(response.getData());
                if (response.getData() == null || response.getData().size() == 0) {
                    mToast("没有找到该用户");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Sends the request for this user's id. Nothing local changes, so the list looks the same
     * after success apart from the toast.
     */
    private void addFriend(User user) {
        showProgress();
        TreeFrultAPI.addFriend(user.getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("添加成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
