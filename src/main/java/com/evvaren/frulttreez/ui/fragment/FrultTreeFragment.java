/*
 * Shows a grid of fruit-tree tiles and four animal images, and sends each tap to a claim screen.
 * initData fetches the tree area list and stores each area's server id in a per-tree int field,
 * matching by area name. onViewClicked later reads the field for the tapped tile and opens a web
 * page with the account id and that area id. The fields start at 0 and stay 0 until the response
 * arrives, or when no area name matches, so a tap before loading, or on a tree the server did not
 * return, sends areaId 0. The animal images do not use the fetched data and open a list screen
 * instead.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.api.TreeAPI;
import com.evvaren.frulttreez.base.BaseFragment;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.bean.tree.TreeAreaBean;
import com.evvaren.frulttreez.bean.tree.TreeAreaResponse;
import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.manage.BaseUICallBack;
import com.evvaren.frulttreez.ui.activity.WebActivity;
import com.evvaren.frulttreez.ui.activity.home.FrultListActivity;

/**
 * 果树认领
 */
public class FrultTreeFragment extends BaseFragment {
    /**
     * Tile views that the generated binding class fills in; the same class also routes their taps
     * to onViewClicked.
     */
    @BindView(R.id.ll_apple)
    RelativeLayout llApple;
    @BindView(R.id.ll_mango)
    RelativeLayout llMango;
    @BindView(R.id.ll_guava)
    RelativeLayout llGuava;
    @BindView(R.id.ll_peach)
    RelativeLayout llPeach;
    @BindView(R.id.ll_apricot)
    RelativeLayout llApricot;
    @BindView(R.id.ll_grapefruit)
    RelativeLayout llGrapefruit;
    @BindView(R.id.ll_chestnut)
    RelativeLayout llChestnut;
    @BindView(R.id.ll_pear)
    RelativeLayout llPear;
    @BindView(R.id.ll_plum)
    RelativeLayout llPlum;
    @BindView(R.id.ll_kiwi)
    RelativeLayout llKiwi;
    @BindView(R.id.ll_blueberry)
    RelativeLayout llBlueberry;
    @BindView(R.id.ll_nut)
    RelativeLayout llNut;
    @BindView(R.id.ll_navel)
    RelativeLayout llNavel;
    @BindView(R.id.ll_persimmon)
    RelativeLayout llPersimmon;
    @BindView(R.id.ll_loquat)
    RelativeLayout llLoquat;
    Unbinder unbinder;

