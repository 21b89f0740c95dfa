/*
 * Shows the signed-in user's cart, lets them select lines, checks out or deletes them, and keeps
 * the bottom bar totals in step with the selection. getCart loads the list from CartAPI, installs
 * a fresh CartAdapter and then calls showMoney. edit and delMore send changes to the server and
 * then either patch the list or reload it. rxBus subscribes to events posted from other screens
 * and the adapter, routing them into showMoney, edit or getCart. Selection lives in each
 * TreeBean's check flag, and every action reads it from list.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.CartAPI;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.cart.CartResponse;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.bean.user.ConfigResponse;
import com.evvaren.frulttreez.bus.CartBus;
import com.evvaren.frulttreez.bus.CartRefreshBus;
import com.evvaren.frulttreez.bus.DeleteBus;
import com.evvaren.frulttreez.bus.IntentCartBus;
import com.evvaren.frulttreez.bus.OrderBus;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.evvaren.frulttreez.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttreez.ui.adapter.CartAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh and bus events both lead back into getCart, so the list can be replaced at any
 * time while the fragment is shown.
 */
public class CartFragment extends BaseFragment {
    @BindView(R.id.lv_shop)
    RecyclerView lvShop;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_cart_settle)
    TextView tvCartSettle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_cart_price)
    LinearLayout llCartPrice;
    @BindView(R.id.tv_add_collect)
    TextView tvAddCollect;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_cart_edit)
    LinearLayout llCartEdit;
    @BindView(R.id.ll_default_order)
    LinearLayout llDefaultOrder;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    Unbinder unbinder;

    /**
     * True while the edit bar (llCartEdit) replaces the price bar (llCartPrice); tv_edit flips it,
     * and collect or a successful delete set it back to false.
     */
    private boolean isEdit = false;

    /**
     * Holds the server's goods list. It stays empty until the first cart response that carries
     * data.
     */
    private List<TreeBean> list = new ArrayList<>();
    /**
     * Null until the first cart response with data, and replaced on each later one; the select-all
     * listener checks it for that reason.
     */
    CartAdapter adapter;
    /**
     * Shipping fee added to the total when at least one line counts as selected; 0 is treated as
     * "not known yet" and triggers getFreight.
     */
    private double freight = 0;

    @Override
    protected void initView(View view) {
        // With no auth the login prompt is shown and the edit button hidden, so edit mode can't be
        // entered.
        if (AuthManager.geteAuth() == null) {
            llDefaultOrder.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        } else {
            llDefaultOrder.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        RefreshUtils.initList(getActivity(), lvShop);
        // Pull-to-refresh calls onRefresh below, which reloads the cart; getCart's onFinish stops
        // the spinner.
        smartLayout.setOnRefreshListener(this);

        getCart();
        rxBus();

        // Select-all writes the box state into every line's check flag, then redraws and totals;
        // on an empty list it does nothing.
        cbAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (list == null || list.size() == 0) {
                return;
            }
            for (TreeBean bean: list) {
                bean.setCheck(isChecked);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                showMoney();
            }
        });
        // Reads the cached fee text from the sp_setting preferences under "freight"; it must parse
        // as a number. A value of 0 fetches the fee from the server.
        freight = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "freight"));
        if (freight == 0) {
            getFreight();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cart;
    }

    @OnClick({R.id.tv_cart_settle, R.id.tv_edit, R.id.tv_add_collect, R.id.tv_del, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_settle:
                // Only lines with a nonzero count that are checked go to the order; e.g. A(count
                // 2, checked), B(count 0, checked), C(count 1, unchecked) yields just A.
                List<TreeBean> checkedLines = new ArrayList<>();
                for (TreeBean bean: list) {
                    if (bean.getGoodsNum() != 0 && bean.isCheck()) {
                        checkedLines.add(bean);
                    }
                }
                if (checkedLines.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast works only because checkedLines is created as an ArrayList of Parcelable
                // TreeBean. The key "aaa" must match what SureOrderActivity reads.
                bundle.putParcelableArrayList("aaa", (ArrayList<? extends Parcelable>) checkedLines);
                openActivity(SureOrderActivity.class, bundle);
                break;
            case R.id.tv_add_collect:
                // Same selection rule as checkout; with nothing selected a toast is shown and edit
                // mode stays on.
                List<String> collectIds = new ArrayList<>();
                for (TreeBean bean: list) {
                    if (bean.getGoodsNum() != 0 && bean.isCheck()) {
                        collectIds.add(bean.getCartId() + "");
                    }
                }
                if (collectIds.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText("编辑");
                break;
            case R.id.tv_del:
                List<String> deleteIds = new ArrayList<>();
                for (TreeBean bean: list) {
                    if (bean.getGoodsNum() != 0 && bean.isCheck()) {
                        deleteIds.add(bean.getCartId() + "");
                    }
                }
                if (deleteIds.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                // The selected cart ids are joined into one string by MyUtils.getStringSplitValue
                // and sent in a single request.
                delMore(MyUtils.getStringSplitValue(deleteIds));
                break;
            case R.id.tv_edit:
                // The button label shows the action the next tap performs: "完成" while editing,
                // "编辑" otherwise.
                if (!isEdit) {
                    tvEdit.setText("完成");
                    llCartPrice.setVisibility(View.GONE);
                    llCartEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText("编辑");
                    llCartPrice.setVisibility(View.VISIBLE);
                    llCartEdit.setVisibility(View.GONE);
                }
                isEdit = !isEdit;
                break;
            case R.id.tv_login:
                openActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Batch delete. On success it leaves edit mode and reloads the cart, so the deleted lines leave
     * the list and the totals.
     */
    private void delMore(String ids) {
        CartAPI.delMore(ids, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("删除成功");
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText("编辑");
                getCart();
            }
        });
    }

    /**
     * Missing data or a missing goods list leaves list and adapter as they were. Otherwise both
     * are replaced and the totals recomputed. onFinish stops the refresh spinner started by
     * pull-to-refresh.
     */
    private void getCart() {
        CartAPI.getCartList(new BaseUICallBack<CartResponse>(CartResponse.class) {
            @Override
            public void success(CartResponse response) {
                if (response.getData() == null || response.getData().getGoodsSizeVoList() == null) {
                    return;
                }
                list = response.getData().getGoodsSizeVoList();
                adapter = new CartAdapter();
                lvShop.setAdapter(adapter);
                adapter.replaceData(list);
                showMoney();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends the new count for one cart line. On success a count of 0 removes the matching line
     * from list; any other count is already in the bean, so the list is only redrawn and the
     * totals recomputed. DeleteBus events take this path with num 0.
     */
    private void edit(int cartId, int num) {
        CartAPI.getCartEdit(cartId, num, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (num == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCartId() == cartId) {
                            list.remove(i);
                        }
                    }
                }
                adapter.replaceData(list);
                showMoney();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getCart();
    }

    /**
     * Each handler touches views, so events are observed on the main thread; the disposables go
     * into compositeDisposable so the subscriptions can be dropped together.
     */
    private void rxBus() {
        /** 更新价格 */
        Disposable disposable = RxBus.getDefault().toFlowable(OrderBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> showMoney());
        compositeDisposable.add(disposable);

        // A CartBus event carries a changed bean, and its current count is sent to the server
        // through edit.
        Disposable disposable1 = RxBus.getDefault().toFlowable(CartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> edit(bus.getBean().getCartId(), bus.getBean().getGoodsNum()));
        compositeDisposable.add(disposable1);

        /** 删除 */
        Disposable disposable2 = RxBus.getDefault().toFlowable(DeleteBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> edit(bus.getOrderBean().getCartId(), 0));
        compositeDisposable.add(disposable2);

        /** 切换到购物车刷新数据 */
        Disposable disposable3 = RxBus.getDefault().toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> getCart());
        compositeDisposable.add(disposable3);

        /** 根据其它页面操作 刷新购物车页面 */
        Disposable disposable4 = RxBus.getDefault().toFlowable(CartRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> getCart());
        compositeDisposable.add(disposable4);
    }

    /**
     * Counts lines with a nonzero count that are checked and prices each line by its first size
     * entry. Example: A price 10 × 2 and B price 5 × 1, both checked, with freight 6, give
     * "去结算(3)" and a total of 25 + 6 = 31. An empty list resets the bar and leaves the postage
     * text unchanged.
     */
    public void showMoney() {
        if (list == null || list.size() == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.cb_cart_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cbAllCheck.setCompoundDrawables(drawable, null, null, null);

            tvCartSettle.setText("去结算");
            tvAllMoney.setText("合计:" + MyUtils.getMoney(getActivity(), 0));
            return;
        }
        int total = 0;
        int num = 0;
        double money = 0;
        for (TreeBean bean: list) {
            if (bean.getGoodsNum() != 0 && bean.isCheck()) {
                total++;
                num += bean.getGoodsNum();
                money += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
            }
        }

        // The select-all icon shows checked only when every line counted, so a zero-count line in
        // the list keeps it unchecked.
        Drawable drawable = getResources().getDrawable(total == list.size() ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cbAllCheck.setCompoundDrawables(drawable, null, null, null);

        tvCartSettle.setText("去结算(" + num + ")");
        tvSaleMoney.setText("邮费：" + MyUtils.getMoney(getActivity(), freight));
        // Freight is added only when something is selected; with no selection the total is 0.
        tvAllMoney.setText("合计:" + MyUtils.getMoney(getActivity(), money + (total == 0 ? 0 : freight)));
    }

    /** 获取邮费 */
    private void getFreight() {
        // Stores the fee from the server and redraws the totals; a response without data leaves
        // freight at 0.
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() != null) {
                    // The server value must be numeric text; the totals are shown again with it.
                    freight = Double.valueOf(response.getData().getValue());
                    showMoney();
                }
            }
        });
    }
}
