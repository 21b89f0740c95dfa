/*
 * Shows one product as three swipeable pages (goods, evaluation, details) and lets the user
 * collect, share, add to cart or buy it. initView reads the launch intent's "type" and "aaa"
 * extras and picks one of three loaders: a special-goods request for type 1, a fruit request for
 * type 5, or a lookup by id for any other type. Each loader fills the shared TreeBean and builds
 * the same three fragments from one Bundle. Buying or adding to cart needs a chosen GoodsSizeBean;
 * when none is held, a GoodsSizeBus is posted and the action resumes when a GoodsSizeBean comes
 * back on RxBus.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.CartAPI;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitItemBean;
import com.evvaren.frulttreez.bean.frulttree.FruitResponse;
import com.evvaren.frulttreez.bean.goods.GoodsListBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.bus.CartRefreshBus;
import com.evvaren.frulttreez.bus.EvaluteBus;
import com.evvaren.frulttreez.bus.GoodsSizeBus;
import com.evvaren.frulttreez.bus.IntentCartBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttreez.ui.adapter.GoodsVpAdapter;
import com.evvaren.frulttreez.ui.fragment.goods.DetailFragment;
import com.evvaren.frulttreez.ui.fragment.goods.EvaluteFragment;
import com.evvaren.frulttreez.ui.fragment.goods.GoodsFragment;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.PopupShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsActivity extends BaseActivity implements PopupShare.MyClickListener {

    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tab_goods)
    TabLayout tabGoods;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_online_service)
    TextView tvOnlineService;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;

    /**
     * Launch mode from the "type" extra: 1 and 5 get their own loaders and a disabled add-to-cart
     * button, and any other value loads by id.
     */
    private int type;
    private GoodsListBean goodsListBean;
    private PopupShare popupShare;
    /**
     * Id from the "aaa" extra; it is used for the lookup, collect, footprint and cart calls, and
     * is passed on as "shopId" when buying.
     */
    private int id;

    /**
     * Filled with goods and sizes by whichever loader runs, then handed to the order screen by
     * nowBuy.
     */
    private TreeBean bean = new TreeBean();
    /**
     * Mirrors the collect icon; the id lookup seeds it and collect flips it after each successful
     * call.
     */
    private boolean isCollect = false;
    /**
     * Tab labels, in the same order as the fragments added to fgList.
     */
    String[] title = new String[]{"商品", "评价", "详情"};
    List<Fragment> fgList;
    GoodsFragment goodsFragment;
    EvaluteFragment evaluteFragment;
    DetailFragment detailFragment;
    /**
     * Size chosen on the goods page, stored by the RxBus subscriber; while it is null, buy and
     * add-to-cart ask for a choice instead of acting.
     */
    GoodsSizeBean goodsSizeBean;
    /**
     * Only set for type 5; its sale-fruit ids drive getFruitInfo, and it is forwarded as "tree"
     * when buying.
     */
    TreeBean treeBean;

    @Override
    public void initView() {
        setTitleBarColor(R.color.white);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("aaa", 0);
        hideTitleBar();
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        if (type == 1) {
            // If the "goods" extra is missing, nothing is loaded and the buttons keep their layout
            // defaults.
            goodsListBean = getIntent().getParcelableExtra("goods");
            if (goodsListBean != null) {
                getSpecialGoodsInfo();
                tvCollect.setVisibility(View.GONE);
                tvAddCart.setText("");
                tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
                tvAddCart.setEnabled(false);
                // An IsUp of 0 labels the buy button "not started" ("未开始"). The label only
                // changes; the button stays clickable.
                tvNowBuy.setText(goodsListBean.getIsUp() == 0 ? "未开始" : "立即购买");
            }
        } else if (type == 5) {
            // Unlike type 1, there is no null check here: getFruitInfo reads treeBean directly.
            treeBean = getIntent().getParcelableExtra("goods");
            getFruitInfo();
            tvCollect.setVisibility(View.GONE);
            tvAddCart.setText("");
            tvAddCart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_grey));
            tvAddCart.setEnabled(false);
        } else {
            // Only this path re-enables add-to-cart and records a footprint through addFoot.
            findGoodsInfoById();
            tvAddCart.setEnabled(true);
            addFoot();
        }
        // Subscribes for every type, so size choices from the goods page work in all three modes.
        rxBus();
    }

    /**
     * Both subscriptions go into compositeDisposable, so clearing that set stops them. Each event
     * is observed on the main thread because it touches views and starts screens.
     */
    private void rxBus() {
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(goodsSizeBean -> {
            this.goodsSizeBean = goodsSizeBean;
            // The type on the event tells which action asked for the size. For example, a bean
            // with type 2 is stored and addCart runs again; this time it passes the null check and
            // sends the cart request.
            if (goodsSizeBean.getType() == 1) {
                nowBuy();
            } else if (goodsSizeBean.getType() == 2) {
                addCart();
            }
        });
        compositeDisposable.add(disposable);
        Disposable disposable1 = RxBus.getDefault().toFlowable(EvaluteBus.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
                    // Jumps to the evaluation tab, index 1 in title and fgList.
                    tabGoods.getTabAt(1).select();
                });
        compositeDisposable.add(disposable1);
    }

    @OnClick({R.id.ic_back, R.id.tv_collect, R.id.tv_share, R.id.tv_online_service, R.id.tv_cart, R.id.tv_add_cart, R.id.tv_now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_collect:
                collect();
                break;
            case R.id.tv_share:
                popupShare.showPopupWindow();
                break;
            case R.id.tv_cart:
                // Posts an IntentCartBus with 3 and closes this screen.
                RxBus.getDefault().post(new IntentCartBus(3));
                finish();
                break;
            case R.id.tv_add_cart:
                addCart();
                break;
            case R.id.tv_now_buy:
                nowBuy();
                break;
        }
    }

    /**
     * A login check comes first, then size selection, then stock. Because goodsSizeBean stays set
     * after the first choice, later taps skip the chooser.
     */
    private void nowBuy() {
        if (!MyUtils.isLogin(this)) return;
        if (goodsSizeBean == null) {
            RxBus.getDefault().post(new GoodsSizeBus(1));
            return;
        }
        // Only a stock of exactly 0 is refused with "out of stock" ("库存不足").
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }

        ArrayList<TreeBean> list = new ArrayList<>();
        List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
        goodsSizeBeans.add(goodsSizeBean);
        // Replaces bean's full size list with the single chosen size, so the order screen sees
        // only what was picked, with its count as GoodsNum.
        bean.setGoodsSize(goodsSizeBeans);
        bean.setGoodsNum(goodsSizeBean.getCount());
        list.add(bean);
        Bundle bundle = new Bundle();
        // The order screen gets the type and, depending on it, either the special "goods" bean or
        // the "tree" bean. Other types send neither.
        bundle.putInt("type", type);
        if (type == 1) {
            bundle.putParcelable("goods", goodsListBean);
        } else if (type == 5) {
            bundle.putParcelable("tree", treeBean);
        }
        bundle.putInt("shopId", id);
        // The one-item TreeBean list goes under the same "aaa" key used elsewhere for data
        // passing.
        bundle.putParcelableArrayList("aaa", list);
        openActivity(SureOrderActivity.class, bundle);
    }


    private void findGoodsInfoById() {
        // The progress indicator is hidden in onFinish, not in success, so it is also dismissed on
        // the early returns below.
        showProgress();
        TreeAPI.findGoodsInfoById(id, new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                // A null payload returns quietly and leaves the pager empty, unlike a payload that
                // lacks goods or sizes, which closes the screen.
                if (response.getData() == null) return;
                GoodsInfoBean data = response.getData();
                // Without its goods or sizes the screen closes and builds nothing from the response.
                if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                    finish();
                    return;
                }
                bean.setGoods(data.getShopGoods());
                bean.setGoodsSize(data.getGoodsSize());
                Bundle bundle = new Bundle();
                // All three fragments share this one Bundle, so each of them reads the same
                // GoodsInfoBean.
                bundle.putParcelable("aaa", response.getData());
                fgList = new ArrayList<>();
                goodsFragment = new GoodsFragment();
                goodsFragment.setArguments(bundle);
                fgList.add(goodsFragment);
                evaluteFragment = new EvaluteFragment();
                evaluteFragment.setArguments(bundle);
                fgList.add(evaluteFragment);
                detailFragment = new DetailFragment();
                detailFragment.setArguments(bundle);
                fgList.add(detailFragment);
                GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                tabGoods.setTabMode(TabLayout.MODE_FIXED);
                vpGoods.setAdapter(adapter);
                tabGoods.setupWithViewPager(vpGoods);
                // A limit of 3 covers every page of the three-page pager, so switching tabs never
                // destroys a fragment.
                vpGoods.setOffscreenPageLimit(3);
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this, response.getData().getIsCollect() == 0 ? R.mipmap.ic_collect_nor : R.mipmap.ic_collect_pre);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
                // Any non-zero IsCollect counts as collected, matching the icon chosen above.
                isCollect = response.getData().getIsCollect() != 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Requires login. The state is toggled locally on success rather than read back from the
     * response.
     */
    private void collect() {
        if (!MyUtils.isLogin(this)) return;
        TreeAPI.collect(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                isCollect = !isCollect;
                Drawable drawable = ContextCompat.getDrawable(GoodsActivity.this, isCollect ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvCollect.setCompoundDrawables(null, drawable, null, null);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods;
    }

    @Override
    public void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb("https://app.example/download");
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.l));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Same gating as nowBuy; a missing size posts GoodsSizeBus(2), so the reply comes back with
     * type 2 and reruns this method.
     */
    public void addCart() {
        if (!MyUtils.isLogin(this)) return;
        if (goodsSizeBean == null) {
            RxBus.getDefault().post(new GoodsSizeBus(2));
            return;
        }
        if (goodsSizeBean.getStock() == 0) {
            mToast("库存不足");
            return;
        }
        showProgress();
        // Sends the id, the chosen size's id and its count.
        CartAPI.addCart(id, goodsSizeBean.getId(), goodsSizeBean.getCount(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // A CartRefreshBus post follows each successful add.
                RxBus.getDefault().post(new CartRefreshBus());
                mToast("添加成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Records a footprint for the id; the response is ignored.
     */
    private void addFoot() {
        UserAPI.addFoot(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
            }
        });
    }

    /**
     * Special goods are looked up by three ids from the passed GoodsListBean: goods id, size id
     * and record id.
     */
    private void getSpecialGoodsInfo() {
        TreeAPI.getSpecialGoodsInfo(goodsListBean.getGoodsId(), goodsListBean.getSizeId(), goodsListBean.getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                if (response.getData() == null) return;
                GoodsInfoBean data = response.getData();
                // As in findGoodsInfoById, the screen closes without its goods or sizes.
                if (data.getShopGoods() == null || data.getGoodsSize() == null || data.getGoodsSize().size() == 0) {
                    finish();
                    return;
                }
                bean.setGoods(data.getShopGoods());
                bean.setGoodsSize(data.getGoodsSize());
                Bundle bundle = new Bundle();
                bundle.putParcelable("aaa", response.getData());
                // Only this loader passes isSpecial=true to the fragments. Collect is hidden here,
                // so isCollect and the icon are not set.
                bundle.putBoolean("isSpecial", true);
                fgList = new ArrayList<>();
                goodsFragment = new GoodsFragment();
                goodsFragment.setArguments(bundle);
                fgList.add(goodsFragment);
                evaluteFragment = new EvaluteFragment();
                evaluteFragment.setArguments(bundle);
                fgList.add(evaluteFragment);
                detailFragment = new DetailFragment();
                detailFragment.setArguments(bundle);
                fgList.add(detailFragment);
                GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                tabGoods.setTabMode(TabLayout.MODE_FIXED);
                vpGoods.setAdapter(adapter);
                tabGoods.setupWithViewPager(vpGoods);
                vpGoods.setOffscreenPageLimit(3);
            }
        });
    }

    /**
     * The fruit response holds one goods record and a single size rather than a list.
     */
    private void getFruitInfo() {
        TreeAPI.getFruitInfo(treeBean.getSaleFruit().getGoodsId(),
                treeBean.getSaleFruit().getSizeId(), treeBean.getSaleFruit().getId(), new BaseUICallBack<FruitResponse>(FruitResponse.class) {
                    @Override
                    public void success(FruitResponse response) {
                        if (response.getData() == null) return;
                        FruitItemBean data = response.getData();
                        // Closes the screen when either part is missing; a null payload only
                        // returns.
                        if (data.getGoods() == null || data.getGoodsSize() == null) {
                            finish();
                            return;
                        }
                        bean.setGoods(data.getGoods());
                        // The single size is wrapped in a one-item list so bean and the fragments
                        // get the same shape as from the other loaders.
                        List<GoodsSizeBean> goodsSizeBeans = new ArrayList<>();
                        goodsSizeBeans.add(data.getGoodsSize());
                        bean.setGoodsSize(goodsSizeBeans);
                        // Builds a GoodsInfoBean by hand so the fragments can read the same "aaa"
                        // argument type as in the other two modes.
                        GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                        goodsInfoBean.setShopGoods(bean.getGoods());
                        goodsInfoBean.setGoodsSize(goodsSizeBeans);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("aaa", goodsInfoBean);
                        fgList = new ArrayList<>();
                        goodsFragment = new GoodsFragment();
                        goodsFragment.setArguments(bundle);
                        fgList.add(goodsFragment);
                        evaluteFragment = new EvaluteFragment();
                        evaluteFragment.setArguments(bundle);
                        fgList.add(evaluteFragment);
                        detailFragment = new DetailFragment();
                        detailFragment.setArguments(bundle);
                        fgList.add(detailFragment);
                        GoodsVpAdapter adapter = new GoodsVpAdapter(getSupportFragmentManager(), fgList, Arrays.asList(title));
                        tabGoods.setTabMode(TabLayout.MODE_FIXED);
                        vpGoods.setAdapter(adapter);
                        tabGoods.setupWithViewPager(vpGoods);
                        vpGoods.setOffscreenPageLimit(3);
                    }
                });
    }
}
