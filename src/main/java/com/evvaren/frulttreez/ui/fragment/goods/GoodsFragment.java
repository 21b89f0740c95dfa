/*
 * Shows one goods item from the GoodsInfoBean under "aaa": an image banner, the title, the current
 * price, the struck-through list price, and a summary block with the average score and the first
 * evaluation. The same bean is passed on to the size picker (SpecificationFragment) and the
 * parameter sheet. Both open from taps, and the picker also opens from a GoodsSizeBus event on
 * RxBus that carries a type. Tapping to see all evaluations posts an EvaluteBus for another
 * subscriber to act on. initView reads the bean and fills the views, while initData only
 * subscribes.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.tree.EvaluteBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bus.EvaluteBus;
import com.evvaren.frulttreez.bus.GoodsSizeBus;
import com.evvaren.frulttreez.ui.activity.my.ScoreActivity;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyImageLoader;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.ShapeImageView;
import com.evvaren.frulttreez.widget.ShowAllGridView;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The goods tab of GoodsActivity: images, title, prices, the size and parameter pickers and the
 * newest evaluation. Needs the GoodsInfoBean under "aaa" in its arguments.
 */
public class GoodsFragment extends BaseFragment {

    @BindView(R.id.goods_banner)
    Banner goodsBanner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_goods_lable)
    LinearLayout llGoodsLable;
    @BindView(R.id.tv_get_coupon)
    TextView tvGetCoupon;
    @BindView(R.id.tv_get_score)
    TextView tvGetScore;
    @BindView(R.id.tv_goods_specification)
    TextView tvGoodsSpecification;
    @BindView(R.id.tv_goods_parameter)
    TextView tvGoodsParameter;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.rt_all_evalute)
    RatingBar rtAllEvalute;
    @BindView(R.id.tv_rating_score)
    TextView tvRatingScore;
    @BindView(R.id.iv_evalute_head)
    ShapeImageView ivEvaluteHead;
    @BindView(R.id.tv_evalute_username)
    TextView tvEvaluteUsername;
    @BindView(R.id.rt_star)
    RatingBar rtStar;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluteTime;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.gv_evalute_image)
    ShowAllGridView gvEvaluteImage;
    @BindView(R.id.tv_select_all_evalute)
    TextView tvSelectAllEvalute;
    @BindView(R.id.ll_evalute)
    LinearLayout llEvalute;

    /**
     * Read once in initView and reused by every later handler, so those handlers depend on
     * initView having run.
     */
    GoodsInfoBean bean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView(View view) {
        bean = getArguments().getParcelable("aaa");
        // goodsImg holds a comma-joined list of image paths, and an empty value gives an empty
        // banner list.
        List<String> images = MyUtils.getListStringSplitValue(bean.getShopGoods().getGoodsImg());
        goodsBanner.setImages(images);
        goodsBanner.setImageLoader(new MyImageLoader());
        // The images and the loader are set before start(), which begins showing the pages.
        goodsBanner.start();
        tvGoodsTitle.setText(bean.getShopGoods().getGoodsName());
        // The first size is the one the size picker starts on; the goods price is the list price.
        double price = bean.getGoodsSize() != null && bean.getGoodsSize().size() > 0
                ? bean.getGoodsSize().get(0).getPrice() : bean.getShopGoods().getGoodsPrice();
        tvNowPrice.setText(MyUtils.getMoney(getActivity(), price));
        tvOldPrice.setText(MyUtils.getMoney(getActivity(), bean.getShopGoods().getGoodsPrice()));
        // Replaces the paint's flags with strike-through plus anti-aliasing, so the list price
        // shows crossed out.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        evalute();
    }

    /**
     * The average score and the newest evaluation; without evaluations the block is hidden.
     */
    private void evalute() {
        List<EvaluteBean> list = bean.getEvaluateList();
        // A null or empty list hides the block and returns before the division by list.size(),
        // which would give NaN for zero entries.
        if (list == null || list.size() == 0) {
            llEvalute.setVisibility(View.GONE);
            return;
        }
        float total = 0;
        for (EvaluteBean evalute : list) {
            total += evalute.getGoodsStartNum();
        }
        // Averages the star counts. For example, scores of 5, 4 and 4 give 13 / 3 = 4.33, which is
        // shown below as "4.3".
        float average = total / list.size();
        rtAllEvalute.setRating(average);
        tvRatingScore.setText(String.format("%.1f", average));
        // The detail rows show the first entry of the list.
        EvaluteBean first = list.get(0);
        GlideUtils.loadCricle(getActivity(), ivEvaluteHead, first.getHeadImg());
        tvEvaluteUsername.setText(first.getNickName());
        // Shows this entry's own star count, next to the average shown above.
        rtStar.setRating(first.getGoodsStartNum());
        tvEvaluteTime.setText(DateUtils.getYMDHM(first.getCreateTime()));
        tvEvaluteContent.setText(first.getContent());
    }

    @Override
    protected void initData() {
        // GoodsActivity asks for a size before buying (1) or adding to the cart (2); the picker
        // posts the chosen size back with that type.
        Disposable disposable = RxBus.getDefault().toFlowable(GoodsSizeBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> showSpecification(bus.getType()));
        // Keeps the subscription in compositeDisposable alongside any others the fragment holds.
        compositeDisposable.add(disposable);
    }

    /**
     * Opens the picker as a dialog with the shared bean and a type. The type is 0 when the size
     * row is tapped, or the type carried by a GoodsSizeBus.
     */
    private void showSpecification(int type) {
        SpecificationFragment fragment = new SpecificationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aaa", bean);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "specification");
    }

    @OnClick({R.id.tv_get_coupon, R.id.tv_goods_specification, R.id.tv_goods_parameter, R.id.tv_postage,
            R.id.tv_deliver_goods, R.id.tv_select_all_evalute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_coupon:
                // isLogin opens LoginActivity itself when nobody is logged in, so only logged-in
                // users reach ScoreActivity.
                if (MyUtils.isLogin(getActivity())) {
                    openActivity(ScoreActivity.class);
                }
                break;
            case R.id.tv_goods_specification:
                showSpecification(0);
                break;
            case R.id.tv_goods_parameter:
                // The parameter sheet gets the same bean under "aaa" and is shown as a dialog
                // tagged "parameter".
                ParameterFragment parameterFragment = new ParameterFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("aaa", bean);
                parameterFragment.setArguments(bundle);
                parameterFragment.show(getFragmentManager(), "parameter");
                break;
            case R.id.tv_postage:
                break;
            case R.id.tv_deliver_goods:
                break;
            case R.id.tv_select_all_evalute:
                // Handled by whatever subscribes to EvaluteBus on RxBus; this fragment only posts
                // it.
                RxBus.getDefault().post(new EvaluteBus());
                break;
        }
    }
}
