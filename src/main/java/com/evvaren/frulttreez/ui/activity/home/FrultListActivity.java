/*
 * Shows a paged grid of goods for the category given in the intent's HomeFrultParams, and chooses
 * the layout and data source from the params type. initView reads the params and sets up the grid
 * and the refresh layout. Type 6 then loads from getSaleFrultList and other types from
 * findShopByType, while type 0 waits for getType to fetch the goods types, build the tabs and load
 * the first type. Refresh resets current to 1 and load-more increments it, so page 1 replaces the
 * rows and later pages append them until an empty page ends loading. rank and current are shared
 * state read by every request and changed by the sort buttons and the tabs.
 */
package com.evvaren.frulttreez.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.HomeAPI;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.home.GoodsType;
import com.evvaren.frulttreez.bean.home.GoodsTypeResponse;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.bean.tree.GoodsResponse;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.bus.IntentCartBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.adapter.HomesAdapter;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FrultListActivity extends BaseActivity {

  /**
   * Type id sent to findShopByTypeId: it is set to 4 for params type 10 and to 1 for every other
   * type on each call.
   */
  int type;
  List<TreeBean> list = new ArrayList<>();
  @BindView(R.id.lv_frult)
  RecyclerView lvFrult;
  @BindView(R.id.smart_frult)
  SmartRefreshLayout smartFrult;
  @BindView(R.id.tv_sort_synthesis)
  TextView tvSortSynthesis;
  @BindView(R.id.tv_sort_price)
  TextView tvSortPrice;
  @BindView(R.id.tv_sort_sell)
  TextView tvSortSell;
  @BindView(R.id.ll_sort)
  LinearLayout llSort;
  @BindView(R.id.tab_type)
  TabLayout tabType;
  /**
   * Sort or category value sent with each request. It starts as the params type and is replaced by
   * the sort buttons, the first goods type or a selected tab; params type 10 forces it to 0.
   */
  private int rank;
  /**
   * Page number, starting at 1; page 1 replaces the adapter's rows and later pages append to them.
   */
  private int current = 1;
  /**
   * Alternates the price sort: the first tap sends rank 2, the next sends rank 3, then rank 2
   * again.
   */
  private boolean isTop = true;
  HomesAdapter adapter;
  HomeFrultParams params;

  @Override
  protected int getLayout() {
    return R.layout.activity_frult_list;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {
    // The launching intent must carry HomeFrultParams under "aaa", because every later request
    // reads params.
    params = getIntent().getParcelableExtra("aaa");
    rank = params.getType();
    setCenterTitle(params.getName());
    // Only the tabbed list (type 0) loads the goods types: their success sets the first type's rank
    // and reloads, which would replace any other list with that category.
    if (params.getType() == 0) {
      getType();
    }
    RefreshUtils.initGrid(lvFrult);
    // The activity itself receives the refresh and load-more callbacks through onRefresh and
    // onLoadMore.
    smartFrult.setOnRefreshLoadMoreListener(this);
    adapter = new HomesAdapter();
    lvFrult.setAdapter(adapter);
    // Type 4 gets a banner header, added before any data so that it stays above the rows.
    if (params.getType() == 4) {
      MyUtils.pull(smartFrult, this);
      llSort.setVisibility(View.GONE);
      Banner mBanner = (Banner) LayoutInflater.from(this).inflate(R.layout.listitem_goods_header, lvFrult,
          false);
      mBanner.start();
      adapter.addHeaderView(mBanner);
      adapter.openLoadAnimation();
    } else if (params.getType() == 6) {
      MyUtils.pull(smartFrult, this);
      llSort.setVisibility(View.GONE);
    } else if (params.getType() == 10) {
      MyUtils.pull(smartFrult, this);
      llSort.setVisibility(View.GONE);
    } else if (params.getType() == 0) {
      llSort.setVisibility(View.GONE);
      tabType.setVisibility(View.VISIBLE);
      showImageRight(R.mipmap.shop_search, view -> openActivity(SearchActivity.class));
    } else {
      MyUtils.pull(smartFrult, this, 45);
      // Only the final branch shows the sort bar, so the sort buttons are reachable only for types
      // other than 0, 4, 6 and 10.
      llSort.setVisibility(View.VISIBLE);
    }
    // Type 6 comes from a separate sale endpoint, and refresh and load-more follow the same split.
    // The tabbed list (type 0) loads when its types come, with the first type's rank: a load here
    // with rank 0 could answer after it and show every category under the first tab.
    if (params.getType() == 6) {
      getSaleFrultList();
    } else if (params.getType() != 0) {
      findShopByType();
    }
    rxBus();
  }

  private void rxBus() {
    // The subscription runs on the main thread because it calls finish; the disposable goes into
    // compositeDisposable instead of being held here.
    Disposable disposable = RxBus.getDefault()
        .toFlowable(IntentCartBus.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bus -> {
          finish();
        });
    compositeDisposable.add(disposable);
  }

  private void findShopByType() {
    // onFinish hides the progress and ends both the refresh and the load-more animation, whichever
    // of the two started this request.
    showProgress();
    // For example, params type 10 always sends type 4 with rank 0, which overrides any rank a sort
    // or tab set; every other type sends type 1 with the current rank.
    if (params.getType() == 10) {
      type = 4;
      rank = 0;
    } else {
      type = 1;
    }
    // Asks for page current with 15 rows per page.
    TreeAPI.findShopByTypeId("", type, rank, current, 15,
        new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
          @Override
          public void success(GoodsResponse response) {
            // A null payload leaves the rows and the no-more-data state unchanged.
            if (response.getData() == null) {
              return;
            }
            // For example, a refresh sets current to 1 and the new rows replace the list;
            // load-more then asks for page 2 and appends it. An empty page 2 marks no more data
            // and leaves current at 2.
            if (current == 1) {
              adapter.setNewData(response.getData());
            } else {
              if (response.getData()
                  .size() == 0) {
                smartFrult.setNoMoreData(true);
              } else {
                adapter.addData(response.getData());
              }
            }
          }

          @Override
          public void onFinish() {
            super.onFinish();
            hideProgress();
            smartFrult.finishRefresh();
            smartFrult.finishLoadMore();
          }
        });
  }

  private void getSaleFrultList() {
    showProgress();
    TreeAPI.getSaleFrultList(current, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
      @Override
      public void success(GoodsResponse response) {
        if (response.getData() == null) {
          return;
        }
        if (current == 1) {
          // The adapter is switched to its type 5 before the sale rows are added, both on the
          // first page and when appending.
          adapter.setType(5);
          adapter.setNewData(response.getData());
        } else {
          if (response.getData()
              .size() == 0) {
            smartFrult.setNoMoreData(true);
          } else {
            adapter.setType(5);
            adapter.addData(response.getData());
          }
        }
      }

      @Override
      public void onFinish() {
        super.onFinish();
        hideProgress();
        smartFrult.finishRefresh();
        smartFrult.finishLoadMore();
      }
    });
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    // A refresh starts again at page 1 and uses the same source that initView chose for this type.
    current = 1;
    if (params.getType() == 6) {
      getSaleFrultList();
    } else {
      findShopByType();
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    super.onLoadMore(refreshLayout);
    // current is advanced before the request, so that the request asks for the next page.
    current++;
    if (params.getType() == 6) {
      getSaleFrultList();
    } else {
      findShopByType();
    }
  }

  @OnClick({R.id.tv_sort_synthesis, R.id.tv_sort_price, R.id.tv_sort_sell})
  public void onViewClicked(View view) {
    // A new sort starts again at page 1, so its rows replace the list.
    current = 1;
    switch (view.getId()) {
      case R.id.tv_sort_synthesis:
        // Synthesis sort puts rank back to the params type it started with.
        rank = params.getType();
        tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        break;
      case R.id.tv_sort_price:
        // For example, the first price tap sends rank 2 and sets isTop to false, and the next tap
        // sends rank 3.
        if (isTop) {
          rank = 2;
          isTop = false;
        } else {
          rank = 3;
          isTop = true;
        }
        tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        break;
      case R.id.tv_sort_sell:
        rank = 1;
        tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
        tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.green));
        break;
    }
    // Sorting always reloads through findShopByType, which matches the types that show the sort
    // bar.
    findShopByType();
  }

  private void getType() {
    HomeAPI.findAllGoodsType(new BaseUICallBack<GoodsTypeResponse>(GoodsTypeResponse.class) {
      @Override
      public void success(GoodsTypeResponse response) {
        // Without a response or its data, no tabs are built and no list is loaded.
        if (response == null || response.getData() == null) {
          return;
        }
        List<GoodsType> data = response.getData();
        // The first goods type's rank drives the initial load, which is why initView skips its own
        // load for type 0.
        rank = data.get(0)
            .getRank();
        findShopByType();
        for (GoodsType goodsType : data) {
          // Each tab keeps its GoodsType as its tag, so the selection listener can read that
          // type's rank.
          tabType.addTab(tabType.newTab().setText(goodsType.getTypeName())
              .setTag(goodsType));
        }
      }
    });
    // The listener is registered at once, before the goods types arrive, so it is already in place
    // when the tabs are added.
    tabType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        GoodsType goodsType = (GoodsType) tab.getTag();
        rank = goodsType.getRank();
        // Switching tabs starts again at page 1, so the new category's rows replace the old ones.
        current = 1;
        findShopByType();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }
}
