/*
 * Tests the shop: the home tab; goods lists by type, category and search with their sorting and
 * paging; the goods screen with its size picker; cart, buy-now and orders; collect, share and
 * parameters; and the collections list. Some tests first edit the goods and related records in
 * state() through where() to set up a case. Lists are read back as comma-joined goods ids by
 * ids(), so expected orders are strings like "3,2,1,6,4,". The other helpers used here are
 * inherited from ShopCase.
 */
package com.evvaren.frulttreez.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.goods.GoodsListBean;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.ui.MainActivity;
import com.evvaren.frulttreez.ui.activity.home.FrultListActivity;
import com.evvaren.frulttreez.ui.activity.home.GoodsActivity;
import com.evvaren.frulttreez.ui.activity.home.GoodsTypeActivity;
import com.evvaren.frulttreez.ui.activity.home.SearchActivity;
import com.evvaren.frulttreez.ui.activity.my.CollectActivity;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.evvaren.frulttreez.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttreez.ui.adapter.HomesAdapter;
import com.evvaren.frulttreez.ui.fragment.HomeFragment;
import com.evvaren.frulttreez.ui.fragment.goods.DetailFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsTest extends ShopCase {

    /**
     * Joins each row's goods id in the lv_frult adapter with a trailing comma. An empty list gives
     * an empty string; rows 1, 2, 4 give "1,2,4,".
     */
    private static String ids(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (TreeBean b : ((HomesAdapter) ((RecyclerView) a.findViewById(R.id.lv_frult)).getAdapter()).getData()) {
            sb.append(b.getGoods().getId()).append(',');
        }
        return sb.toString();
    }

    /**
     * Clicks a sort button and settles so the reloaded list is read, then returns its ids.
     */
    private static String sort(Activity a, int button) {
        click(a, button);
        settle();
        return ids(a);
    }

    // Home shows the specials and recommended goods and opens each entry.
    @Test
    public void homeShowsGoodsAndOpensEachEntry() {
        MainActivity main = start(MainActivity.class);
        View home = fragment(main, HomeFragment.class);
        // Three hot rows. Row 1 is 海南贵妃芒 and opens goods id 2 under the "aaa" extra.
        assertEquals(3, rows(home, R.id.lv_hot));
        assertEquals("海南贵妃芒", text(row(home, R.id.lv_hot, 1), R.id.tv_home_name));
        click(row(home, R.id.lv_hot, 1));
        assertEquals(2, next(main).getIntExtra("aaa", 0));
        click(home.findViewById(R.id.iv_shop_three));
        Intent special = next(main);
        // The third special image passes type 1 and goods 3 as a GoodsListBean.
        assertEquals(1, special.getIntExtra("type", 0));
        assertEquals(3, ((GoodsListBean) special.getParcelableExtra("goods")).getId());
        int[] entries = {R.id.tv_search_name, R.id.tv_message, R.id.tv_new_kind, R.id.tv_tree_forum, R.id.tv_moods_recommend,
                R.id.tv_benko_recommend, R.id.tv_poultry_claim, R.id.tv_select_more};
        // For the first four entries the expected value is the simple name of the class started.
        // For the rest it is the list type in HomeFrultParams: 4, 6, 10 and 0.
        String[] opens = {"SearchActivity", "MessageActivty", "GoodsTypeActivity", "ForumDetailActivity", "4", "6", "10", "0"};
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            Intent opened = next(main);
            String name = opened.getComponent().getClassName();
            assertEquals(opens[i], i < 4 ? name.substring(name.lastIndexOf('.') + 1)
                    : ((HomeFrultParams) opened.getParcelableExtra("aaa")).getType() + "");
        }
    }

    // Each list type, a category from GoodsTypeActivity, and search list their goods.
    @Test
    public void listsEachTypeCategoryAndSearch() {
        where("goods", "id", 4).get(0).put("sales", 999);
        // The 精选 list, type 0, has three tabs: the first shows goods 1, 2, 4 and the second goods
        // 3.
        FrultListActivity tabs = list(0, "精选");
        assertEquals(3, ((TabLayout) tabs.findViewById(R.id.tab_type)).getTabCount());
        assertEquals("1,2,4,", ids(tabs));
        ((TabLayout) tabs.findViewById(R.id.tab_type)).getTabAt(1).select();
        settle();
        assertEquals("3,", ids(tabs));
        // Goods 4 comes first here because its sales were set to 999 at the start of the test.
        FrultListActivity banner = list(4, "人气推荐");
        assertEquals("4,1,2,", ids(banner));
        assertEquals("5,", ids(list(10, "家禽认领")));
        // Prices show with ￥ and two decimals.
        assertEquals("￥39.90", text(row(root(list(6, "本口推荐")), R.id.lv_frult, 0), R.id.tv_homes_price));
        GoodsTypeActivity types = start(GoodsTypeActivity.class);
        assertEquals(3, rows(root(types), R.id.lv_type));
        click(row(root(types), R.id.lv_type, 1));
        // Category row 1 opens a list with the intent from GoodsTypeActivity, and that list holds
        // only goods 3.
        FrultListActivity nuts = start(FrultListActivity.class, next(types));
        assertEquals("3,", ids(nuts));
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        // An empty search gives the prompt toast. A query with spaces around it still finds 红富士苹果.
        type(search, R.id.et_search, " 苹果 ");
        click(search, R.id.tv_search);
        settle();
        assertEquals("红富士苹果", text(row(root(search), R.id.lv_search, 0), R.id.tv_homes_name));
    }

    // Sort: price up then down, by sales, synthesis back to the category.
    @Test
    public void sortButtonsReorderTheList() {
        // Price sorts ascending on the first press and descending on the second: 3,2,1,6,4 then
        // reversed. Sales give 1,6,2,4,3. Synthesis returns to the category's own list, which
        // holds only goods 3.
        FrultListActivity nuts = list(12, "干果坚果");
        assertEquals("3,2,1,6,4,", sort(nuts, R.id.tv_sort_price));
        assertEquals("4,6,1,2,3,", sort(nuts, R.id.tv_sort_price));
        assertEquals("1,6,2,4,3,", sort(nuts, R.id.tv_sort_sell));
        assertEquals("3,", sort(nuts, R.id.tv_sort_synthesis));
    }

    // A sort or a tab chosen after paging starts again at page 1.
    @Test
    public void sortAndTabAfterPagingRestart() {
        // Adds 20 goods in category 12, ids 500 to 519 priced 100 to 119, so the list runs past
        // one page.
        for (int i = 0; i < 20; i++) {
            state().getJSONArray("goods").add(JSON.parseObject("{id:" + (500 + i) + ",type:1,typeRank:12,goodsName:'枣',goodsPrice:" + (100 + i) + ",sizes:[]}"));
        }
        FrultListActivity nuts = list(12, "干果坚果");
        nuts.onLoadMore(nuts.findViewById(R.id.smart_frult));
        settle();
        assertEquals(21, rows(root(nuts), R.id.lv_frult));
        // After paging to 21 rows, a price sort must restart at page 1: 15 rows, the five cheaper
        // goods first, then 500 at price 100.
        assertTrue(sort(nuts, R.id.tv_sort_price).startsWith("3,2,1,6,4,500,"));
        assertEquals(15, rows(root(nuts), R.id.lv_frult));
        // The second tab of 精选 pages to 21 rows with the goods added above. Going back to tab 0
        // must show only its first page, 1,2,4.
        FrultListActivity tabs = list(0, "精选");
        ((TabLayout) tabs.findViewById(R.id.tab_type)).getTabAt(1).select();
        settle();
        tabs.onLoadMore(tabs.findViewById(R.id.smart_frult));
        settle();
        assertEquals(21, rows(root(tabs), R.id.lv_frult));
        ((TabLayout) tabs.findViewById(R.id.tab_type)).getTabAt(0).select();
        settle();
        assertEquals("1,2,4,", ids(tabs));
    }

    // Paging: 15 a page appended, an empty page stops, refresh restarts at page 1.
    @Test
    public void listPagesAndRefreshes() {
        // Twenty extra type-4 goods join goods 5 in 家禽认领, 21 in all: 15 on page one and 6 on page
        // two.
        for (int i = 0; i < 20; i++) {
            state().getJSONArray("goods").add(JSON.parseObject("{id:" + (500 + i) + ",type:4,goodsName:'鸡',sizes:[]}"));
        }
        FrultListActivity poultry = list(10, "家禽认领");
        SmartRefreshLayout smart = poultry.findViewById(R.id.smart_frult);
        assertEquals(15, rows(root(poultry), R.id.lv_frult));
        poultry.onLoadMore(smart);
        settle();
        assertEquals(21, rows(root(poultry), R.id.lv_frult));
        // A load that returns an empty page leaves the 21 rows as they are.
        poultry.onLoadMore(smart);
        settle();
        assertEquals(21, rows(root(poultry), R.id.lv_frult));
        // Refresh starts again at page 1, so the list drops back to 15.
        poultry.onRefresh(smart);
        settle();
        assertEquals(15, rows(root(poultry), R.id.lv_frult));
    }

    /**
     * Starts GoodsActivity for a goods id passed as the int extra "aaa".
     */
    private GoodsActivity goods(int id) {
        return start(GoodsActivity.class, intent(GoodsActivity.class).putExtra("aaa", id));
    }

    /**
     * Opens the size dialog from the given button and clicks the tag at index size. Returns the
     * dialog's view so its count and confirm controls can be used.
     */
    private static View picker(GoodsActivity g, int button, int size) {
        click(g, button);
        View picker = dialog(g, "specification");
        click(((ViewGroup) picker.findViewById(R.id.tag_layout)).getChildAt(size));
        return picker;
    }

    // Tabs, a size from the picker, add to cart and buy now.
    @Test
    public void picksSizeAddsToCartAndBuysNow() {
        // Size index 1 of goods 1 costs ￥69.90. One add then confirm stores a cart line of 2 for
        // size 12, and buy now sends one TreeBean with that count and size.
        login();
        GoodsActivity g = goods(1);
        assertEquals("评价", ((TabLayout) g.findViewById(R.id.tab_goods)).getTabAt(1).getText());
        assertEquals("红富士苹果", text(g, R.id.tv_goods_title));
        View picker = picker(g, R.id.tv_add_cart, 1);
        assertEquals("￥69.90", text(picker, R.id.tv_pop_price));
        click(picker.findViewById(R.id.iv_goods_add));
        click(picker.findViewById(R.id.tv_pop_sure));
        waitFor(() -> "添加成功".equals(toast()));
        assertEquals(2, where("carts", "userId", 1, "sizeId", 12).get(0).getIntValue("num"));
        click(g, R.id.tv_now_buy);
        // Buy now uses the count and size already picked, so the order screen opens without the
        // picker.
        TreeBean line = (TreeBean) opened(g).getParcelableArrayListExtra("aaa").get(0);
        assertEquals(2, line.getGoodsNum());
        assertEquals(12, line.getGoodsSize().get(0).getId());
    }

    // Login gate; the picker keeps the count within 1..stock; a sold-out size is refused.
    @Test
    public void loginAndStockChecks() {
        // Logged out, add-to-cart opens LoginActivity. After login, size index 1 of goods 2 is
        // refused: reduce keeps the count at 1, and both add and confirm toast 库存不足.
        GoodsActivity g = goods(2);
        click(g, R.id.tv_add_cart);
        assertEquals(LoginActivity.class.getName(), nextClass(g));
        login();
        View picker = picker(g, R.id.tv_now_buy, 1);
        click(picker.findViewById(R.id.iv_goods_reduce));
        click(picker.findViewById(R.id.iv_goods_add));
        assertEquals("库存不足", toast());
        assertEquals("1", text(picker, R.id.tv_goods_count));
        ShadowToast.reset();
        click(picker.findViewById(R.id.tv_pop_sure));
        assertEquals("库存不足", toast());
        // A second add-to-cart after the refusal starts nothing and leaves no cart line for size
        // 22.
        click(g, R.id.tv_add_cart);
        settle();
        assertNull(next(g));
        assertTrue(where("carts", "sizeId", 22).isEmpty());
    }

    // Goods without sizes close the screen and build no tabs.
    @Test
    public void goodsWithoutSizesCloseTheScreen() {
        where("goods", "id", 2).get(0).put("sizes", new JSONArray());
        // With an empty sizes array, the screen finishes during start and the pager never gets an
        // adapter.
        GoodsActivity g = goods(2);
        assertTrue(g.isFinishing());
        assertNull(((ViewPager) g.findViewById(R.id.vp_goods)).getAdapter());
    }

    // Special (1) and sale-fruit (5) goods only buy now, by the seckill and fruit orders.
    @Test
    public void specialAndFruitGoodsBuyThroughTheirOrders() {
        // The first home special opens goods with add-to-cart disabled and price ￥19.90. Ordering
        // it shows no coupon row and gives orderMoney 49.8.
        login();
        MainActivity main = start(MainActivity.class);
        click(fragment(main, HomeFragment.class).findViewById(R.id.iv_shop_one));
        GoodsActivity special = start(GoodsActivity.class, next(main));
        assertFalse(special.findViewById(R.id.tv_add_cart).isEnabled());
        assertEquals("￥19.90", text(special, R.id.tv_now_price));
        View picker = picker(special, R.id.tv_now_buy, 0);
        click(picker.findViewById(R.id.iv_goods_add));
        click(picker.findViewById(R.id.tv_pop_sure));
        SureOrderActivity seckill = start(SureOrderActivity.class, opened(special));
        assertEquals(View.GONE, seckill.findViewById(R.id.tv_order_coupon).getVisibility());
        assertEquals(49.8, submit(seckill).getDoubleValue("orderMoney"), 0.001);
        destroyScreens();
        FrultListActivity sale = list(6, "本口推荐");
        click(row(root(sale), R.id.lv_frult, 0));
        GoodsActivity fruit = start(GoodsActivity.class, next(sale));
        click(picker(fruit, R.id.tv_now_buy, 0).findViewById(R.id.tv_pop_sure));
        // The first 本口推荐 row (type 6) buys through an order whose orderType is 5.
        assertEquals(5, submit(start(SureOrderActivity.class, opened(fruit))).getIntValue("orderType"));
    }

    // Collect toggles, share is cancelled, parameters, evaluations and the detail HTML show.
    @Test
    public void collectShareParametersAndEvaluations() {
        // HTML with quotes and a percent sign must reach the detail WebView unchanged.
        String html = "<p style='color:#1DA652'>100% 产地直发</p>";
        where("goods", "id", 1).get(0).put("goodsInfoImg", html);
        login();
        GoodsActivity g = goods(1);
        assertEquals(html, shadowOf((WebView) fragment(g, DetailFragment.class).findViewById(R.id.wv_detail)).getLastLoadDataWithBaseURL().data);
        click(g, R.id.tv_collect);
        waitFor(() -> where("collects", "userId", 1, "goodsId", 1).size() == 1);
        settle();
        TextView collect = g.findViewById(R.id.tv_collect);
        // After collecting, the top compound drawable is the selected collect icon.
        assertEquals(R.mipmap.ic_collect_pre, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
        click(collect);
        waitFor(() -> where("collects", "userId", 1, "goodsId", 1).isEmpty());
        click(g, R.id.tv_share);
        // The share sheet is the latest popup window. Its first item's first child is clicked,
        // which ends in the 分享取消 toast.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) sheet.getChildAt(0)).getChildAt(0));
        assertEquals("分享取消", toast());
        click(g, R.id.tv_goods_parameter);
        View parameters = dialog(g, "parameter");
        assertEquals("5斤装", text(parameters, R.id.tv_goods_weight));
        // Evaluations give a 5.0 rating. Select-all moves the pager to the evaluation tab at index
        // 1.
        assertEquals("5.0", text(g, R.id.tv_rating_score));
        click(g, R.id.tv_select_all_evalute);
        settle();
        assertEquals(1, ((ViewPager) g.findViewById(R.id.vp_goods)).getCurrentItem());
    }

    // Collections list and open the goods; load-more adds no copies.
    @Test
    public void collectionsListAndOpenGoods() {
        // Adds 16 collects of goods 1 for user 1, createTime 10 to 25, yet the first row stays
        // 海南贵妃芒, goods 2. Load more must add no copies, so the total is exactly 17.
        for (int i = 10; i < 26; i++) {
            state().getJSONArray("collects").add(JSON.parseObject("{id:" + i + ",userId:1,goodsId:1,createTime:" + i + "}"));
        }
        login();
        CollectActivity c = start(CollectActivity.class);
        assertEquals("海南贵妃芒", text(row(root(c), R.id.lv_collect, 0), R.id.tv_home_name));
        click(row(root(c), R.id.lv_collect, 0));
        assertEquals(2, next(c).getIntExtra("aaa", 0));
        c.onLoadMore(c.findViewById(R.id.smart_collect));
        settle();
        assertEquals(17, rows(root(c), R.id.lv_collect));
    }
}
