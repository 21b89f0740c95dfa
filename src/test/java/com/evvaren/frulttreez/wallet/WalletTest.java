/*
 * Covers the wallet screens: balance, recharge, withdrawal accounts, bills, and the score screen
 * with coupon claims. Each test follows one user path by starting the next activity with the
 * intent the previous screen produced, read through next(). Static helpers, also used by
 * ForumOrderTest, reach into dialog fragments, ConfirmDialog buttons and list rows. Results are
 * checked on screen, through toasts, and in the JSON tables from state(), and WeChat payment
 * success is switched on only around the one recharge that should succeed.
 */
package com.evvaren.frulttreez.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.ui.activity.my.ScoreActivity;
import com.evvaren.frulttreez.ui.activity.my.wallet.AmountListActivity;
import com.evvaren.frulttreez.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttreez.ui.activity.my.wallet.BillActivity;
import com.evvaren.frulttreez.ui.activity.my.wallet.ExchargeActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestCase {

    /**
     * Starts the balance screen with the logged-in user's User under the "aaa" extra, so login()
     * must run first.
     */
    private BalanceActivity balance() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class);
        return start(BalanceActivity.class, i.putExtra("aaa", AuthManager.geteAuth().getUser().getUser()));
    }

    /** Clicks a button (0 left, 1 right) of the latest ConfirmDialog. */
    static void dialogButton(int which) {
        // Relies on the dialog layout: the first child of the content view holds the dialog body,
        // and its fourth child is the row of buttons that which indexes into.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) root.getChildAt(3)).getChildAt(which));
    }

    /**
     * Finds the row view at position in the RecyclerView with id list, then the TextView with the
     * given id inside it.
     */
    static String rowText(Activity a, int list, int position, int id) {
        return ((TextView) row(a, list, position).findViewById(id)).getText().toString();
    }

    static View dialogView(Activity a, String tag, int id) {
        // Settles first so a dialog fragment shown by the preceding click is attached and has a
        // view; if no fragment has that tag, the chained call ends in a NullPointerException.
        settle();
        return ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getView().findViewById(id);
    }

    /** Picks the account in the list and withdraws the amount typed in the balance's dialog; answers the toast. */
    private static String withdraw(AmountListActivity list, String money) {
        // Clearing toasts first means the returned text comes only from this attempt.
        ShadowToast.reset();
        click(list, R.id.bind_amount);
        settle();
        // The amount box is the view of the latest AlertDialog, which is opened by tapping
        // bind_amount.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(money);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        return toast();
    }

    private JSONArray table(String name) {
        return state().getJSONArray(name);
    }

    @Test
    public void balanceShowsLatestBalanceRechargesAndOpensBill() {
        login();
        table("users").getJSONObject(0).put("account", 321.5);
        BalanceActivity balance = balance();
        // The balance is shown with a yuan sign and two decimals, so 321.5 becomes ￥321.50.
        assertEquals("￥321.50", text(balance, R.id.tv_balance_money));
        click(balance, R.id.tv_excharge);
        Intent recharge = next(balance);
        // The recharge intent carries the User with the account just set. The bill intent passes 1
        // under "aaa", while the score screen passes 2, which opens the score bill instead.
        assertEquals(321.5, ((User) recharge.getParcelableExtra("aaa")).getAccount(), 0.001);
        click(balance, R.id.tv_bill);
        Intent bill = next(balance);
        assertEquals(1, bill.getIntExtra("aaa", 0));

        ActivityController<ExchargeActivity> c = Robolectric.buildActivity(ExchargeActivity.class, recharge).setup();
        ExchargeActivity ex = c.get();
        click(ex, R.id.tv_excharge_style);
        click(dialogView(ex, "excharge", R.id.tv_withdraw_wechat));
        settle();
        assertEquals("微信充值", text(ex, R.id.tv_excharge_style));
        type(ex, R.id.et_excharge_money, "88");
        // The paid flag is reset in finally so that a failing wait cannot leave later tests with
        // successful WeChat payments.
        WXAPIFactory.setPaidForTest(true);
        try {
            click(ex, R.id.tv_excharge_sure);
            waitFor(() -> "充值成功".equals(toast()));
        } finally {
            WXAPIFactory.setPaidForTest(false);
        }
        // A successful recharge closes the screen and records an order of type 4 for 88.
        assertTrue(ex.isFinishing());
        JSONObject order = table("orders").getJSONObject(table("orders").size() - 1);
        assertEquals(4, order.getIntValue("orderType"));
        assertEquals(88.0, order.getDoubleValue("orderMoney"), 0.001);
        c.destroy();

        BillActivity bills = start(BillActivity.class, bill);
        assertEquals("资金明细", text(bills, R.id.tv_center_title));
        assertEquals("账户充值", rowText(bills, R.id.lv_bill, 0, R.id.tv_bill_title));
        // The first row of the fund bill is a recharge of 500.00.
        assertEquals("500.00", rowText(bills, R.id.lv_bill, 0, R.id.tv_bill_money));
    }

    @Test
    public void rechargeNeedsAnAmountAndAnUnpaidOrderFails() {
        login();
        int orders = table("orders").size();
        ActivityController<ExchargeActivity> c = Robolectric.buildActivity(ExchargeActivity.class).setup();
        ExchargeActivity ex = c.get();
        // Alipay is the default style; the style dialog hides the bank row and closes on a tap on
        // its top area.
        assertEquals("支付宝充值", text(ex, R.id.tv_excharge_style));
        click(ex, R.id.tv_excharge_style);
        assertEquals(View.GONE, dialogView(ex, "excharge", R.id.tv_withdraw_bank).getVisibility());
        click(dialogView(ex, "excharge", R.id.view_top));
        settle();
        assertNull(ex.getFragmentManager().findFragmentByTag("excharge"));
        click(ex, R.id.tv_excharge_sure);
        settle();
        assertEquals("请输入充值金额", toast());
        ShadowToast.reset();
        // A lone "." counts as no amount: the same toast appears and no order is created.
        type(ex, R.id.et_excharge_money, ".");
        click(ex, R.id.tv_excharge_sure);
        assertEquals("请输入充值金额", toast());
        assertEquals(orders, table("orders").size());
        type(ex, R.id.et_excharge_money, "50");
        click(ex, R.id.tv_excharge_sure);
        // Without the paid flag, the order of 50 is still created, adding one row to orders, but
        // the payment fails and the screen stays open.
        waitFor(() -> "充值失败".equals(toast()));
        assertFalse(ex.isFinishing());
        assertEquals(orders + 1, table("orders").size());
        c.destroy();
    }

    @Test
    public void withdrawStyleOpensBoundAccountThatIsReturnedAndUnbound() {
        login();
        BalanceActivity balance = balance();
        click(balance, R.id.tv_withdraw);
        click(dialogView(balance, "withdraw", R.id.tv_withdraw_alipay));
        Intent account = next(balance);
        assertEquals(AmountListActivity.class.getName(), account.getComponent().getClassName());
        // The Alipay row opens the account list with type 1; the WeChat row in the next test
        // passes 2.
        assertEquals(1, account.getIntExtra("aaa", 0));

        AmountListActivity list = start(AmountListActivity.class, account);
        assertEquals("支付宝账户", text(list, R.id.tv_center_title));
        assertEquals("支付宝", text(list, R.id.tv_amount_type));
        assertEquals("13800000000", text(list, R.id.tv_amount_no));
        int logs = table("moneyLogs").size();
        // An empty amount shows a toast and finishes the list screen, 600 is refused as more than
        // the balance, and 120.5 is accepted.
        assertEquals("请输入提现金额", withdraw(list, ""));
        assertTrue(list.isFinishing());
        assertEquals("余额不足", withdraw(list, "600"));
        assertEquals("提现申请已提交", withdraw(list, "120.5"));
        // The starting balance is 500, so 500 − 120.5 = 379.5 must reach both the balance screen
        // and the users table, with one withdrawal application and one new money log.
        waitFor(() -> "￥379.50".equals(text(balance, R.id.tv_balance_money)));
        assertEquals(379.5, table("users").getJSONObject(0).getDoubleValue("account"), 0);
        assertEquals(1, table("applies").size());
        assertEquals(logs + 1, table("moneyLogs").size());

        AmountListActivity unbind = start(AmountListActivity.class, account);
        click(unbind, R.id.tv_unbind);
        // Confirming the unbind with the right button finishes the screen with RESULT_OK and
        // removes the only bank row.
        dialogButton(1);
        waitFor(unbind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        assertEquals(0, table("banks").size());
    }

    @Test
    public void withdrawBankRowHiddenAndUnboundWechatShowsNothingAndCannotUnbind() {
        login();
        BalanceActivity balance = balance();
        click(balance, R.id.tv_withdraw);
        assertEquals(View.GONE, dialogView(balance, "withdraw", R.id.tv_withdraw_bank).getVisibility());
        click(dialogView(balance, "withdraw", R.id.tv_withdraw_wechat));
        Intent account = next(balance);
        assertEquals(2, account.getIntExtra("aaa", 0));

        AmountListActivity list = start(AmountListActivity.class, account);
        assertEquals("微信账户", text(list, R.id.tv_center_title));
        // No WeChat account is bound, so the number is empty and tapping the account does not
        // finish the screen.
        assertEquals("", text(list, R.id.tv_amount_no));
        list.findViewById(R.id.bind_amount).performClick();
        assertFalse(list.isFinishing());
        click(list, R.id.tv_unbind);
        // The left button dismisses without a toast. The right one sends the unbind, which is
        // refused as the account does not exist, leaving the one bank row in place.
        dialogButton(0);
        settle();
        assertNull(toast());
        click(list, R.id.tv_unbind);
        dialogButton(1);
        waitFor(() -> toast() != null);
        assertEquals("账户不存在", toast());
        assertFalse(list.isFinishing());
        assertEquals(1, table("banks").size());
    }

    @Test
    public void scoreListsCouponsClaimsOneAndOpensScoreBill() {
        login();
        ScoreActivity score = start(ScoreActivity.class);
        // The screen lists four coupons and a score of 120; confirming on row 1 claims coupon 2,
        // added as the third userCoupons row for user 1.
        assertEquals("120", text(score, R.id.tv_score));
        RecyclerView list = score.findViewById(R.id.lv_exchange);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("满100减15", rowText(score, R.id.lv_exchange, 1, R.id.tv_coupon_name));
        click(row(score, R.id.lv_exchange, 1));
        dialogButton(1);
        waitFor(() -> "领取成功".equals(toast()));
        JSONObject claimed = table("userCoupons").getJSONObject(2);
        assertEquals(1, claimed.getIntValue("userId"));
        assertEquals(2, claimed.getIntValue("couponId"));

        click(score, R.id.tv_score_detail);
        Intent bill = next(score);
        assertEquals(2, bill.getIntExtra("aaa", 0));
        BillActivity bills = start(BillActivity.class, bill);
        assertEquals("积分明细", text(bills, R.id.tv_center_title));
        assertEquals("购物赠送积分", rowText(bills, R.id.lv_bill, 0, R.id.tv_bill_title));
    }

    @Test
    public void couponClaimedAfterPagingListsEachCouponOnce() {
        // Sixteen coupons with ids 10 to 25 join the four already listed, 20 in all: the first
        // page shows 15 and loading more shows the other 5.
        for (int i = 10; i < 26; i++) {
            table("coupons").add(new JSONObject().fluentPut("id", i).fluentPut("couponName", "券" + i).fluentPut("discount", 1.0));
        }
        login();
        ScoreActivity score = start(ScoreActivity.class);
        RecyclerView list = score.findViewById(R.id.lv_exchange);
        score.onLoadMore(score.findViewById(R.id.smart_excharge));
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
        click(row(score, R.id.lv_exchange, 1));
        dialogButton(1);
        waitFor(() -> "领取成功".equals(toast()));
        settle();
        // After a claim the list reloads from the first page, so it holds 15 rows and no coupon
        // appears twice.
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void couponClaimWaitsForConfirmAndIsRefusedTwice() {
        login();
        ScoreActivity score = start(ScoreActivity.class);
        // Cancelling the confirm with the left button sends nothing. Confirming on row 0 is
        // refused as already claimed, and userCoupons stays at 2 rows.
        click(row(score, R.id.lv_exchange, 0));
        dialogButton(0);
        settle();
        assertNull(toast());
        click(row(score, R.id.lv_exchange, 0));
        dialogButton(1);
        waitFor(() -> toast() != null);
        assertEquals("您已经领取过该优惠券", toast());
        assertEquals(2, table("userCoupons").size());
    }
}
