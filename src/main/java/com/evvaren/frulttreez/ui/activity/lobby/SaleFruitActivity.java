/*
 * Sells part of the user's fruit. The account arrives under "aaa", and the goods info for its
 * fruit id is loaded, which preselects the first size and shows its price. The user may pick
 * another size through FruitSizeActivity, and typing an amount updates a red total of the amount
 * times the size price. Confirming sends the account id, fruit id, size id and amount. On success
 * the screen returns RESULT_OK and closes. The fields data and sizeBean are shared by the network
 * callback, the click handlers and the text watcher, and stay null until the goods info or a
 * picked size fills them.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.api.TreeFrultAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.BaseResponse;
import com.evvaren.frulttreez.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.utils.MyUtils;

import java.util.ArrayList;

public class SaleFruitActivity extends BaseActivity {
    @BindView(R.id.tv_fruit_count)
    EditText tvFruitCount;
    @BindView(R.id.tv_fruit_size)
    TextView tvFruitSize;
    @BindView(R.id.tv_fruit_price)
    TextView tvFruitPrice;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_sure_sale)
    TextView tvSureSale;

    /**
     * Read from "aaa" and dereferenced when the goods info is requested, so the caller must supply
     * it.
     */
    UserFruitAccount userFruitAccount;
    /**
     * Null until the goods info arrives; until then the size row ignores clicks.
     */
    GoodsInfoBean data;
    /**
     * The size that is sold and priced. It starts as the first size from the goods info and is
     * replaced by the picker's result. While it is null, selling is blocked and the total stays 0.
     */
    GoodsSizeBean sizeBean;
    /**
     * Links the size picker's launch to its result in onActivityResult.
     */
    private final int REQUEST_CODE = 100;

    @Override
    public void initView() {
        MyUtils.pull(getRootView(), this);
        userFruitAccount = getIntent().getParcelableExtra("aaa");
        setCenterTitle("果实售卖");
    }

    @Override
    public void initData() {
        // The request is asynchronous, so the listeners below must cope with data and sizeBean
        // still being null.
        getGoodsInfo();
        tvFruitSize.setOnClickListener(v -> {
            if (data == null) return;
            Intent intent = new Intent(this, FruitSizeActivity.class);
            Bundle bundle = new Bundle();
            // putParcelableArrayList takes an ArrayList, hence the cast of the size list.
            bundle.putParcelableArrayList("aaa", (ArrayList) data.getGoodsSize());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        });
        tvSureSale.setOnClickListener(v -> {
            String amount = tvFruitCount.getText().toString();
            // Nothing is sold without a size, as when the goods info had none or has not come back.
            if (userFruitAccount == null || sizeBean == null) return;
            // Amounts of zero or below, and text that holds no number such as ".", are refused.
            if (!TextUtils.isEmpty(amount) && !(MyUtils.toDouble(amount)<=0)){
                // For example, "2.5" passes the check and is sent as 2.5.
                createSaleFruit(Double.valueOf(amount));
            } else {
                mToast("请输入数量");
            }
        });
        tvFruitCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is skipped because "." alone cannot be parsed; "2" with price 3.5
                // gives a total of 7.0.
                // Without a size yet, as when typing before the goods info arrives, the total is 0.
                if (sizeBean != null && !TextUtils.isEmpty(s.toString()) && !s.toString().startsWith(".")) {
                    setPrice(Double.valueOf(s.toString()) * sizeBean.getPrice());
                } else {
                    setPrice(0);
                }
            }
        });
    }

    private void getGoodsInfo() {
        showProgress();
        TreeAPI.findGoodsInfoById(userFruitAccount.getFruitId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                // data is used at once, so the reply must carry a goods body.
                data = response.getData();
                // With no sizes the size and price labels stay unset and sizeBean stays null, so
                // selling remains blocked.
                if (data.getGoodsSize() == null || data.getGoodsSize().size() <= 0) return;
                // The first size is preselected and its price shown, so a sale works without
                // opening the picker.
                sizeBean = data.getGoodsSize().get(0);
                tvFruitSize.setText(sizeBean.getSizeName());
                tvFruitPrice.setText(MyUtils.getMoney(SaleFruitActivity.this, sizeBean.getPrice()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void createSaleFruit(double num) {
        showProgress();
        // Sends the account id, fruit id, chosen size id and the typed amount.
        TreeFrultAPI.saleFrult(userFruitAccount.getId(), userFruitAccount.getFruitId(), sizeBean.getId(), num, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("下单成功");
                // RESULT_OK tells the caller that an order was placed.
                setResult(RESULT_OK, getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the size picker is handled; backing out of it keeps the
        // current size.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // FruitSizeActivity puts back a single GoodsSizeBean under "aaa".
                sizeBean = data.getParcelableExtra("aaa");
                tvFruitSize.setText(sizeBean.getSizeName());
                tvFruitPrice.setText(MyUtils.getMoney(this, sizeBean.getPrice()));
                // Clearing the amount fires afterTextChanged with empty text, which resets the
                // total to 0 so no total priced at the old size remains.
                tvFruitCount.setText("");
            }
        }
    }

    private void setPrice(double money) {
        String text = String.format("合计:%s", MyUtils.getMoney(this, money));
        SpannableString spannableString = new SpannableString(text);
        // "合计:" is three characters, so the red span starting at index 3 covers only the money
        // part.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 3, text.length(), 0);
        tvSaleMoney.setText(spannableString);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sale_fruit;
    }
}
