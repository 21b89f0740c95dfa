/*
 * Shows one fruit tree listing and lets the user pick a size and a quantity before claiming it.
 * initView reads the GoodsBean passed under the "aaa" extra, fills the banner, title, price and
 * variety from it, then requests the full GoodsInfoBean through TreeAPI. The response fills the
 * area and the detail page and selects the first size. GoodsSizeBean events on RxBus later replace
 * the shown size fields and the price. data and sizeBean are shared by the request callback, the
 * RxBus subscriber and the click handler, and claiming waits until both are set.
 */
package com.evvaren.frulttreez.ui.activity.attentation;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.GoodsBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.bean.tree.TreeMonthBean;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.home.BigImagePagerActivity;
import com.evvaren.frulttreez.ui.fragment.AgeLimitFragment;
import com.evvaren.frulttreez.utils.MyImageLoader;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.ToastUtil;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TreeDetailActivity extends BaseActivity {


    @BindView(R.id.tree_banner)
    Banner treeBanner;
    @BindView(R.id.tv_tree_title)
    TextView tvTreeTitle;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.tv_tree_kind)
    TextView tvTreeKind;
    @BindView(R.id.tv_tree_area)
    TextView tvTreeArea;
    @BindView(R.id.tv_tree_time)
    TextView tvTreeTime;
    @BindView(R.id.tv_tree_weight)
    TextView tvTreeWeight;
    @BindView(R.id.tv_tree_detail)
    WebView tvTreeDetail;
    @BindView(R.id.tv_now_claim)
    TextView tvNowClaim;
    @BindView(R.id.tv_tree_year)
    TextView tvTreeYear;
    @BindView(R.id.iv_tree_reduce)
    ImageView ivTreeReduce;
    @BindView(R.id.iv_tree_add)
    ImageView ivTreeAdd;
    @BindView(R.id.tv_tree_count)
    TextView tvTreeCount;
    /**
     * Full detail from findGoodsInfoById; it stays null until a response with non-null data
     * arrives, and while it is null the claim click does nothing.
     */
    private GoodsInfoBean data;
    /**
     * Listing passed in by the caller; banner, getTreeDetail and content all dereference it, so it
     * must be read before any of them runs.
     */
    GoodsBean goodsBean;

    /**
     * All sizes from the detail response, handed to AgeLimitFragment; when it is null or empty the
     * size picker does not open.
     */
    List<GoodsSizeBean> goodsSizeBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_detail;
    }

    @Override
    public void initView() {
        setCenterTitle("果树详情");



        // Has to come before the three calls below, since each reads goodsBean; without the extra
        // it stays null and they fail.
        goodsBean = getIntent().getParcelableExtra("aaa");
        banner();
        getTreeDetail();
        content();
    }

    @Override
    public void initData() {
        // Each GoodsSizeBean posted on RxBus becomes the selected size, observed on the main
        // thread so the handler can touch views. Unlike the response handler it also replaces the
        // price, so a size priced differently from the listing changes tvTreePrice.
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(sizeBean -> {
            this.sizeBean = sizeBean;
            // The count starts again at 1, within the new size's stock.
            tvTreeCount.setText("1");
            tvTreeYear.setText(this.sizeBean.getGoodsSize().getSizeName());
            StringBuffer stringBuffer = new StringBuffer();
            // Each month name gets its own trailing space, so two months give the first name, a
            // space, the second name and a final space.
            for (TreeMonthBean bean : this.sizeBean.getTreeMouth()) {
                stringBuffer.append(bean.getMouthName() + " ");
            }
            tvTreeTime.setText(stringBuffer.toString());
            tvTreeWeight.setText(this.sizeBean.getGoodsSize().getTreeTotalNum() + "");
            tvTreePrice.setText(MyUtils.getMoney(this,this.sizeBean.getGoodsSize().getPrice()));
        });
        // Kept in compositeDisposable together with the activity's other subscriptions.
        compositeDisposable.add(disposable);
    }

    private void banner() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps a 375:324 width-to-height ratio; multiplying before dividing keeps precision, e.g.
        // a 1080 px wide screen gives 1080 * 324 / 375 = 933 after integer division.
        layoutParams.height = MyUtils.getScreenWith(this) * 324 / 375;
        treeBanner.setLayoutParams(layoutParams);

        treeBanner.setBannerStyle(2);

        treeBanner.setIndicatorGravity(7);

        // The same URL list feeds both the banner and the full-screen viewer opened on tap.
        List<String> imageUrls = MyUtils.getListStringSplitValue(goodsBean.getGoodsImg());

        treeBanner.update(imageUrls);

        treeBanner.setDelayTime(2000);


        treeBanner.setImages(imageUrls);

        treeBanner.setImageLoader(new MyImageLoader());

        treeBanner.start();
        // A tap opens BigImagePagerActivity on a copy of all banner URLs, with the tapped index
        // sent as a string, e.g. "2" for the third image.
        treeBanner.setOnBannerListener(position -> {
            Bundle bundle = new Bundle();
            ArrayList<String> photo = new ArrayList<>();
            photo.addAll(imageUrls);
            bundle.putStringArrayList("imgurls", photo);
            bundle.putString("position", String.valueOf(position));
            MyUtils.openActivity(getActivity(), BigImagePagerActivity.class, bundle);

        });
    }

    private void content() {
        tvTreeTitle.setText(goodsBean.getGoodsName());

        // This listing price stays until a size arrives over RxBus; the detail response does not
        // change it.
        tvTreePrice.setText(MyUtils.getMoney(getActivity(), goodsBean.getGoodsPrice()));
        tvTreeKind.setText(goodsBean.getTreeVarieties());

    }

    /**
     * Selected size: the first size from the response or the latest one from RxBus. Its stock caps
     * the count, and the object itself carries the count into the order.
     */
    GoodsSizeBean sizeBean;

    @OnClick({R.id.tv_tree_area, R.id.tv_tree_count, R.id.tv_now_claim, R.id.tv_tree_year,  R.id.iv_tree_reduce, R.id.iv_tree_add,})
    public void onViewClicked(View view) {
        // Parsed before the switch so the reduce, add and claim branches share one value.
        int numCount = Integer.valueOf(tvTreeCount.getText().toString());
        switch (view.getId()) {
            // The area and count views are wired for clicks but do nothing.
            case R.id.tv_tree_area:
                break;
            case R.id.tv_tree_count:
                break;
            case R.id.tv_now_claim:
                // The login check runs before the data checks; if it fails the click just returns.
                if (!MyUtils.isLogin(this)) {
                    return;
                }
                if (data == null || sizeBean == null) {
                    return;
                }
                // The chosen count is written into the shared size object, so the order screen
                // reads it from the "size" parcel.
                sizeBean.getGoodsSize().setCount(numCount);
                Bundle bundle = new Bundle();
                bundle.putParcelable("aaa", data);
                bundle.putParcelable("size", sizeBean.getGoodsSize());
                openActivity(SubmitTreeOrderActivity.class, bundle);
                break;
            case R.id.tv_tree_year:
                // The picker needs the list from the detail response, so it cannot open before
                // that arrives or when there are no sizes.
                if (goodsSizeBeanList == null || goodsSizeBeanList.size() == 0) {
                    return;
                }
                AgeLimitFragment ageLimitFragment = new AgeLimitFragment();
                Bundle agebundle = new Bundle();
                agebundle.putParcelableArrayList("aaa", (ArrayList<? extends Parcelable>) goodsSizeBeanList);
                ageLimitFragment.setArguments(agebundle);

                ageLimitFragment.show(getSupportFragmentManager(), "age");
                break;

            case R.id.iv_tree_reduce:
                // The count never drops below 1: 3 becomes 2, while 1 stays 1.
                if (numCount > 1) {
                    numCount--;
                }

                tvTreeCount.setText(numCount + "");

                break;
            case R.id.iv_tree_add:
                // no size loaded yet, so the stock is unknown
                if (sizeBean == null) {
                    return;
                }
                // Stock caps the count: with stock 5, a count of 4 becomes 5, and a count of 5
                // stays 5 and shows a toast.
                if (numCount >= sizeBean.getGoodsSize().getStock()) {
                    ToastUtil.showShortToast("库存不足");
                    return;
                }

                tvTreeCount.setText(++numCount + "");
                break;
        }
    }


    private void getTreeDetail() {
        // Progress is shown before the request and hidden again in onFinish.
        showProgress();
        TreeAPI.findGoodsInfoById(goodsBean.getId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }

            @Override
            public void success(GoodsInfoResponse response) {

                // A response without data leaves the screen as content() filled it and data null,
                // so claiming stays blocked.
                if (response.getData() == null) {
                    return;
                }
                data = response.getData();

                // The variety from the detail response overrides the one taken from the listing.
                tvTreeKind.setText(data.getShopGoods().getTreeVarieties());
                // WebView settings, with the app's cache directory, are applied before anything is
                // loaded into it.
                MyUtils.setWebviewSetting(tvTreeDetail.getSettings(), getActivity().getApplicationContext().getCacheDir().getAbsolutePath());

                if (!TextUtils.isEmpty(data.getShopGoods().getGoodsInfoImg())) {
                    // An absolute http or https value is loaded as a page. Any other value is
                    // treated as inline HTML and loaded as UTF-8 text as it is, "#" and "%" included.
                    if (data.getShopGoods().getGoodsInfoImg().startsWith("http://") || data.getShopGoods().getGoodsInfoImg().startsWith("https://")) {
                        tvTreeDetail.loadUrl(data.getShopGoods().getGoodsInfoImg());
                    } else {
                        tvTreeDetail.loadDataWithBaseURL(null, data.getShopGoods().getGoodsInfoImg(), "text/html", "UTF-8", null);
                    }
                }
                // Stored even when null; the year click treats null as having no sizes.
                goodsSizeBeanList = data.getGoodsSize();
                tvTreeArea.setText(data.getTreeArea().getAreaName());

                // The first size becomes the default selection, but unlike the RxBus handler this
                // leaves the count and the price as they are.
                if (data.getGoodsSize() != null && data.getGoodsSize().size() > 0) {
                    sizeBean = data.getGoodsSize().get(0);

                    tvTreeYear.setText(sizeBean.getGoodsSize().getSizeName());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (TreeMonthBean bean : sizeBean.getTreeMouth()) {
                        stringBuffer.append(bean.getMouthName() + " ");
                    }
                    tvTreeTime.setText(stringBuffer.toString());

                    tvTreeWeight.setText(sizeBean.getGoodsSize().getTreeTotalNum() + "");
                }

            }
        });
    }
}
