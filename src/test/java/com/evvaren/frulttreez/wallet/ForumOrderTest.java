/*
 * Exercises the forum detail screen and the order-related screens against the test server. The
 * forum tests post replies through the "reply" dialog fragment, answer a tapped reply and praise
 * the post, checking both the list and the wishes and fabulous tables; logged-out taps launch
 * LoginActivity instead. The order tests check list rows, which rows open PayStyleActivity, the
 * sale, footprint, invite and customer service screens, and paging of the order list by fifteen
 * with a reload on resume.
 */
package com.evvaren.frulttreez.wallet;

import static com.evvaren.frulttreez.wallet.WalletTest.dialogView;
import static com.evvaren.frulttreez.wallet.WalletTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.activity.home.ForumDetailActivity;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.evvaren.frulttreez.ui.activity.my.CustomerServiceActivity;
import com.evvaren.frulttreez.ui.activity.my.FootActivity;
import com.evvaren.frulttreez.ui.activity.my.InviteActivity;
import com.evvaren.frulttreez.ui.activity.order.OrderActivity;
import com.evvaren.frulttreez.ui.activity.order.SaleListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ForumOrderTest extends AppTestCase {

    /**
     * Reads the adapter count of the reply list, which serves as the wait condition for a
     * submitted reply reaching the screen.
     */
    private static int count(ForumDetailActivity a) {
        return ((RecyclerView) a.findViewById(R.id.lv_forum_evalute)).getAdapter().getItemCount();
    }

    /**
     * Returns the newest row of the wishes table, where a submitted reply is expected to land.
     */
    private JSONObject lastWish() {
        JSONArray wishes = state().getJSONArray("wishes");
        return wishes.getJSONObject(wishes.size() - 1);
    }

    @Test
    public void forumShowsNewestPostAndRepliesRepliesAndPraises() {
        login();
        ActivityController<ForumDetailActivity> c = Robolectric.buildActivity(ForumDetailActivity.class).setup();
        ForumDetailActivity forum = c.get();
        settle();
        assertEquals("苹果树认领季开始啦", text(forum, R.id.tv_forum_title));
        assertEquals("已经认领了一棵！", rowText(forum, R.id.lv_forum_evalute, 0, R.id.tv_reply_content));
        click(forum, R.id.tv_input_evalute);
        ((EditText) dialogView(forum, "reply", R.id.et_reply_evalute)).setText("我也认领了");
        View top = dialogView(forum, "reply", R.id.view_top);
        // After both clicks the test waits for a second row and checks the dialog fragment is
        // gone, so a reply answered after the dialog closed must still reach the list.
        synchronized (server) { // the answer waits until the box is closed
            click(dialogView(forum, "reply", R.id.tv_reply_commit));
            click(top);
        }
        waitFor(() -> count(forum) == 2);
        settle();
        assertNull(forum.getFragmentManager().findFragmentByTag("reply"));
        assertEquals("我也认领了", rowText(forum, R.id.lv_forum_evalute, 1, R.id.tv_reply_content));
        // A reply to the post itself is stored with replyWishId 0; answering a tapped reply, as in
        // the next test, stores that reply's id instead.
        assertEquals(1, lastWish().getIntValue("wishId"));
        assertEquals(0, lastWish().getIntValue("replyWishId"));
        click(forum, R.id.iv_forum_praise);
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals(1, state().getJSONArray("fabulous").size());
        c.destroy();
    }

    @Test
    public void forumGatesLoginChecksEmptyReplyAnswersATappedReplyAndPraisesOnce() {
        ActivityController<ForumDetailActivity> c = Robolectric.buildActivity(ForumDetailActivity.class).setup();
        ForumDetailActivity forum = c.get();
        settle();
        click(forum, R.id.tv_input_evalute);
        // Without login, both the reply input and the praise icon launch LoginActivity, and no
        // reply dialog is opened.
        assertEquals(LoginActivity.class.getName(), nextClass(forum));
        click(forum, R.id.iv_forum_praise);
        assertEquals(LoginActivity.class.getName(), nextClass(forum));
        assertNull(forum.getFragmentManager().findFragmentByTag("reply"));

        login();
        int wishes = state().getJSONArray("wishes").size();
        // Tapping a row opens the reply dialog addressed to that row's author, whose name appears
        // in the input hint.
        click(row(forum, R.id.lv_forum_evalute, 0));
        EditText input = (EditText) dialogView(forum, "reply", R.id.et_reply_evalute);
        assertEquals("回复果农小王", input.getHint().toString());
        click(dialogView(forum, "reply", R.id.tv_reply_commit));
        settle();
        assertEquals("请输入内容", toast());
        // An empty commit only shows a toast; the wishes count taken before it is unchanged.
        assertEquals(wishes, state().getJSONArray("wishes").size());
        input.setText("谢谢");
        // Once text is typed, the commit label turns green.
        assertEquals(ContextCompat.getColor(forum, R.color.green), ((TextView) dialogView(forum, "reply", R.id.tv_reply_commit)).getCurrentTextColor());
        click(dialogView(forum, "reply", R.id.tv_reply_commit));
        waitFor(() -> count(forum) == 2);
        // 3 is expected to be the id of the reply tapped in row 0.
        assertEquals(3, lastWish().getIntValue("replyWishId"));

        click(forum, R.id.iv_forum_praise);
        waitFor(() -> "点赞成功".equals(toast()));
        click(forum, R.id.iv_forum_praise);
        // The second praise is refused with a different toast, and the fabulous table still holds
        // one entry.
        waitFor(() -> "您已经点过赞了".equals(toast()));
        assertEquals(1, state().getJSONArray("fabulous").size());
        c.destroy();
    }

    @Test
    public void orderListsFootprintsInviteAndServiceShowTheUsersData() {
        login();
        OrderActivity orders = start(OrderActivity.class);
        assertEquals("订单号：FT202601010001", rowText(orders, R.id.lv_order, 2, R.id.tv_order_id));
        assertEquals("待付款", rowText(orders, R.id.lv_order, 2, R.id.tv_order_status));
        // Row 0 starts no activity, while row 2, an unpaid order, opens PayStyleActivity with the
        // order id under "aaa" and the amount 49.9 under "data".
        click(row(orders, R.id.lv_order, 0));
        assertNull(next(orders));
        click(row(orders, R.id.lv_order, 2));
        Intent pay = next(orders);
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("FT202601010001", pay.getStringExtra("aaa"));
        assertEquals(49.9, pay.getDoubleExtra("data", 0), 0.001);

        SaleListActivity sale = start(SaleListActivity.class);
        assertEquals(1, ((RecyclerView) sale.findViewById(R.id.lv_sale)).getAdapter().getItemCount());
        assertEquals("订单号：FT202601020002", rowText(sale, R.id.lv_sale, 0, R.id.tv_order_id));
        FootActivity foot = start(FootActivity.class);
        assertEquals("新疆薄皮核桃", rowText(foot, R.id.lv_foot, 0, R.id.tv_home_name));
        InviteActivity invite = start(InviteActivity.class);
        assertEquals("FT0001", text(invite, R.id.tv_invite_code));
        // The invite link ends with the logged-in user's id 1 as inviteById.
        assertTrue(text(invite, R.id.tv_invite_link).endsWith("ui/register?inviteById=1"));
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        assertEquals("400-800-1234", text(service, R.id.tv_service_phone));
        click(service, R.id.tv_service_call);
        Intent dial = next(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void orderListPagesByFifteenAndReloadsOnResume() {
        login();
        JSONArray table = state().getJSONArray("orders");
        // Fourteen clones of order row 2 get new ids, orderIds OLD0 to OLD13 and createTime values
        // falling with k, giving 17 orders in all: the first page holds 15 and loading more adds
        // the last 2.
        for (int k = 0; k < 14; k++) {
            table.add(((JSONObject) table.getJSONObject(2).clone()).fluentPut("id", 10 + k).fluentPut("orderId", "OLD" + k).fluentPut("createTime", 1700000000000L - k));
        }
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity orders = c.get();
        settle();
        RecyclerView list = orders.findViewById(R.id.lv_order);
        assertEquals(15, list.getAdapter().getItemCount());
        orders.onLoadMore(orders.findViewById(R.id.smart_order));
        waitFor(() -> list.getAdapter().getItemCount() == 17);

        // After FT202601010001 is marked paid on the server, pause and resume reload from the
        // first page, dropping back to 15 rows; that order then shows as paid and no longer opens
        // the payment screen.
        server.markPaid("FT202601010001");
        c.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        settle();
        assertEquals("已付款", rowText(orders, R.id.lv_order, 2, R.id.tv_order_status));
        click(row(orders, R.id.lv_order, 2));
        assertNull(next(orders));
    }
}
