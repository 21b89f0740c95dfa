/*
 * Shows one fruit holding passed in through the intent, together with account detail fetched for
 * it and lists of sale records and express shipments. getFruitInfo loads the detail, stores the
 * UserFruitAccount in account, toggles the three action buttons and fills both lists. It runs on
 * start, after a receipt is confirmed, and after a child screen returns RESULT_OK. The present,
 * send and sale actions each open another activity for a result under REQUEST_CODE, passing either
 * bean or account under the extra key "aaa". SendItemAdapter calls back into sureOrder when a
 * shipment is confirmed, and sureOrder reloads the detail afterwards.
 */
package com.evvaren.frulttreez.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.ExpressFruits;
import com.evvaren.frulttreez.bean.frulttree.FruitBean;
import com.evvaren.frulttreez.bean.frulttree.FruitDetailResponse;
import com.evvaren.frulttreez.bean.frulttree.FruitInfo;
import com.evvaren.frulttreez.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttreez.bus.OrderRefreshBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttreez.ui.adapter.SaleItemAdapter;
import com.evvaren.frulttreez.ui.adapter.SendItemAdapter;
import com.evvaren.frulttreez.utils.DateUtils;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.widget.MyItemTextView;
import com.evvaren.frulttreez.widget.ShapeImageView;

public class FruitDetailActivity extends BaseActivity implements SendItemAdapter.ClickListener {
    /**
     * All three child screens share one request code, so onActivityResult cannot tell them apart
     * and reacts the same way to each.
     */
    final private int REQUEST_CODE = 100;
    @BindView(R.id.iv_fruit_logo)
    ShapeImageView ivFruitLogo;
    @BindView(R.id.tv_fruit_name)
    TextView tvFruitName;
    @BindView(R.id.tv_fruit_content)
    TextView tvFruitContent;
    @BindView(R.id.tv_fruit_count)
    TextView tvFruitCount;
    @BindView(R.id.tv_fruit_time)
    MyItemTextView tvFruitTime;
    @BindView(R.id.tv_fruit_present)
    TextView tvFruitPresent;
    @BindView(R.id.tv_fruit_send)
    TextView tvFruitSend;
    @BindView(R.id.tv_fruit_sale)
    TextView tvFruitSale;
    @BindView(R.id.lv_sale)
    RecyclerView lvSale;
    @BindView(R.id.lv_send)
    RecyclerView lvSend;
    /**
     * bean comes from the intent and must be present, because initData and getFruitInfo
     * dereference it without a null check. account stays null until the first successful load.
     */
    FruitBean bean;
    SendItemAdapter sendItemAdapter;
    UserFruitAccount account;


    @Override
    protected int getLayout() {
        return R.layout.activity_fruit_detail;
    }

    @Override
    public void initView() {
        // bean is read here because initData relies on it already being set.
        bean = getIntent().getParcelableExtra("aaa");
        setCenterTitle("果实详情");
        MyUtils.pull(getRootView(), this);
        RefreshUtils.initList(this, lvSale, 8, R.color.bg_grey);
        RefreshUtils.initList(this, lvSend, 8, R.color.bg_grey);
    }

    @Override
    public void initData() {
        GlideUtils.load(this, ivFruitLogo, bean.getGoods().getGoodsLog());
        tvFruitName.setText(bean.getGoods().getGoodsName());
        tvFruitContent.setText(bean.getGoods().getGoodsDesc());
        // fruitNum is inserted as text; for example, 12 gives "数量：12斤".
        tvFruitCount.setText(String.format("数量：%s斤", bean.getFruitNum()));
        tvFruitTime.setMsg(DateUtils.getYMDHM(bean.getPublishTime()));
        // The send adapter is created and attached before getFruitInfo, so the success callback
        // has an adapter to fill.
        sendItemAdapter = new SendItemAdapter();
        sendItemAdapter.setClickListener(this);
        lvSend.setAdapter(sendItemAdapter);
        getFruitInfo();
    }

    @OnClick({R.id.tv_fruit_present, R.id.tv_fruit_send, R.id.tv_fruit_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fruit_present:
                present();
                break;
            case R.id.tv_fruit_send:
                send();
                break;
            case R.id.tv_fruit_sale:
                sale();
                break;
        }
    }

    /**
     * 获取果实详情
     */
    private void getFruitInfo() {
        showProgress();
        TreeFrultAPI.getFruitInfo(bean.getId(), new BaseUICallBack<FruitDetailResponse>(FruitDetailResponse.class) {
            @Override
            public void success(FruitDetailResponse response) {
                // A response without data returns early, leaving the buttons, lists and account as
                // they were.
                if (response.getData() == null) return;
                account = response.getData().getUserFruitAccount();
                if (account.getFruitNum() > 0) { // 果实数量不为0 显示按钮
                    tvFruitPresent.setVisibility(View.VISIBLE);
                    tvFruitSend.setVisibility(View.VISIBLE);
                    tvFruitSale.setVisibility(View.VISIBLE);
                } else {
                    tvFruitPresent.setVisibility(View.GONE);
                    tvFruitSend.setVisibility(View.GONE);
                    tvFruitSale.setVisibility(View.GONE);
                }
                // A new sale adapter is built and attached on every load, replacing the previous
                // one. The send adapter, by contrast, is reused and only receives new data.
                SaleItemAdapter adapter = new SaleItemAdapter();
                lvSale.setAdapter(adapter);
                adapter.setNewData(response.getData().getSaleFruits());
                sendItemAdapter.setNewData(response.getData().getExpressFruits());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 赠送果实
     */
    public void present() {
        Intent intent = new Intent(this, PresentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aaa", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 快递发货
     */
    public void send() {
        Intent intent = new Intent(this, SendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aaa", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 出售
     */
    public void sale() {
        // sale needs the account from a completed load; until then a tap does nothing.
        if (account == null) return;
        Intent intent = new Intent(this, SaleFruitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("aaa", account);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a child screen reports success, other screens are told through RxBus to refresh
        // orders, and this screen reloads its own detail.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            RxBus.getDefault().post(new OrderRefreshBus());
            getFruitInfo();
        }
    }

    /**
     * 确认收货
     */
    @Override
    public void sureOrder(ExpressFruits fruits) {
        showProgress();
        // The shipment id and the fixed value 2 go to fruitCheck. On success the detail is
        // reloaded so the shipment's new state is shown.
        TreeFrultAPI.fruitCheck(fruits.getId(), 2, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                getFruitInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
