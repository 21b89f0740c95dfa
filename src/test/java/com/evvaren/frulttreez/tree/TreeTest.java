/*
 * Tests the tree-claiming and orchard lobby flows against the fake server, on a screen size where
 * the lobby's friend list has room. The claim side runs from the main tree tab and its web claim
 * page, through the tree list and detail, to a submitted order that goes on to payment. The lobby
 * side covers the user's tree, friend tabs with paging, picking a friend's fruit, and the friend
 * search. Most reads go through see(), which polls until the expected value appears, because the
 * screens fill in from asynchronous server replies. FruitTest uses the same helpers.
 */
package com.evvaren.frulttreez.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.bean.user.User;
import com.evvaren.frulttreez.ui.MainActivity;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.activity.WebActivity;
import com.evvaren.frulttreez.ui.activity.attentation.SubmitTreeOrderActivity;
import com.evvaren.frulttreez.ui.activity.attentation.TreeDetailActivity;
import com.evvaren.frulttreez.ui.activity.home.BigImagePagerActivity;
import com.evvaren.frulttreez.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttreez.ui.activity.lobby.DynamicActivity;
import com.evvaren.frulttreez.ui.activity.lobby.FriendDynamicActivity;
import com.evvaren.frulttreez.ui.activity.lobby.MyTreeLobbyActivity;
import com.evvaren.frulttreez.ui.activity.lobby.TreeActivity;
import com.evvaren.frulttreez.ui.activity.lobby.TreeListActivity;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.evvaren.frulttreez.ui.activity.order.FrultTreeOrderActivity;
import com.evvaren.frulttreez.utils.JsObject;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A phone-sized screen: at the default 320x470dp the lobby leaves its friend list no room.
@Config(qualifiers = "w360dp-h640dp")
public class TreeTest extends AppTestCase {

    /**
     * Each claim link is this prefix plus the account id (0 when logged out) and "&areaId=" with
     * the area's id.
     */
    private static final String CLAIM = "http://orchard-claim.example/fruitsTree/index.html?accountID=";

    /**
     * Keeps polling until actual equals expected, and treats a RuntimeException — for example a
     * row that is not yet laid out — as not yet equal.
     */
    static void see(Object expected, Supplier<Object> actual) {
        try {
            waitFor(() -> {
                try {
                    return expected.equals(actual.get());
                } catch (RuntimeException e) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            // If the wait gives up with an AssertionError, the check runs once more so the failure
            // shows the actual value. An exception thrown at that point propagates.
            assertEquals(expected, actual.get());
        }
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int list) {
        // Counts adapter items, not visible rows.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static View dialog(AppCompatActivity a, String tag, int id) {
        settle();
        // Settles first so the dialog's fragment is attached, then returns the view inside it that
        // has this id.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(id);
    }

    private static Intent claim(MainActivity main, int tree) {
        // Returns the intent that the clicked tree button started.
        click(main, tree);
        return next(main);
    }

    private MainActivity treeTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_tree);
        return main;
    }

