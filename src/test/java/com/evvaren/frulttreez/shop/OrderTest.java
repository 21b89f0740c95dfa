/*
 * Drives the shop's cart, order confirmation and payment screens end to end and checks both the UI
 * and the fake server's rows. Each test logs in or stays logged out, opens a screen, clicks
 * through it, then waits for the server state to change before settling the UI and reading it. The
 * shared steps from ShopCase find rows, dialogs and the next started screen. The tests also edit
 * the server rows in place (stock, balance, addresses) to push the screens into their refusal
 * cases.
 */
package com.evvaren.frulttreez.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.ui.MainActivity;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.activity.my.CouponActivity;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.evvaren.frulttreez.ui.activity.order.AddressActivity;
import com.evvaren.frulttreez.ui.activity.order.PayResultActivity;
import com.evvaren.frulttreez.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttreez.ui.fragment.CartFragment;

import org.junit.Test;

public class OrderTest extends ShopCase {

    /**
     * Set by cart(), so later steps can read the screens that the main activity starts.
     */
    private MainActivity main;

    /** The cart tab of a fresh start (it caches freight 10, free from 99). */
    private View cart() {
        // Each call starts a new MainActivity, so any cart view obtained earlier belongs to the
        // previous instance.
        main = start(MainActivity.class);
        click(main, R.id.tv_tab_cart);
        settle();
        // Returns the CartFragment's own view, so the cart's ids resolve inside it and not
        // elsewhere in the main screen.
        return fragment(main, CartFragment.class);
    }

    /**
     * Finds a control inside one row of the cart list, for example row 1's add button.
     */
    private static View line(View cart, int position, int id) {
        return row(cart, R.id.lv_shop, position).findViewById(id);
    }

    private static String msg(Activity a, int id) {
        // These order fields hold their value in the second child of a container, so the text is
        // read from index 1 rather than from the container's id.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private PayStyleActivity pay() {
        // Every payment test pays the same seeded order, with 49.9 due.
        return start(PayStyleActivity.class, intent(PayStyleActivity.class).putExtra("aaa", "FT202601010001").putExtra("data", 49.9));
    }

    // The cart lists, checks all, totals with freight, edits, deletes and settles.
    @Test
    public void cartListsChecksEditsDeletesAndSettles() {
        where("goods", "id", 4).get(0).getJSONArray("sizes").getJSONObject(0).put("stock", 2);
        // Goods 4's first size now has a stock of 2, which makes the third add on row 1 fail
        // below.
        login();
        View cart = cart();
        assertEquals(2, rows(cart, R.id.lv_shop));
        ((CompoundButton) cart.findViewById(R.id.cb_all_check)).setChecked(true);
        settle();
        // With all rows checked, the count is 3 items, and the 128.80 worth of goods plus the 10
        // freight gives 138.80.
        assertEquals("去结算(3)", text(cart, R.id.tv_cart_settle));
        assertEquals("邮费：￥10.00", text(cart, R.id.tv_sale_money));
        assertEquals("合计:￥138.80", text(cart, R.id.tv_all_money));
        click(line(cart, 1, R.id.iv_cart_add));
        // The server row is polled before the UI is settled, because the cart only redraws after
        // the quantity update returns.
        waitFor(() -> where("carts", "id", 2).get(0).getIntValue("num") == 2);
        settle();
        // One more of row 1 adds 49: 128.80 + 49 + 10 = 187.80. The cart still adds the 10 here,
        // although the goods total is over 99.
        assertEquals("合计:￥187.80", text(cart, R.id.tv_all_money));
        click(line(cart, 1, R.id.iv_cart_add));
        // Row 1 is already at the stock of 2, so the add is refused and neither the count nor the
        // total moves.
        assertEquals("库存不足", toast());
        settle();
        assertEquals("2", text(row(cart, R.id.lv_shop, 1), R.id.tv_cart_count));
        assertEquals("去结算(4)", text(cart, R.id.tv_cart_settle));
        assertEquals("合计:￥187.80", text(cart, R.id.tv_all_money));
        click(line(cart, 0, R.id.tv_cart_delete));
        waitFor(() -> where("carts", "id", 1).isEmpty());
        settle();
        assertEquals(1, rows(cart, R.id.lv_shop));
        // With row 0 gone, only row 1 is left: 2 × 49 = 98, plus 10 freight, gives 108.00.
        assertEquals("合计:￥108.00", text(cart, R.id.tv_all_money));
        click(cart.findViewById(R.id.tv_cart_settle));
        assertEquals(SureOrderActivity.class.getName(), nextClass(main));
    }

