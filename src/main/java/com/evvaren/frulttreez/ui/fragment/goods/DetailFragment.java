/*
 * Loads the goods detail into a WebView. initView finds the view and applies MyUtils web settings
 * with the app cache directory, and initData reads the GoodsInfoBean argument and passes its
 * goodsInfoImg to loadUrl or to loadDataWithBaseURL. Nothing is loaded when the shop goods are
 * null or that value is empty.
 */
package com.evvaren.frulttreez.ui.fragment.goods;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.tree.GoodsBean;
import com.evvaren.frulttreez.bean.tree.GoodsInfoBean;
import com.evvaren.frulttreez.utils.MyUtils;

/**
 * The detail tab of GoodsActivity: the goods detail page of the GoodsInfoBean under "aaa".
 */
public class DetailFragment extends BaseFragment {

    /**
     * Found by id rather than bound, so it is set only in initView.
     */
    WebView wvDetail;

    @Override
    protected int getLayout() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initView(View view) {
        wvDetail = view.findViewById(R.id.wv_detail);
        MyUtils.setWebviewSetting(wvDetail.getSettings(), getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
    }

    @Override
    protected void initData() {
        // A bean must be present under "aaa"; a null one throws on getShopGoods.
        GoodsInfoBean bean = getArguments().getParcelable("aaa");
        GoodsBean goods = bean.getShopGoods();
        if (goods == null || TextUtils.isEmpty(goods.getGoodsInfoImg())) {
            return;
        }
        // An http(s) value is a page; anything else is the page's HTML.
        if (goods.getGoodsInfoImg().startsWith("http://") || goods.getGoodsInfoImg().startsWith("https://")) {
            wvDetail.loadUrl(goods.getGoodsInfoImg());
        } else {
            // With a null base URL, the text is rendered as HTML, declared as UTF-8.
            wvDetail.loadDataWithBaseURL(null, goods.getGoodsInfoImg(), "text/html", "UTF-8", null);
        }
    }
}
