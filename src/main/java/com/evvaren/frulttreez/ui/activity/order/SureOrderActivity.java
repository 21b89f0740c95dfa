/*
 * Runs the order confirmation screen. It reads the item list, shop id, order type and an optional
 * tree or goods record from the launching Intent, then shows the items and the default delivery
 * address. It keeps a total built from item prices, freight, a free-freight threshold and any
 * chosen coupon. RxBus events from other screens replace the address and the remark, and a coupon
 * chosen in CouponActivity comes back through onActivityResult, which recomputes the total.
 * Submitting picks one of three create calls by type; on success each passes the new order id and
 * totalMoney to PayStyleActivity and closes this screen.
 */
package com.evvaren.frulttreez.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.AddressAPI;
import com.evvaren.frulttreez.api.OrderAPI;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.goods.GoodsListBean;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.bean.user.AddressBean;
import com.evvaren.frulttreez.bean.user.ConfigResponse;
import com.evvaren.frulttreez.bean.user.Coupon;
import com.evvaren.frulttreez.bean.user.DefaultAddressResponse;
import com.evvaren.frulttreez.bus.RemarkBean;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.activity.my.CouponActivity;
import com.evvaren.frulttreez.ui.adapter.GoodsAdapter;
import com.evvaren.frulttreez.ui.fragment.goods.InvoiceFragment;
import com.evvaren.frulttreez.ui.fragment.goods.RemarkFragment;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.MyItemTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 确认订单
 */
public class SureOrderActivity extends BaseActivity {