    private TreeDetailActivity appleTree() {
        // Starts the tree list with "1" under "aaa" and opens row 0, the apple tree.
        click(row(start(TreeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TreeActivity.class).putExtra("aaa", "1")), R.id.lv_tree, 0));
        return follow(TreeDetailActivity.class);
    }

    private MyTreeLobbyActivity lobby() {
        login();
        // Gets to the lobby from the user's tree orders: area row 0, then tree row 0, checking
        // each name before clicking so the click lands on a loaded row.
        View area = row(start(FrultTreeOrderActivity.class), R.id.lv_area, 0);
        see("苹果树", () -> rowText(area, R.id.tv_area_name));
        click(area);
        View tree = row(follow(TreeListActivity.class), R.id.lv_tree, 0);
        see("红富士苹果树", () -> rowText(tree, R.id.tv_tree_list_name));
        click(tree);
        return follow(MyTreeLobbyActivity.class);
    }

    private static void tab(MyTreeLobbyActivity lobby, int position) {
        ((TabLayout) lobby.findViewById(R.id.tab_people_type)).getTabAt(position).select();
    }

    private AddFriendActivity search(boolean pick, String key) {
        // The boolean under "aaa" switches the search between adding friends and picking a user to
        // return.
        AddFriendActivity add = start(AddFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class).putExtra("aaa", pick));
        type(add, R.id.et_search, key);
        click(add, R.id.tv_search);
        return add;
    }

    @Test
    public void treeTabOpensClaimPageWhoseTreeLinkListsTheAreaAndPoultryList() {
        login();
        MainActivity main = treeTab();
        Intent[] page = new Intent[1];
        // see() may call the lambda several times, so the last intent is kept in a one-slot array
        // the lambda can write to. Logged in, the kiwi link carries account 1 and area 10.
        see(CLAIM + "1&areaId=10", () -> (page[0] = claim(main, R.id.ll_kiwi)).getStringExtra("aaa"));
        WebActivity web = start(WebActivity.class, page[0]);
        ((JsObject) shadowOf((WebView) web.findViewById(R.id.web)).getJavascriptInterface("fruits")).goTree("1");
        see("红富士苹果树", () -> rowText(row(follow(TreeActivity.class), R.id.lv_tree, 0), R.id.tv_tree_name));
        // The poultry button opens the list with type 10 and that list's name in its params.
        click(main, R.id.iv_niu);
        HomeFrultParams params = next(main).getParcelableExtra("aaa");
        assertEquals(10, params.getType());
        assertEquals("家禽认领", params.getName());
    }

    @Test
    public void areaIdsComeFromExactNamesLaterDuplicatesWinAndUnknownGiveZero() {
        // Area 9 is renamed so the kiwi name no longer matches, and area 2 takes the apple name,
        // making a later duplicate of it.
        state().getJSONArray("areas").getJSONObject(9).put("areaName", "奇异果");
        state().getJSONArray("areas").getJSONObject(2).put("areaName", "苹果树");
        MainActivity main = treeTab();
        // Logged out, the account is 0. Apple resolves to the later duplicate's area 3, kiwi has
        // no exact match and gets 0, and mango still finds area 2.
        see(CLAIM + "0&areaId=3", () -> claim(main, R.id.ll_apple).getStringExtra("aaa"));
        assertEquals(CLAIM + "0&areaId=0", claim(main, R.id.ll_kiwi).getStringExtra("aaa"));
        assertEquals(CLAIM + "0&areaId=2", claim(main, R.id.ll_mango).getStringExtra("aaa"));
    }

    @Test
    public void claimTreeFromListThroughOrderToPay() {
        String html = "<p style='color:#1DA652'>100% 产地直发</p>";
        // The tree's detail HTML must reach the WebView unchanged.
        state().getJSONArray("goods").getJSONObject(6).put("goodsInfoImg", html);
        login();
        TreeDetailActivity detail = appleTree();
        see("红富士苹果树", () -> text(detail, R.id.tv_tree_title));
        assertEquals(html, shadowOf((WebView) detail.findViewById(R.id.tv_tree_detail)).getLastLoadDataWithBaseURL().data);
        see("3年树龄", () -> text(detail, R.id.tv_tree_year));
        see("9月 10月 ", () -> text(detail, R.id.tv_tree_time));
        see("50", () -> text(detail, R.id.tv_tree_weight));
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.tree_banner)).getChildAt(0)).getChildAt(1));
        Intent images = next(detail);
        assertEquals(BigImagePagerActivity.class.getName(), images.getComponent().getClassName());
        // Tapping the second banner image opens the pager with both image urls and position "1".
        assertEquals(2, images.getStringArrayListExtra("imgurls").size());
        assertEquals("1", images.getStringExtra("position"));
        click(detail, R.id.iv_tree_add);
        click(detail, R.id.tv_now_claim);
        SubmitTreeOrderActivity submit = follow(SubmitTreeOrderActivity.class);
        // One add makes 2 trees, so the unit price is 1198.00 / 2 = 599.
        see("共2棵果树 合计：￥1198.00", () -> text(submit, R.id.tv_tree_allmoney));
        see("果农小王", () -> text(submit, R.id.tv_tree_order_name));
        click(submit, R.id.tv_remark);
        ((TextView) dialog(submit, "remarkFragment", R.id.et_remark)).setText("靠路边的");
        click(dialog(submit, "remarkFragment", R.id.tv_remark_commit));
        settle();
        click(submit, R.id.tv_tree_submit_order);
        see("提交成功", () -> toast());
        Intent pay = next(submit);
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1198.0, pay.getDoubleExtra("data", 0), 0.001);
        // The new order is the fourth orders row, and its id matches the one passed to the pay
        // screen.
        JSONObject order = state().getJSONArray("orders").getJSONObject(3);
        assertEquals(pay.getStringExtra("aaa"), order.getString("orderId"));
        assertEquals("靠路边的", order.getString("orderDesc"));
        assertEquals("果农小王", order.getString("name"));
        // After claiming 2 trees, the size's stock on the server reads 3.
        assertEquals(3, state().getJSONArray("goods").getJSONObject(6).getJSONArray("sizes").getJSONObject(0).getIntValue("stock"));
    }

    @Test
    public void countStaysWithinStockOfPickedYearAndClaimNeedsLogin() {
        TreeDetailActivity detail = appleTree();
        click(detail, R.id.tv_tree_year);
        // Picks age row 1 from the age dialog, which changes the price and the harvest months.
        click(row((RecyclerView) dialog(detail, "age", R.id.lv_age), 1));
        see("5年树龄", () -> text(detail, R.id.tv_tree_year));
        see("￥999.00", () -> text(detail, R.id.tv_tree_price));
        see("9月 10月 11月 ", () -> text(detail, R.id.tv_tree_time));
        for (int i = 0; i < 3; i++) click(detail, R.id.iv_tree_add);
        see("3", () -> text(detail, R.id.tv_tree_count));
        // The count starts at 1, two adds reach the stock of 3, and the third add is refused.
        assertEquals("库存不足", toast());
        for (int i = 0; i < 3; i++) click(detail, R.id.iv_tree_reduce);
        // Three reductions stop at 1.
        see("1", () -> text(detail, R.id.tv_tree_count));
        click(detail, R.id.tv_now_claim);
        // Claiming while logged out opens login instead of the order form.
        assertEquals(LoginActivity.class.getName(), nextClass(detail));
    }

    @Test
    public void orderNeedsNameAndValidPhone() {
        login();
        click(appleTree(), R.id.tv_now_claim);
        SubmitTreeOrderActivity submit = follow(SubmitTreeOrderActivity.class);
        type(submit, R.id.tv_tree_order_name, "");
        click(submit, R.id.tv_tree_submit_order);
        // Each check stops the submit at the first empty or malformed field, in the order name,
        // phone, format.
        assertEquals("认领人不能为空", toast());
        type(submit, R.id.tv_tree_order_name, "王");
        type(submit, R.id.tv_tree_order_phone, "");
        click(submit, R.id.tv_tree_submit_order);
        assertEquals("手机号码不能为空", toast());
        type(submit, R.id.tv_tree_order_phone, "12345");
        click(submit, R.id.tv_tree_submit_order);
        see("手机号格式不正确", () -> toast());
        assertNull(next(submit));
        // No refused submit starts the pay screen or adds an order, so the count stays at the
        // seeded 3.
        assertEquals(3, state().getJSONArray("orders").size());
    }

    @Test
    public void myTreesAreaListTreeLobbyFriendTabsAndDynamics() {
        MyTreeLobbyActivity lobby = lobby();
        see("果实 20.0斤", () -> text(lobby, R.id.tv_fruit_count));
        see(2, () -> count(lobby, R.id.lv_dynamic));
        see("果友小李", () -> rowText(row(lobby, R.id.lv_friend, 0), R.id.tv_friend_name));
        tab(lobby, 1);
        // Tab 1 switches the list from friends to other users of the same tree area.
        see("路人小张", () -> rowText(row(lobby, R.id.lv_friend, 0), R.id.tv_friend_name));
        click(lobby, R.id.tv_dynamic_more);
        DynamicActivity dynamics = follow(DynamicActivity.class);
        see("果友小李 摘取了1.5斤果实", () -> rowText(row(dynamics, R.id.lv_dynamic, 0), R.id.tv_dynamic_content));
        see(2, () -> count(dynamics, R.id.lv_dynamic));
    }

    @Test
    public void friendListPagesStopsOnEmptyPageAndTabOrRefreshRestartsAtPageOne() {
        JSONArray users = state().getJSONArray("users"), trees = state().getJSONArray("userTrees");
        for (int i = 10; i < 26; i++) {
            // Adds 16 users (ids 10 to 25), each with a tree in area 1, so tab 1 runs past one
            // page.
            users.add(new JSONObject().fluentPut("id", i).fluentPut("phone", "1360000" + i).fluentPut("nickName", "陌生人" + i));
            trees.add(new JSONObject().fluentPut("id", i).fluentPut("userId", i).fluentPut("goodsId", 101).fluentPut("areaId", 1));
        }
        MyTreeLobbyActivity lobby = lobby();
        tab(lobby, 1);
        see(15, () -> count(lobby, R.id.lv_friend));
        for (int page = 2; page <= 3; page++) {
            lobby.onLoadMore(lobby.findViewById(R.id.smart_lobby));
            settle();
            // The first page shows 15, the second adds 2, and the empty third page keeps the count
            // at 17.
            see(17, () -> count(lobby, R.id.lv_friend));
        }
        tab(lobby, 0);
        // Switching tabs reloads from page one, so tab 1 shows 15 again instead of keeping 17.
        see(1, () -> count(lobby, R.id.lv_friend));
        tab(lobby, 1);
        see(15, () -> count(lobby, R.id.lv_friend));
        lobby.onLoadMore(lobby.findViewById(R.id.smart_lobby));
        see(17, () -> count(lobby, R.id.lv_friend));
        lobby.onRefresh(lobby.findViewById(R.id.smart_lobby));
        // Refresh also restarts at page one.
        see(15, () -> count(lobby, R.id.lv_friend));
    }

    @Test
    public void friendsTreePicksItsFruitIntoMyCount() {
        click(row(lobby(), R.id.lv_friend, 0));
        FriendDynamicActivity friend = follow(FriendDynamicActivity.class);
        see("果友小李", () -> text(friend, R.id.tv_friend_title));
        see("果友小李 摘取了2.0斤果实", () -> rowText(row(friend, R.id.lv_friend, 0), R.id.tv_dynamic_content));
        ViewGroup bubbles = friend.findViewById(R.id.custom_view);
        // The friend's tree shows one fruit bubble, and tapping it picks that fruit.
        see(1, () -> bubbles.getChildCount());
        click(bubbles.getChildAt(0));
        see("摘取成功", () -> toast());
        // Picking moves 6 jin from the friend's tree, which drops to 0, into the user's account:
        // 20 + 6 = 26.
        see("果实 26.0斤", () -> text(friend, R.id.tv_friend_fruit_count));
        assertEquals(0, bubbles.getChildCount());
        assertEquals(0.0, state().getJSONArray("userTrees").getJSONObject(2).getDoubleValue("fruitNum"), 0);
        assertEquals(26.0, state().getJSONArray("fruitAccounts").getJSONObject(0).getDoubleValue("fruitNum"), 0);
    }

    @Test
    public void addFriendSearchesAndAddsOnce() {
        login();
        AddFriendActivity add = search(false, "小张");
        see("路人小张", () -> rowText(row(add, R.id.lv_user, 0), R.id.tv_user_name));
        click(row(add, R.id.lv_user, 0));
        see("添加成功", () -> toast());
        // The added friend is user 3, recorded in the second friends row.
        assertEquals(3, state().getJSONArray("friends").getJSONObject(1).getIntValue("userTwoId"));
        click(row(add, R.id.lv_user, 0));
        see("你们已经是好友了", () -> toast());
        // A second add of the same user is refused, so there are still 2 friend rows.
        assertEquals(2, state().getJSONArray("friends").size());
    }

    @Test
    public void searchChecksAndPickModeReturnsTheUser() {
        login();
        AddFriendActivity add = search(true, " ");
        // A blank-only key is refused before any search is made.
        assertEquals("请输入搜索内容", toast());
        type(add, R.id.et_search, "没有这个人");
        click(add, R.id.tv_search);
        see("没有找到该用户", () -> toast());
        // In pick mode, tapping a result returns the user instead of adding a friend.
        add = search(true, "1390000");
        click(row(add, R.id.lv_user, 0));
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(2, ((User) shadowOf(add).getResultIntent().getParcelableExtra("aaa")).getId());
        // Picking leaves the friends table at its single seeded row.
        assertEquals(1, state().getJSONArray("friends").size());
    }
}
