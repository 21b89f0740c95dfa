/*
 * Shows a list of sizes passed in under the extra "aaa" and returns the tapped one to the caller.
 * The chosen GoodsSizeBean goes back under the same key with RESULT_OK, and the screen closes.
 */
package com.evvaren.frulttreez.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.ui.adapter.FruitSizeAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;

import java.util.List;

public class FruitSizeActivity extends BaseActivity {
    @BindView(R.id.lv_size)
    RecyclerView lvSize;
    List<GoodsSizeBean> list;

    @Override
    public void initView() {
        // The list comes from the caller under "aaa"; the same field is indexed by position in the
        // click handler, so it must match what the adapter shows.
        list = getIntent().getParcelableArrayListExtra("aaa");
        setCenterTitle("规格");
        RefreshUtils.initList(this, lvSize);
        FruitSizeAdapter adapter = new FruitSizeAdapter();
        lvSize.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The launching intent is reused as the result, so the chosen size replaces the
            // incoming list under the same "aaa" key.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("aaa",list.get(position));
            intent.putExtras(bundle);
            // The caller receives RESULT_OK only when an item is tapped; backing out gives no
            // size.
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fruit_size;
    }
}
