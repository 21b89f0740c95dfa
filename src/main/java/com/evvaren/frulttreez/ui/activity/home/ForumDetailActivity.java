/*
 * Loads the wish list, shows its first entry as the post, and then fetches that post's replies
 * into the list. The post is kept in the wish field. Replying, praising and reloading the replies
 * all need it, so each of them does nothing until the first load succeeds. Pull-to-refresh and
 * ReplyBus events reload the data; sharing posts a fixed web link whose description is the post
 * title.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.ForumAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.forum.WishBean;
import com.evvaren.frulttreez.bean.forum.WishListResponse;
import com.evvaren.frulttreez.bus.ReplyBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.ReplyListAdapter;
import com.evvaren.frulttreez.ui.fragment.goods.ReplyFragment;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.PopupShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 果树论坛: the newest post with its replies. A reply goes through ReplyFragment (to the post, or
 * to a tapped reply) and reloads the list when it is sent.
 */
public class ForumDetailActivity extends BaseActivity implements PopupShare.MyClickListener {

    /**
     * Bound by ButterKnife before initView runs, so these fields are usable there.
     */
    @BindView(R.id.tv_forum_title)
    TextView tvForumTitle;
    @BindView(R.id.tv_forum_time)
    TextView tvForumTime;
    @BindView(R.id.lv_forum_evalute)
    RecyclerView lvForumEvalute;
    @BindView(R.id.smart_forum_detail)
    SmartRefreshLayout smartForumDetail;
    @BindView(R.id.tv_input_evalute)
    TextView tvInputEvalute;
    @BindView(R.id.iv_forum_evalute)
    ImageView ivForumEvalute;
    @BindView(R.id.iv_forum_praise)
    ImageView ivForumPraise;
    @BindView(R.id.ic_forum_share)
    ImageView icForumShare;
    @BindView(R.id.tv_forum_content)
    TextView tvForumContent;
    @BindView(R.id.ll_forum_img)
    LinearLayout llForumImg;

    ReplyListAdapter adapter;
    PopupShare popupShare;
    /** The post shown; null until the list has loaded. */
    private WishBean wish;

    @Override
    protected int getLayout() {
        return R.layout.activity_forum_detail;
    }

    @Override
    public void initView() {
        setCenterTitle("果树论坛");
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        smartForumDetail.setRefreshHeader(new ClassicsHeader(this));
        smartForumDetail.setOnRefreshListener(this);
        RefreshUtils.initList(this, lvForumEvalute, 1, R.color.bg_grey);
        // Nested scrolling is turned off, so the list does not pass its scroll on to an enclosing
        // scroll view.
        lvForumEvalute.setNestedScrollingEnabled(false);
        adapter = new ReplyListAdapter();
        lvForumEvalute.setAdapter(adapter);
        // A tap on a reply answers that reply.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Items are WishBean replies; the reply box targets this reply's id and uses its
            // nickname as the hint.
            WishBean reply = (WishBean) adapter1.getItem(position);
            reply(reply.getId(), "回复" + reply.getNickName());
        });
    }

    /**
     * Any ReplyBus event reloads the replies, but only after a post has loaded, because
     * getReplyList reads wish's id.
     */
    @Override
    public void initData() {
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    if (wish != null) {
                        getReplyList();
                    }
                });
        compositeDisposable.add(disposable);
        getWish();
    }

    /**
     * Takes only the first entry of the list. An empty or missing list keeps the previous post
     * and, on first load, leaves wish null. Images from the post's img value are added full-width
     * with an 8dp top margin. Old image views are removed first so a refresh does not duplicate
     * them. The replies are fetched only after wish is set.
     */
    private void getWish() {
        ForumAPI.getWishList(new BaseUICallBack<WishListResponse>(WishListResponse.class) {
            @Override
            public void success(WishListResponse response) {
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                wish = response.getData().get(0);
                tvForumTitle.setText(wish.getTitle());
                tvForumTime.setText(DateUtils.getYMDHM(wish.getCreateTime()));
                tvForumContent.setText(wish.getContent());
                llForumImg.removeAllViews();
                List<String> images = MyUtils.getListStringSplitValue(wish.getImg());
                for (String image : images) {
                    ImageView imageView = new ImageView(ForumDetailActivity.this);
                    imageView.setAdjustViewBounds(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = MyUtils.dip2px(ForumDetailActivity.this, 8);
                    llForumImg.addView(imageView, params);
                    GlideUtils.load(ForumDetailActivity.this, imageView, image);
                }
                getReplyList();
            }

            // Stops the refresh header whether the load succeeded, failed or returned no post.
            @Override
            public void onFinish() {
                super.onFinish();
                smartForumDetail.finishRefresh();
            }
        });
    }

    /**
     * Precondition: wish is non-null. A response with null data keeps the current replies;
     * otherwise the list is replaced, not appended.
     */
    private void getReplyList() {
        ForumAPI.getReplyList(wish.getId(), new BaseUICallBack<WishListResponse>(WishListResponse.class) {
            @Override
            public void success(WishListResponse response) {
                if (response.getData() == null) {
                    return;
                }
                adapter.setNewData(response.getData());
            }
        });
    }

    /**
     * Opens the reply box for the post (replyWishId 0) or for one of its replies.
     */
    private void reply(int replyWishId, String hint) {
        if (wish == null || !MyUtils.isLogin(this)) {
            return;
        }
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wishId", wish.getId());
        bundle.putInt("replyWishId", replyWishId);
        bundle.putString("aaa", hint);
        replyFragment.setArguments(bundle);
        replyFragment.show(getFragmentManager(), "reply");
    }

    /**
     * Guarded the same way as reply; nothing on screen changes except the toast on success.
     */
    private void praise() {
        if (wish == null || !MyUtils.isLogin(this)) {
            return;
        }
        ForumAPI.fabulous(wish.getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("点赞成功");
            }
        });
    }

    /**
     * The input text and the comment icon both open a reply to the post itself (replyWishId 0).
     */
    @OnClick({R.id.tv_input_evalute, R.id.iv_forum_evalute, R.id.iv_forum_praise, R.id.ic_forum_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input_evalute:
            case R.id.iv_forum_evalute:
                reply(0, "说点什么吧");
                break;
            case R.id.iv_forum_praise:
                praise();
                break;
            case R.id.ic_forum_share:
                popupShare.showPopupWindow();
                break;
        }
    }

    /**
     * Reloading the post also reloads its replies, because getWish chains to getReplyList.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getWish();
    }

    /**
     * Before the post has loaded, the app name stands in as the description; results go to
     * shareListener.
     */
    @Override
    public void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb("https://app.example/download");
        web.setTitle(getString(R.string.app_name));
        web.setThumb(new UMImage(this, R.mipmap.l));
        web.setDescription(wish == null ? getString(R.string.app_name) : wish.getTitle());
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
}