    /**
     * Server area ids, one per tree tile. Only the success callback in initData writes them and
     * onViewClicked reads them; 0 means the id is not known yet.
     */
    private int appleId;
    private int mangoId;
    private int guavaId;
    private int peachId;
    private int apricotId;
    private int grapefruitId;
    private int chestnutId;
    private int pearId;
    private int plumId;
    private int kiwiId;
    private int blueberryId;
    private int nutId;
    private int navelId;
    private int persimmonId;
    private int loquatId;


    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so these fields change only when success runs later. A tap
        // before then uses the default 0.
        TreeAPI.getTreeAreaList(new BaseUICallBack<TreeAreaResponse>(TreeAreaResponse.class) {
            @Override
            public void success(TreeAreaResponse response) {
                // A null response or a null data list leaves every id as it was.
                if (response == null || response.getData() == null) {
                    return;
                }
                // Each area is tested against every name with separate ifs rather than else-if;
                // the names all differ, so at most one branch matches. If two areas share a name,
                // the later one wins: apple areas with ids 3 and then 7 leave appleId at 7.
                for (TreeAreaBean area : response.getData()) {
                    if (area.getAreaName().equals("苹果树")) {
                        appleId = area.getId();
                    } if (area.getAreaName().equals("芒果树")) {
                        mangoId = area.getId();
                    }if (area.getAreaName().equals("石榴树")) {
                        guavaId = area.getId();
                    }if (area.getAreaName().equals("桃子树")) {
                        peachId = area.getId();
                    }if (area.getAreaName().equals("杏子树")) {
                        apricotId = area.getId();
                    }if (area.getAreaName().equals("柚子树")) {
                        grapefruitId = area.getId();
                    }if (area.getAreaName().equals("板栗树")) {
                        chestnutId = area.getId();
                    }if (area.getAreaName().equals("梨子树")) {
                        pearId = area.getId();
                    }if (area.getAreaName().equals("李子树")) {
                        plumId = area.getId();
                    }if (area.getAreaName().equals("猕猴桃")) {
                        kiwiId = area.getId();
                    }if (area.getAreaName().equals("蓝莓")) {
                        blueberryId = area.getId();
                    }if (area.getAreaName().equals("脐橙树")) {
                        navelId = area.getId();
                    }if (area.getAreaName().equals("核桃树")) {
                        nutId = area.getId();
                    }if (area.getAreaName().equals("柿子树")) {
                        persimmonId = area.getId();
                    }if (area.getAreaName().equals("枇杷树")) {
                        loquatId = area.getId();
                    }
                }
            }
        });
    }


    /**
     * Every tile id here has a case in the switch below. A new tile must be added to both places:
     * if it is missing here, its tap never arrives; if it is missing below, areaId stays 0.
     */
    @OnClick({R.id.ll_apple, R.id.ll_loquat, R.id.ll_mango, R.id.ll_navel, R.id.ll_guava, R.id.ll_chestnut, R.id.ll_plum, R.id.ll_persimmon, R.id.ll_pear, R.id.ll_grapefruit, R.id.ll_apricot, R.id.ll_kiwi, R.id.ll_blueberry, R.id.ll_peach, R.id.ll_nut})
    public void onViewClicked(View view) {

        // area id reported by the server for the clicked tree, 0 if not loaded
        int areaId = 0;
        switch (view.getId()) {

            case R.id.ll_apple:
                areaId = appleId;
                break;
            case R.id.ll_mango:
                areaId = mangoId;
                break;
            case R.id.ll_guava:
                areaId = guavaId;
                break;
            case R.id.ll_peach:
                areaId = peachId;
                break;
            case R.id.ll_apricot:
                areaId = apricotId;
                break;
            case R.id.ll_grapefruit:
                areaId = grapefruitId;
                break;
            case R.id.ll_chestnut:
                areaId = chestnutId;
                break;
            case R.id.ll_pear:
                areaId = pearId;
                break;
            case R.id.ll_plum:
                areaId = plumId;
                break;
            case R.id.ll_kiwi:
                areaId = kiwiId;
                break;
            case R.id.ll_blueberry:
                areaId = blueberryId;
                break;
            case R.id.ll_navel:
                areaId = navelId;
                break;
            case R.id.ll_nut:
                areaId = nutId;
                break;
            case R.id.ll_persimmon:
                areaId = persimmonId;
                break;
            case R.id.ll_loquat:
                areaId = loquatId;
                break;
        }

        // Builds the page address from the logged-in account id and areaId, both inserted as text,
        // so an unknown area appears literally as 0.
        openActivity(WebActivity.class,
                String.format("http://orchard-claim.example/fruitsTree/index.html?accountID=%s&areaId=%s", AuthManager.getId(),
                areaId));

    }

    /**
     * All four animal images fall into one branch and open the same list screen with type 10 and
     * the poultry title. Which image was tapped does not change the parameters.
     */
    @OnClick({R.id.iv_j, R.id.iv_niu, R.id.iv_y, R.id.iv_zhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_zhu://猪
            case R.id.iv_niu://牛
            case R.id.iv_y://鸭
            case R.id.iv_j://鸡
                HomeFrultParams params = new HomeFrultParams();
                params.setType(10);
                params.setName(getString(R.string.poultry_claim));
                openActivity(FrultListActivity.class, params);
                break;
        }
    }

    /**
     * The layout must contain every view id used above, because the binding class requires each
     * one to be present.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_frulttree;
    }

}