    // Cart: login offered; quantity >= 1; nothing checked or loaded refused; edit mode deletes and reloads.
    @Test
    public void cartLoginQuantityFloorAndBatchDelete() {
        View out = cart();
        // The logged-out cart shows the default panel, which holds the login link.
        assertEquals(View.VISIBLE, out.findViewById(R.id.ll_default_order).getVisibility());
        click(out.findViewById(R.id.tv_cart_settle));
        // Settling with nothing checked only shows a toast and starts no screen.
        assertEquals("请选择商品", toast());
        click(out.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), nextClass(main));
        destroyScreens();
        login();
        View cart = cart();
        // Row 1 starts at 1, and reducing it keeps it at 1, so the quantity never drops below one.
        click(line(cart, 1, R.id.iv_cart_reduce));
        settle();
        assertEquals("1", text(row(cart, R.id.lv_shop, 1), R.id.tv_cart_count));
        // Nothing is checked after login, so this is refused the same way.
        click(cart.findViewById(R.id.tv_cart_settle));
        assertEquals("请选择商品", toast());
        click(cart.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_edit).getVisibility());
        click(line(cart, 0, R.id.iv_cart_check));
        click(cart.findViewById(R.id.tv_del));
        waitFor(() -> "删除成功".equals(toast()));
        // Deleting in edit mode removes only the checked row 0, so user 1 keeps one cart row.
        assertEquals(1, where("carts", "userId", 1).size());
        settle();
        assertEquals(1, rows(cart, R.id.lv_shop));
        // The rows are unchecked after the reload, so the count is 0 and the total is 0.00 with no
        // freight added.
        assertEquals("去结算(0)", text(cart, R.id.tv_cart_settle));
        assertEquals("合计:￥0.00", text(cart, R.id.tv_all_money));
    }

    // An order with picked address, coupon and remark ships free from 99.
    @Test
    public void confirmsOrderWithAddressCouponAndRemark() {
        login();
        ((CompoundButton) cart().findViewById(R.id.cb_all_check)).setChecked(true);
        // The fragment is looked up again because cart() replaced the earlier view with a new one.
        click(fragment(main, CartFragment.class).findViewById(R.id.tv_cart_settle));
        SureOrderActivity o = start(SureOrderActivity.class, next(main));
        assertEquals("广东省深圳市南山区科技园路1号", text(o, R.id.tv_address_address));
        // The goods total of 128.80 is at or above 99, so the order's freight is 0.
        assertEquals("快递￥0.00", msg(o, R.id.tv_order_delivery));
        click(o, R.id.rl_select_address);
        // Picking row 1 of the address list returns it to the order screen; the submit later
        // records addressId 2.
        click(row(root(start(AddressActivity.class, next(o))), R.id.lv_address, 1));
        settle();
        assertEquals("浙江省杭州市西湖区文三路88号", text(o, R.id.tv_address_address));
        click(o, R.id.tv_order_coupon);
        Intent pick = next(o);
        // The coupon picker gets the goods total, 128.80 without freight, so that it can show
        // which coupons fit.
        assertEquals(128.8, pick.getDoubleExtra("money", 0), 0.001);
        CouponActivity coupons = start(CouponActivity.class, pick);
        click(row(root(coupons), R.id.lv_coupon, 0));
        // The coupon screen's result is handed back by hand, because Robolectric does not return
        // results between activities.
        shadowOf(o).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // Coupon 1 takes 5 off, so 128.80 − 5 = 123.80.
        assertEquals("合计：￥123.80", text(o, R.id.tv_all_money));
        click(o, R.id.tv_order_remark);
        View remark = dialog(o, "remarkFragment");
        ((TextView) remark.findViewById(R.id.et_remark)).setText("请尽快发货");
        click(remark.findViewById(R.id.tv_remark_commit));
        JSONObject made = submit(o);
        assertEquals(2, made.getIntValue("addressId"));
        assertEquals(1, made.getIntValue("couponId"));
        assertEquals("请尽快发货", made.getString("orderDesc"));
        assertEquals(123.8, made.getDoubleValue("orderMoney"), 0.001);
    }

    // Under 99 freight is added as charged; empty remark, short stock, no address refused.
    @Test
    public void freightBelowThresholdAndRefusals() {
        login();
        // Only row 1 (49) is checked. That is under 99, so the order adds the 10 freight: 49 + 10
        // = 59.00.
        click(line(cart(), 1, R.id.iv_cart_check));
        click(fragment(main, CartFragment.class).findViewById(R.id.tv_cart_settle));
        // The intent is kept so that a second order screen can be started from the same cart
        // selection after the addresses are cleared.
        Intent kiwi = next(main);
        SureOrderActivity o = start(SureOrderActivity.class, kiwi);
        assertEquals("快递￥10.00", msg(o, R.id.tv_order_delivery));
        assertEquals("合计：￥59.00", text(o, R.id.tv_all_money));
        click(o, R.id.tv_order_remark);
        click(dialog(o, "remarkFragment").findViewById(R.id.tv_remark_commit));
        // An empty remark is refused from inside the dialog.
        assertEquals("请填写备注", toast());
        click(o, R.id.tv_order_invoice);
        View invoice = dialog(o, "invoiceFragment");
        ((CompoundButton) invoice.findViewById(R.id.rb_invoice_rise_two)).setChecked(true);
        // Choosing the second title option reveals the company name field.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.et_invoice_unit).getVisibility());
        click(invoice.findViewById(R.id.tv_invoice_sure));
        JSONObject size = where("goods", "id", 4).get(0).getJSONArray("sizes").getJSONObject(0);
        size.put("stock", 0);
        click(o, R.id.tv_submit_order);
        // The server checks stock at submit time: with the size at 0 it refuses, and after a reset
        // to 30 the same screen submits.
        waitFor(() -> "库存不足".equals(toast()));
        size.put("stock", 30);
        assertEquals(59.0, submit(o).getDoubleValue("orderMoney"), 0.001);
        // With no addresses left, the new order screen has no default address to fill in.
        state().getJSONArray("addresses").clear();
        SureOrderActivity noAddress = start(SureOrderActivity.class, kiwi);
        click(noAddress, R.id.tv_submit_order);
        assertEquals("请选择收货地址", toast());
        // The refused submit must not start the pay screen.
        assertNull(next(noAddress));
    }

    // Alipay and WeChat stand-ins leave it unpaid; balance pays unless short.
    @Test
    public void paysByBalanceOrLeavesUnpaidByPayApps() {
        login();
        PayStyleActivity p = pay();
        click(p, R.id.ll_alipay);
        click(p, R.id.tv_pay);
        // Paying through an outside app does not change the order; the result screen reports a
        // failure for that pay type.
        PayResultActivity r = start(PayResultActivity.class, opened(p));
        assertEquals("支付失败", text(r, R.id.tv_pay_result));
        assertEquals("支付方式：支付宝", text(r, R.id.tv_pay_type));
        p = pay();
        click(p, R.id.ll_wechat);
        click(p, R.id.tv_pay);
        // The second app option passes payType 1 to the result screen, and the order stays at
        // status 0.
        assertEquals(1, opened(p).getIntExtra("payType", 0));
        assertEquals(0, where("orders", "orderId", "FT202601010001").get(0).getIntValue("status"));
        where("users", "id", 1).get(0).put("account", 10.0);
        p = pay();
        // The balance of 10 is below the 49.90 due, so the first balance payment is refused by the
        // server.
        assertEquals("￥49.90", text(p, R.id.tv_pay_allMoney));
        click(p, R.id.tv_pay);
        waitFor(() -> "余额不足".equals(toast()));
        where("users", "id", 1).get(0).put("account", 60.0);
        click(p, R.id.tv_pay);
        r = start(PayResultActivity.class, opened(p));
        assertEquals(1, where("orders", "orderId", "FT202601010001").get(0).getIntValue("status"));
        // A balance of 60 covers the order: 60 − 49.90 = 10.10 is left, and the order moves to
        // status 1.
        assertEquals(10.1, where("users", "id", 1).get(0).getDoubleValue("account"), 0.001);
        assertEquals("支付成功", text(r, R.id.tv_pay_result));
        assertEquals("支付方式：余额", text(r, R.id.tv_pay_type));
    }
}
