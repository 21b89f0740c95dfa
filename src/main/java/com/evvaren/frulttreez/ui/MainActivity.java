/*
 * Hosts four tab fragments in one container and switches among them through selectTab. selectTab
 * hides the current fragment, adds or shows the chosen one in a single transaction, and then
 * recolors the tab labels. initView wires the tab clicks and opens tab 0. initData listens on
 * RxBus for IntentCartBus to jump to the cart, and stores two server config values in the settings
 * preferences.
 */
package com.evvaren.frulttreez.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.UserAPI;
import com.evvaren.frulttreez.base.BaseActivity;
import com.evvaren.frulttreez.bean.user.ConfigResponse;
import com.evvaren.frulttreez.bus.IntentCartBus;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.fragment.CartFragment;
import com.evvaren.frulttreez.ui.fragment.FrultTreeFragment;
import com.evvaren.frulttreez.ui.fragment.HomeFragment;
import com.evvaren.frulttreez.ui.fragment.MyFragment;
import com.evvaren.frulttreez.utils.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The start screen: four tabs (home, tree claim, cart, mine) over one container; a tab's fragment
 * is added the first time it is chosen and afterwards only shown or hidden.
 */
public class MainActivity extends BaseActivity {

    /** The cart's place in the bottom bar. */
    private static final int TAB_CART = 2;

    private TextView[] tabs;
    /**
     * Indexed by tab position; an entry stays null until that tab is first chosen.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * -1 means nothing is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        hideTitleBar();
        tabs = new TextView[]{
                findViewById(R.id.tv_tab_home),
                findViewById(R.id.tv_tab_tree),
                findViewById(R.id.tv_tab_cart),
                findViewById(R.id.tv_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tabs[i].setOnClickListener(view -> selectTab(position));
        }
        selectTab(0);
    }

    @Override
    public void initData() {
        // GoodsActivity's cart button: show the cart once it has closed.
        Disposable disposable = RxBus.getDefault().toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> selectTab(TAB_CART));
        // Kept with the screen's other subscriptions in compositeDisposable instead of being
        // dropped.
        compositeDisposable.add(disposable);
        // CartFragment and SureOrderActivity read the freight and the free-shipping threshold from
        // this cache.
        UserAPI.getFreight(saveSetting("freight"));
        UserAPI.getPackage(saveSetting("package"));
    }

    /**
     * Builds a callback that writes data.value under key in the sp_setting preferences. A response
     * with null data leaves the earlier stored value in place. apply writes in the background
     * without blocking the UI thread.
     */
    private BaseUICallBack<ConfigResponse> saveSetting(String key) {
        return new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() != null) {
                    getSharedPreferences(getString(R.string.sp_setting), MODE_PRIVATE).edit()
                            .putString(key, response.getData().getValue()).apply();
                }
            }
        };
    }

    /**
     * Positions 1 to 3 get their own fragment; 0 and any other value give HomeFragment.
     */
    private Fragment newFragment(int position) {
        switch (position) {
            case 1:
                return new FrultTreeFragment();
            case 2:
                return new CartFragment();
            case 3:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Choosing the open tab does nothing. For example, going from tab 0 to tab 2 for the first
     * time hides HomeFragment, creates and adds a CartFragment, commits, turns label 2 green and
     * turns the other labels grey.
     */
    public void selectTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[position] == null) {
            fragments[position] = newFragment(position);
            // Added into fl_main only once; afterwards the same instance is shown and hidden, so
            // its state survives tab changes.
            transaction.add(R.id.fl_main, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // The cart can be chosen from the bus while another screen covers this one.
        transaction.commitAllowingStateLoss();
        current = position;
        // Recolors every label, so exactly one tab is green.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.green : R.color.grey_9));
        }
    }
}
