/*
 * Shows every goods category in a list titled "分类商城" (category mall). initView configures the
 * RecyclerView, and initData fetches all goods types and fills it.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.HomeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.home.GoodsTypeResponse;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.GoodsTypeAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

public class GoodsTypeActivity extends BaseActivity {

    @BindView(R.id.lv_type)
    RecyclerView lvType;

    @Override
    public void initView() {
        setCenterTitle("分类商城");
        // Sets up the category list through the shared RefreshUtils helper.
        RefreshUtils.initList(this, lvType, 4, R.color.bg_grey);
    }

    @Override
    public void initData() {
        HomeAPI.findAllGoodsType(new BaseUICallBack<GoodsTypeResponse>(GoodsTypeResponse.class) {
            @Override
            public void success(GoodsTypeResponse response) {
                // A new adapter is created and attached on each successful response, then filled
                // with the returned list.
                GoodsTypeAdapter adapter = new GoodsTypeAdapter();
                lvType.setAdapter(adapter);
                adapter.setNewData(response.getData());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_type;
    }

}
