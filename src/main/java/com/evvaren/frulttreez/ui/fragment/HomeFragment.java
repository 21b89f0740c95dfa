/*
 * Builds the home tab. On first load and on each pull-to-refresh it requests the special goods and
 * the recommended trees, fills the three shop images and the hot list, and ends the refresh from
 * each request's onFinish. The buttons open search, messages, the goods type screen or the forum,
 * or open FrultListActivity with a numeric list type and a title. The refresh header, the list and
 * its adapter are prepared in initView.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.goods.GoodsListBean;
import com.evvaren.frulttreez.bean.goods.GoodsListResponse;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.bean.tree.GoodsResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.home.ForumDetailActivity;
import com.evvaren.frulttreez.ui.activity.home.FrultListActivity;
import com.evvaren.frulttreez.ui.activity.home.GoodsActivity;
import com.evvaren.frulttreez.ui.activity.home.GoodsTypeActivity;
import com.evvaren.frulttreez.ui.activity.home.SearchActivity;
import com.evvaren.frulttreez.ui.activity.my.MessageActivty;
import com.evvaren.frulttreez.ui.adapter.HomeAdapter;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 首页: the special goods (three images), the recommended goods and the entries to the lists.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Bound for its click only; its case in onViewClicked does nothing.
     */
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_moods_recommend)
    TextView tvMoodsRecommend;
    @BindView(R.id.tv_new_kind)
    TextView tvNewKind;
    @BindView(R.id.tv_benko_recommend)
    TextView tvBenkoRecommend;
    @BindView(R.id.tv_tree_forum)
    TextView tvTreeForum;
    @BindView(R.id.tv_poultry_claim)
    TextView tvPoultryClaim;
    @BindView(R.id.iv_home_tree)
    ImageView ivHomeTree;
    @BindView(R.id.tv_activity_start)
    TextView tvActivityStart;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.lv_hot)
    RecyclerView lvHot;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.hll_tree)
    LinearLayout hllTree;
    @BindView(R.id.iv_shop_one)
    ShapeImageView ivShopOne;
    @BindView(R.id.iv_shop_two)
    ShapeImageView ivShopTwo;
    @BindView(R.id.iv_shop_three)
    ShapeImageView ivShopThree;
    @BindView(R.id.tv_tree_des)
    TextView tv_tree_des;
    @BindView(R.id.rl_active)
    RelativeLayout rl_active;

    /**
     * Created once in initView. Only getRecommendTree gives it data.
     */
    HomeAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        smartLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The fragment itself is the refresh listener; onRefresh below reissues both requests.
        smartLayout.setOnRefreshListener(this);
        RefreshUtils.initList(getActivity(), lvHot);
        // Nested scrolling is turned off on the hot list, so the list does not take part in nested
        // scrolling with its parent.
        lvHot.setNestedScrollingEnabled(false);
        adapter = new HomeAdapter();
        lvHot.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The same pair of requests runs again from onRefresh.
        getSpecialGoodsList();
        getRecommendTree();
    }

    /**
     * The first three special goods go into the three images; a tap opens the goods (type 1).
     */
    private void getSpecialGoodsList() {
        TreeAPI.getSpecialGoodsList(new BaseUICallBack<GoodsListResponse>(GoodsListResponse.class) {
            @Override
            public void success(GoodsListResponse response) {
                // A null data list leaves the three images and their click handlers as they were.
                if (response.getData() == null) {
                    return;
                }
                List<GoodsListBean> list = response.getData();
                ShapeImageView[] images = {ivShopOne, ivShopTwo, ivShopThree};
                // Bounded by both lengths. With 2 goods, only the first two images are filled and
                // the third keeps its earlier content; with 5 goods, the last two are ignored.
                for (int i = 0; i < images.length && i < list.size(); i++) {
                    GoodsListBean bean = list.get(i);
                    GlideUtils.load(getActivity(), images[i], bean.getGoodsImg());
                    // bean is a new local on each pass, so each image's listener captures its own
                    // goods.
                    images[i].setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putParcelable("goods", bean);
                        // The goods go in a Bundle under "goods", with type 1 under "type".
                        openActivity(GoodsActivity.class, bundle);
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both requests call finishRefresh, so the header is released by whichever request
                // finishes first.
                smartLayout.finishRefresh();
            }
        });
    }

    private void getRecommendTree() {
        TreeAPI.getRecommendTree(new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // Rows are replaced only for non-null data; a null keeps the rows already shown.
                adapter.setNewData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base handler runs first, then the same two requests as initData.
        super.onRefresh(refreshLayout);
        getSpecialGoodsList();
        getRecommendTree();
    }

    @OnClick({R.id.tv_select_city, R.id.tv_search_name, R.id.tv_message, R.id.tv_moods_recommend, R.id.tv_new_kind,
            R.id.tv_benko_recommend, R.id.tv_tree_forum, R.id.tv_poultry_claim, R.id.tv_select_more})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here, or its click is silently ignored.
        switch (view.getId()) {
            case R.id.tv_select_city:
                break;
            case R.id.tv_search_name:
                openActivity(SearchActivity.class);
                break;
            case R.id.tv_message:
                openActivity(MessageActivty.class);
                break;
            case R.id.tv_moods_recommend:
                // List type 4, titled with the button's own visible text.
                openList(4, tvMoodsRecommend.getText().toString());
                break;
            case R.id.tv_new_kind:
                openActivity(GoodsTypeActivity.class);
                break;
            case R.id.tv_benko_recommend:
                // List type 6, titled with the button's text.
                openList(6, tvBenkoRecommend.getText().toString());
                break;
            case R.id.tv_tree_forum:
                openActivity(ForumDetailActivity.class);
                break;
            case R.id.tv_poultry_claim:
                // List type 10. The title comes from the poultry_claim string rather than from a
                // bound view.
                openList(10, getString(R.string.poultry_claim));
                break;
            case R.id.tv_select_more:
                // List type 0, titled with the button's text.
                openList(0, tvSelectMore.getText().toString());
                break;
        }
    }

    /**
     * Packs the list type and title into HomeFrultParams, which openActivity passes to
     * FrultListActivity. For example, a tap on tv_benko_recommend sends type 6 with that button's
     * current text.
     */
    private void openList(int type, String name) {
        HomeFrultParams params = new HomeFrultParams();
        params.setType(type);
        params.setName(name);
        openActivity(FrultListActivity.class, params);
    }
}
