/*
 * Builds the order confirmation screen for buying fruit trees: the goods and size passed by the
 * previous screen fill the product row, prices and the two totals, and the logged-in user's
 * nickname and phone prefill the claimant fields. Remark events from RxBus update orderDes, which
 * goes with the order. The submit button checks that name and phone are filled, calls
 * OrderAPI.createTree with a one-item JSON list from getOrder, and on success opens
 * PayStyleActivity with the new order id and total. Invoice and payment-method taps do nothing.
 */
package com.evvaren.frulttreez.ui.activity.attentation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.OrderAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.bus.RemarkBean;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.fragment.goods.RemarkFragment;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitTreeOrderActivity extends BaseActivity {

    @BindView(R.id.tv_tree_buy_logo)
    ShapeImageView tvTreeBuyLogo;
    @BindView(R.id.tv_tree_buy_name)
    TextView tvTreeBuyName;
    @BindView(R.id.tv_tree_buy_area)
    TextView tvTreeBuyArea;
    @BindView(R.id.tv_tree_buy_price)
    TextView tvTreeBuyPrice;
    @BindView(R.id.tv_tree_buy_count)
    TextView tvTreeBuyCount;
    @BindView(R.id.tv_tree_allmoney)
    TextView tvTreeAllmoney;
    @BindView(R.id.tv_tree_order_name)
    EditText tvTreeOrderName;
    @BindView(R.id.tv_tree_order_phone)
    EditText tvTreeOrderPhone;
    @BindView(R.id.tv_invoice)
    MyItemTextView tvInvoice;
    @BindView(R.id.tv_remark)
    MyItemTextView tvRemark;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_tree_order_allmoney)
    TextView tvTreeOrderAllmoney;
    @BindView(R.id.tv_tree_submit_order)
    TextView tvTreeSubmitOrder;
    /**
     * Both beans must come from the intent; orderInfo and the totals dereference them without
     * checks.
     */
    private GoodsInfoBean bean;
    private GoodsSizeBean sizeBean;
    /**
     * Starts empty so an order without a remark sends an empty string, not null.
     */
    private String orderDes = "";

    @Override
    public void initView() {
        sizeBean = getIntent().getParcelableExtra("size");
        bean = getIntent().getParcelableExtra("aaa");
        setCenterTitle("填写信息");
        MyUtils.pull(getRootView(), this);
        orderInfo();
    }

    private void orderInfo() {
        GlideUtils.load(this, tvTreeBuyLogo, bean.getShopGoods().getGoodsLog());
        tvTreeBuyName.setText(bean.getShopGoods().getGoodsName());
        tvTreeBuyArea.setText(String.format("果树区域：%s", bean.getTreeArea().getAreaName()));
        tvTreeBuyPrice.setText(MyUtils.getMoney(this, sizeBean.getPrice()));
        tvTreeBuyCount.setText("x" + sizeBean.getCount());
        // The total is count times price, e.g. 3 trees at 20.0 gives 60.0, passed through
        // MyUtils.getMoney.
        String moneyStr = String.format("共%s棵果树 合计：%s", sizeBean.getCount(), MyUtils.getMoney(this, sizeBean.getCount() * sizeBean.getPrice()));
        SpannableString moneySpannable = new SpannableString(moneyStr);
        // The yellow span runs from the first "￥" to the end, so only the amount is coloured; if
        // the formatted text has no "￥", indexOf gives -1 and setSpan throws
        // IndexOutOfBoundsException.
        moneySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), moneyStr.indexOf("￥"), moneyStr.length(), 0);
        tvTreeAllmoney.setText(moneySpannable);

        String allMoneyStr = String.format("合计：%s", MyUtils.getMoney(this, sizeBean.getCount() * sizeBean.getPrice()));
        SpannableString allMoneySpannable = new SpannableString(allMoneyStr);
        allMoneySpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), allMoneyStr.indexOf("￥"), allMoneyStr.length(), 0);
        tvTreeOrderAllmoney.setText(allMoneySpannable);

        // The prefilled name and phone stay editable, and create reads the edited values.
        String nickName = AuthManager.geteAuth().getUser().getUser().getNickName();
        String phone = AuthManager.geteAuth().getUser().getUser().getPhone();
        tvTreeOrderName.setText(nickName);
        tvTreeOrderPhone.setText(phone);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_order_submit;
    }

    @Override
    public void initData() {
        // Each RemarkBean arriving on the bus replaces orderDes on the main thread; adding the
        // subscription to compositeDisposable ties its lifetime to that container.
        Disposable subscribe = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remarkBean -> SubmitTreeOrderActivity.this.orderDes = remarkBean.getRemark());
        compositeDisposable.add(subscribe);
        Disposable subscribe1 = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remarkBean -> SubmitTreeOrderActivity.this.orderDes = remarkBean.getRemark());
        compositeDisposable.add(subscribe1);
    }

    @OnClick({R.id.tv_invoice, R.id.tv_remark, R.id.tv_pay_style, R.id.tv_tree_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice:
                return;
            case R.id.tv_remark:
                // The fragment is shown with a tag; orderDes changes only when a RemarkBean
                // arrives through the subscriptions in initData.
                new RemarkFragment().show(getSupportFragmentManager(), "remarkFragment");
                return;
            case R.id.tv_pay_style:
                return;
            case R.id.tv_tree_submit_order:
                create();
                return;
        }
    }

    /**
     * Validation comes before showProgress, so an empty name or phone shows a toast and no spinner
     * or request.
     */
    private void create() {
        String name = tvTreeOrderName.getText().toString();
        String phone = tvTreeOrderPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("认领人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号码不能为空");
            return;
        }
        showProgress();
        OrderAPI.createTree(getOrder(), orderDes, name, phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                mToast("提交成功");
                // The response data's string form is the order id; an empty id returns after the
                // toast and leaves the user on this screen.
                String orderId = baseResponse.getData().toString();
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("aaa", orderId);
                // The amount sent is count times price again, matching the totals shown here and
                // on the cashier screen.
                bundle.putDouble("data", sizeBean.getCount() * sizeBean.getPrice());
                openActivity(PayStyleActivity.class, bundle);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Encodes the order as a one-element JSON array of string fields, e.g. count 2 and size id 7
     * give [{"num":"2","sizeId":"7"}], though key order may differ.
     */
    private String getOrder() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("num", "" + sizeBean.getCount());
        map.put("sizeId", "" + sizeBean.getId());
        list.add(map);
        return JSONObject.toJSONString(list);
    }

}