    @BindView(R.id.tv_address_username)
    TextView tvAddressUsername;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tv_order_delivery)
    MyItemTextView tvOrderDelivery;
    @BindView(R.id.tv_order_coupon)
    MyItemTextView tvOrderCoupon;
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_order_invoice)
    MyItemTextView tvOrderInvoice;
    @BindView(R.id.tv_order_remark)
    MyItemTextView tvOrderRemark;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;

    /**
     * Null until the default-address request or an RxBus AddressBean fills it; all three create
     * methods refuse to submit while it is still null.
     */
    AddressBean address;
    /**
     * Set only in onActivityResult, so it stays null when the user never picks a coupon.
     */
    private Coupon coupon;
    /**
     * Sent as-is to every create call, so 0 goes out when no coupon was chosen.
     */
    private int couponId = 0;
    private int shopId;
    /**
     * Remark text sent with the order; it stays empty unless a RemarkBean arrives on RxBus.
     */
    private String orderDes = "";
    /**
     * totalMoney holds the last total computed by getMoney(); it is what gets passed on to the
     * payment screen after an order is created.
     */
    private double freight,totalMoney = 0;
    /**
     * Read from the Intent but dereferenced only by createSeckill, for the goods id and size id.
     */
    private GoodsListBean goodsListBean;
    /**
     * Read from the Intent but dereferenced only by createFruit, for the sale-fruit id.
     */
    private TreeBean treeBean;
    /**
     * Unit count from the last getMoney run; createSeckill sends it as the quantity.
     */
    private int goodNum = 0;
    /**
     * Cart items from the "aaa" extra; getMoney, getOrder and the coupon click each price an item
     * by its first goods size.
     */
    List<TreeBean> list;


    @Override
    protected int getLayout() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void initView() {
        setCenterTitle("填写订单");
        MyUtils.pull(getRootView(),this);
    }

    @Override
    public void initData() {
        // The list must be loaded before the freight branch below, because getMoney iterates it.
        shopId = getIntent().getIntExtra("shopId",0);
        treeBean = getIntent().getParcelableExtra("tree");
        goodsListBean = getIntent().getParcelableExtra("goods");
        type = getIntent().getIntExtra("type",0);
        RefreshUtils.initList(this,lvGoods);
        list = getIntent().getParcelableArrayListExtra("aaa");
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        lvGoods.setAdapter(goodsAdapter);
        goodsAdapter.replaceData(list);
        getDefaultAddress();
        rxBus();

        // A cached freight of 0 means it is fetched from the server, whose callback then runs
        // getMoney; otherwise the total is computed at once.
        freight = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "freight"));
        packagePrice = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "package"));
        if (freight == 0){
            getFreight();
        }else {
            getMoney();
        }
        // Only type 1 hides the coupon row; type 5 and every other type show it.
        if (type == 1) {
            tvOrderCoupon.setVisibility(View.GONE);
        }else if (type == 5){
            tvOrderCoupon.setVisibility(View.VISIBLE);
        }else {
            tvOrderCoupon.setVisibility(View.VISIBLE);
        }

    }

    private int type;

    /**
     * Both subscriptions go into compositeDisposable and deliver on the main thread, so the
     * handlers can touch views directly.
     */
    private void rxBus() {
        Disposable addressDisposable =
                RxBus.getDefault()
                        .toFlowable(AddressBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(addressBean -> {
                            address = addressBean;
                            tvAddressUsername.setText(addressBean.getName());
                            tvAddressPhone.setText(addressBean.getPhone());
                            // Province, city, area and detail address are joined with no
                            // separator, the same format getDefaultAddress uses.
                            tvAddressAddress.setText(addressBean.getProvinceName()+addressBean.getCityName()+addressBean.getAreaName()+addressBean.getAddress());
                        });
        compositeDisposable.add(addressDisposable);


        Disposable remarkDisposable =
                RxBus.getDefault()
                        .toFlowable(RemarkBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> orderDes = bean.getRemark());
        compositeDisposable.add(remarkDisposable);

    }

    /**
     * The delivery and pay-style rows are bound here but reach the default branch, so clicking
     * them does nothing.
     */
    @OnClick({R.id.tv_order_invoice, R.id.tv_order_remark, R.id.tv_submit_order, R.id.rl_select_address, R.id.tv_order_coupon,R.id.tv_order_delivery, R.id.tv_pay_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_invoice:
                //发票
                new InvoiceFragment().show(getSupportFragmentManager(), "invoiceFragment");
                break;
            case R.id.tv_order_remark:
                //备注
                new RemarkFragment().show(getSupportFragmentManager(), "remarkFragment");
                break;
            case R.id.tv_submit_order:
                //提交订单
                if (type == 1) {
                    createSeckill();
                }else if (type == 5){
                    createFruit();
                }else {
                    create();
                }
                break;
            case R.id.rl_select_address:
                //选择地址
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_order_coupon:
                // Subtotal before freight and coupon, e.g. two items at 10.0 and one at 5.0 give
                // 25.0; CouponActivity receives it as "money".
                double goodsMoney = 0;
                for (TreeBean treeBean : list) {
                    goodsMoney += (treeBean.getGoodsSize().get(0).getPrice() * treeBean.getGoodsNum());
                }

                Intent intent = new Intent(this, CouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("money", goodsMoney);
                bundle.putInt("shopId", shopId);
                bundle.putBoolean("aaa", true);
                intent.putExtras(bundle);
                // The chosen coupon comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:

                break;
        }
    }

    /**
     * 获取默认
     */
    private void getDefaultAddress() {
        AddressAPI.defaultAddress(new BaseUICallBack<DefaultAddressResponse>(DefaultAddressResponse.class) {
            @Override
            public void success(DefaultAddressResponse response) {
                // With no default address on the server, the fields and address stay as they were,
                // possibly still null.
                if (response.getData() == null) return;
                address = response.getData();
                tvAddressUsername.setText(address.getName());
                tvAddressPhone.setText(address.getPhone());
                tvAddressAddress.setText(address.getProvinceName()+address.getCityName()+address.getAreaName()+address.getAddress());
            }
        });
    }

    private void getFreight() {
        // If the response has no data, freight stays 0 and the total is still computed.
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() != null)
                    freight = Double.valueOf(response.getData().getValue());
                // getMoney rewrites this label right after, showing zero when the subtotal reaches
                // packagePrice.
                tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(SureOrderActivity.this, freight)));
                getMoney();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Discount of the selected coupon, subtracted from the total in getMoney.
     */
    private double couponMoney = 0;
    /**
     * Subtotal at or above which freight is dropped; getMoney compares against it.
     */
    private double packagePrice = 0;

    /**
     * Recomputes the total from list, freight, packagePrice and couponMoney and writes both total
     * labels. E.g. subtotal 25, packagePrice 30, freight 8 and coupon 5 give 25+8−5 = 28; a
     * subtotal of 30 gives 30−5 = 25 with zero delivery shown.
     */
    private void getMoney(){
        double money = 0;
        int num = 0;
        for (TreeBean treeBean : list) {
            money += (treeBean.getGoodsSize().get(0).getPrice() * treeBean.getGoodsNum());
            num += treeBean.getGoodsNum();
        }
        // The threshold is checked against the subtotal before the coupon is taken off.
        if (money >= packagePrice){
            money = money - couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(this, 0d)));
        }else {
            money = money + freight - couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(this, freight)));
        }
        goodNum = num;
        String text = String.format("共%s件商品 合计：%s", num, MyUtils.getMoney(this, money));
        SpannableString spannableString = new SpannableString(text);
        // The yellow span runs from the first "￥" to the end, so the formatted amount must contain
        // that character.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), text.indexOf("￥"), text.length(), 0);
        tvGoodsAllMoney.setText(spannableString);

        String totalText = String.format("合计：%s", MyUtils.getMoney(this, money));
        SpannableString totalSpannable = new SpannableString(totalText);
        totalSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), totalText.indexOf("￥"), totalText.length(), 0);
        tvAllMoney.setText(totalSpannable);
        // Kept so that whichever create call succeeds can forward this amount to the payment
        // screen.
        totalMoney = money;

    }

    /**
     * 创建正常订单
     */
    public void create() {
        // Submits a normal order with the cart serialized by getOrder; its success flow matches
        // the other two create methods.
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if (coupon!= null){
            couponId = coupon.getId();
        }
        showProgress();
        OrderAPI.create(address.getId(), couponId, 1, getOrder(), orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                // The success toast shows before the id check, so a null or empty order id leaves
                // the user on this screen.
                if (response.getData() == null)
                    return;
                String orderId = response.getData().toString();
                if (TextUtils.isEmpty(orderId))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("aaa", orderId);
                bundle.putDouble("data",totalMoney);
                openActivity(PayStyleActivity.class, bundle);
                // Finishing after opening the pay screen keeps Back from returning to an already
                // submitted order.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Pairs with the showProgress call made before the request.
                hideProgress();
            }
        });
    }

    /**
     * 创建秒杀订单
     */
    public void createSeckill() {
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if (coupon!= null){
            couponId = coupon.getId();
        }
        showProgress();
        // Unlike create, this sends goodsListBean's id and size id and goodNum instead of the
        // serialized cart.
        OrderAPI.createSeckill(address.getId(), couponId, 2, goodsListBean.getId(), goodsListBean.getSizeId(), goodNum, orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                if (response.getData() == null)
                    return;
                String orderId = response.getData().toString();
                if (TextUtils.isEmpty(orderId))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("aaa", orderId);
                bundle.putDouble("data",totalMoney);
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
     * 创建鲜果订单
     */
    public void createFruit() {
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if (coupon!= null){
            couponId = coupon.getId();
        }
        showProgress();
        // Sends the serialized cart together with the sale-fruit id taken from treeBean.
        TreeFrultAPI.createSaleFruit(address.getId(), couponId, getOrder(), treeBean.getSaleFruit().getId(),orderDes,new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                if (response.getData() == null)
                    return;
                String orderId = response.getData().toString();
                if (TextUtils.isEmpty(orderId))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("aaa", orderId);
                bundle.putDouble("data",totalMoney);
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
     * 获取订单列表
     */
    private String getOrder() {
        // Builds one entry per cart item with its unit count and first size id as strings, e.g. 2
        // units of size 7 become num "2" and sizeId "7", then serializes the list to a JSON array.
        List<Map<String, String>> order = new ArrayList<>();
        for (TreeBean treeBean : list) {
            Map<String, String> map = new HashMap<>();
            map.put("num", "" + treeBean.getGoodsNum());
            map.put("sizeId", "" + treeBean.getGoodsSize().get(0).getId());
            order.add(map);
        }
        return JSONObject.toJSONString(order);

    }

    /**
     * Ties the CouponActivity launch to the result handled below.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request replaces the coupon, so a cancelled pick keeps the
        // previous coupon and total.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            coupon = data.getParcelableExtra("aaa");
            tvOrderCoupon.setMsg(coupon.getCouponName());
            couponMoney = coupon.getDiscount();
            // Recomputing here applies the new discount, e.g. a coupon of 5 lowers a total of 28
            // to 23.
            getMoney();
        }
    }
}
