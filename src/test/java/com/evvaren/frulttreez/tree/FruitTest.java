/*
 * Tests the user's fruit screens against the fake server: the fruit list with its paging, the
 * fruit detail with its sale and delivery rows, and the sell, present and send forms reached from
 * the detail. Each form test opens the detail through the list, fills in an amount, and confirms
 * through one shared helper. That helper waits either for a toast or for the form to close. The
 * tests then compare the server's fruit accounts, sales and deliveries with the amounts typed,
 * using the seeded account of 20.
 */
package com.evvaren.frulttreez.tree;

import static com.evvaren.frulttreez.tree.TreeTest.count;
import static com.evvaren.frulttreez.tree.TreeTest.rowText;
import static com.evvaren.frulttreez.tree.TreeTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttreez.ui.activity.lobby.FruitSizeActivity;
import com.evvaren.frulttreez.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttreez.ui.activity.my.FruitDetailActivity;
import com.evvaren.frulttreez.ui.activity.my.FrultActivity;
import com.evvaren.frulttreez.ui.activity.my.PresentActivity;
import com.evvaren.frulttreez.ui.activity.my.SendActivity;
import com.evvaren.frulttreez.ui.activity.order.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FruitTest extends AppTestCase {

    private FruitDetailActivity detail() {
        // The first row of the logged-in user's fruit list is the seeded account holding 20 jin.
        login();
        click(row(start(FrultActivity.class), R.id.lv_frult, 0));
        return follow(FruitDetailActivity.class);
    }

    /**
     * Opens a form from a fresh detail screen, so each call logs in and walks the list again.
     */
    private <T extends Activity> T fromDetail(int button, Class<T> clazz) {
        click(detail(), button);
        return follow(clazz);
    }

    /**
     * Fetches by position, so the indexes assume the seeded order of the tables plus any rows a
     * test has added.
     */
    private JSONObject db(String table, int index) {
        return state().getJSONArray(table).getJSONObject(index);
    }

    private static void confirm(Activity a, String count, String expectedToast) {
        // Each form type uses its own count field and confirm button: send forms have their own
        // pair, sale forms their sale button, and anything else uses the present button.
        boolean send = a instanceof SendActivity;
        type(a, send ? R.id.tv_send_count : R.id.tv_fruit_count, count);
        // Clears earlier toasts, so a repeated refusal message is only matched when the new click
        // shows it again.
        ShadowToast.reset();
        click(a, send ? R.id.tv_sure_send : a instanceof SaleFruitActivity ? R.id.tv_sure_sale : R.id.tv_sure_present);
        // A null toast means success is expected, so the wait is for the form to close instead.
        waitFor(() -> expectedToast == null ? a.isFinishing() : expectedToast.equals(toast()));
    }

    @Test
    public void myFruitShowsSalesAndDeliveriesAndConfirmsReceipt() {
        // Adds a second sale row for account 1 so that the detail's sale list has an entry to
        // show.
        state().getJSONArray("saleFruits").add(new JSONObject().fluentPut("id", 2).fluentPut("userId", 1).fluentPut("accountId", 1)
                .fluentPut("goodsId", 1).fluentPut("sizeId", 11).fluentPut("fruitNum", 4.0).fluentPut("price", 39.9));
        FruitDetailActivity detail = detail();
        see("红富士苹果", () -> text(detail, R.id.tv_fruit_name));
        see("数量：20.0斤", () -> text(detail, R.id.tv_fruit_count));
        View sale = row(detail, R.id.lv_sale, 0);
        see("出售：4.0斤", () -> rowText(sale, R.id.tv_sale_num));
        see("￥39.90/斤", () -> rowText(sale, R.id.tv_sale_price));
        View send = row(detail, R.id.lv_send, 0);
        see("发货：2.0斤", () -> rowText(send, R.id.tv_send_num));
        see("已发货", () -> rowText(send, R.id.tv_send_status));
        click(send.findViewById(R.id.tv_send_sure));
        see("已收货", () -> rowText(row(detail, R.id.lv_send, 0), R.id.tv_send_status));
        // Confirming receipt sets the delivery's status to 2 and hides its confirm button.
        assertEquals(2, db("expressFruits", 0).getIntValue("status"));
        assertEquals(View.GONE, row(detail, R.id.lv_send, 0).findViewById(R.id.tv_send_sure).getVisibility());
    }

    @Test
    public void fruitListPagesAndReloadsWhenADetailChangedTheFruit() {
        JSONArray accounts = state().getJSONArray("fruitAccounts");
        // Adds 15 accounts for user 1 (ids 10 to 24), so the user's list is longer than one page.
        for (int i = 10; i < 25; i++) {
            accounts.add(new JSONObject().fluentPut("id", i).fluentPut("userId", 1).fluentPut("fruitId", 3).fluentPut("fruitNum", 1.0));
        }
        login();
        FrultActivity list = start(FrultActivity.class);
        see(15, () -> count(list, R.id.lv_frult));
        for (int i = 0; i < 2; i++) {
            list.onLoadMore(list.findViewById(R.id.smart_frult));
            settle();
            // The first page shows 15 rows, the second page adds 2, and the third page is empty
            // and adds nothing, so the count stays at 17 after both loads.
            see(17, () -> count(list, R.id.lv_frult));
        }
        click(row(list, R.id.lv_frult, 0));
        FruitDetailActivity detail = follow(FruitDetailActivity.class);
        see(View.VISIBLE, () -> detail.findViewById(R.id.tv_fruit_present).getVisibility());
        click(detail, R.id.tv_fruit_present);
        Intent present = next(detail);
        // The account is emptied on the server before the present screen's result is delivered, so
        // the refresh sees 0.
        db("fruitAccounts", 0).put("fruitNum", 0.0);
        shadowOf(detail).receiveResult(present, Activity.RESULT_OK, present);
        // With nothing left, the detail hides both its present and sale buttons.
        see(View.GONE, () -> detail.findViewById(R.id.tv_fruit_present).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_fruit_sale).getVisibility());
        // A changed fruit makes the list reload from the first page, so the count drops back to 15
        // and row 0 shows 0.0.
        see(15, () -> count(list, R.id.lv_frult));
        see("数量：0.0斤", () -> rowText(row(list, R.id.lv_frult, 0), R.id.tv_fruit_count));
    }

    @Test
    public void sellFruitAtPickedSizeShowsTotalAndPlacesSale() {
        SaleFruitActivity sale = fromDetail(R.id.tv_fruit_sale, SaleFruitActivity.class);
        see("5斤装", () -> text(sale, R.id.tv_fruit_size));
        click(sale, R.id.tv_fruit_size);
        Intent pick = next(sale);
        FruitSizeActivity sizes = start(FruitSizeActivity.class, pick);
        // Size row 1 is the 10 jin pack at 69.90, and the picked result is handed back by hand.
        click(row(sizes, R.id.lv_size, 1));
        shadowOf(sale).receiveResult(pick, Activity.RESULT_OK, shadowOf(sizes).getResultIntent());
        see("10斤装", () -> text(sale, R.id.tv_fruit_size));
        see("￥69.90", () -> text(sale, R.id.tv_fruit_price));
        type(sale, R.id.tv_fruit_count, "2");
        // Two packs at 69.90 each gives 139.80.
        see("合计:￥139.80", () -> text(sale, R.id.tv_sale_money));
        confirm(sale, "2", null);
        assertEquals("下单成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(sale).getResultCode());
        // The new sale is the second saleFruits row, with size 12 and amount 2. The account drops
        // from 20 to 18.
        assertEquals(12, db("saleFruits", 1).getIntValue("sizeId"));
        assertEquals(2.0, db("saleFruits", 1).getDoubleValue("fruitNum"), 0);
        assertEquals(18.0, db("fruitAccounts", 0).getDoubleValue("fruitNum"), 0);
    }

    @Test
    public void saleAmountMustBePositiveAndWithinTheFruit() {
        SaleFruitActivity sale = fromDetail(R.id.tv_fruit_sale, SaleFruitActivity.class);
        type(sale, R.id.tv_fruit_count, ".5");
        // Typing .5 leaves the shown total at 0.00.
        see("合计:￥0.00", () -> text(sale, R.id.tv_sale_money));
        confirm(sale, "", "请输入数量");
        confirm(sale, ".", "请输入数量");
        confirm(sale, "0", "请输入数量");
        // Empty, "." and 0 are all refused as missing amounts, and 21 is more than the 20 held.
        confirm(sale, "21", "果实数量不足");
        assertFalse(sale.isFinishing());
        // None of the refusals adds a sale row.
        assertEquals(1, state().getJSONArray("saleFruits").size());
    }

    @Test
    public void saleWithoutASizeShowsNoTotalAndSellsNothing() {
        // With the goods' sizes emptied, the form has no size to price the sale, so the total
        // stays at 0.00 and confirming does nothing.
        db("goods", 0).put("sizes", new JSONArray());
        SaleFruitActivity sale = fromDetail(R.id.tv_fruit_sale, SaleFruitActivity.class);
        type(sale, R.id.tv_fruit_count, "2");
        assertEquals("合计:￥0.00", text(sale, R.id.tv_sale_money));
        click(sale, R.id.tv_sure_sale);
        settle();
        assertFalse(sale.isFinishing());
        assertEquals(1, state().getJSONArray("saleFruits").size());
    }

    @Test
    public void presentFruitToFriendPickedInAddFriend() {
        PresentActivity present = fromDetail(R.id.tv_fruit_present, PresentActivity.class);
        click(present, R.id.tv_fruit_friend);
        Intent pick = next(present);
        // The present screen opens the friend search in pick mode, flagged true under "aaa".
        assertTrue(pick.getBooleanExtra("aaa", false));
        AddFriendActivity friends = start(AddFriendActivity.class, pick);
        type(friends, R.id.et_search, "小李");
        click(friends, R.id.tv_search);
        click(row(friends, R.id.lv_user, 0));
        shadowOf(present).receiveResult(pick, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        see("果友小李", () -> text(present, R.id.tv_fruit_friend));
        confirm(present, "5", null);
        assertEquals(Activity.RESULT_OK, shadowOf(present).getResultCode());
        // Giving 5 moves fruit from account 0 to account 2: 20 − 5 = 15, and 2 + 5 = 7.
        assertEquals(15.0, db("fruitAccounts", 0).getDoubleValue("fruitNum"), 0);
        assertEquals(7.0, db("fruitAccounts", 2).getDoubleValue("fruitNum"), 0);
    }

    @Test
    public void presentNeedsFriendAndPositiveAmountWithinTheFruit() {
        PresentActivity present = fromDetail(R.id.tv_fruit_present, PresentActivity.class);
        confirm(present, "5", "请选择要赠送的用户");
        click(present, R.id.tv_fruit_friend);
        User friend = new User();
        friend.setId(2);
        friend.setNickName("果友小李");
        // A picked friend is handed back directly as a User under "aaa", without going through the
        // search.
        shadowOf(present).receiveResult(next(present), Activity.RESULT_OK, new Intent().putExtra("aaa", friend));
        confirm(present, "", "请输入数量");
        confirm(present, ".", "请输入数量");
        confirm(present, "0", "请输入数量");
        // 25 is more than the 20 held, and the friend's account stays at 2.
        confirm(present, "25", "果实数量不足");
        assertFalse(present.isFinishing());
        assertEquals(2.0, db("fruitAccounts", 2).getDoubleValue("fruitNum"), 0);
    }

    @Test
    public void sendFruitToDefaultOrPickedAddress() {
        SendActivity send = fromDetail(R.id.tv_fruit_send, SendActivity.class);
        // The address marked default fills in the form without any pick.
        see("广东省深圳市南山区科技园路1号", () -> text(send, R.id.tv_send_address));
        click(send, R.id.tv_send_address);
        click(row(follow(AddressActivity.class), R.id.lv_address, 1));
        see("浙江省杭州市西湖区文三路88号", () -> text(send, R.id.tv_send_address));
        confirm(send, "3", null);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // Picking address row 1 records addressId 2, and sending 3 leaves 20 − 3 = 17.
        assertEquals(2, db("expressFruits", 1).getIntValue("addressId"));
        assertEquals(3.0, db("expressFruits", 1).getDoubleValue("fruitNum"), 0);
        assertEquals(17.0, db("fruitAccounts", 0).getDoubleValue("fruitNum"), 0);
    }

    @Test
    public void sendNeedsAddressAndPositiveAmountWithinTheFruit() {
        // With no address marked default, the form starts empty and confirming asks for an
        // address.
        db("addresses", 0).put("isDefault", 0);
        SendActivity send = fromDetail(R.id.tv_fruit_send, SendActivity.class);
        confirm(send, "3", "请选择代寄地址");
        click(send, R.id.tv_send_address);
        click(row(follow(AddressActivity.class), R.id.lv_address, 0));
        settle();
        confirm(send, "", "请输入数量");
        confirm(send, ".", "请输入数量");
        confirm(send, "0", "请输入数量");
        // 20.5 is just over the 20 held, so even a fractional excess is refused.
        confirm(send, "20.5", "果实数量不足");
        assertFalse(send.isFinishing());
        assertEquals(1, state().getJSONArray("expressFruits").size());
    }
}
