package com.evvaren.frulttreez.ui.adapter;

import android.widget.ImageView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.TreeBean;
import com.evvaren.frulttreez.bus.CartBus;
import com.evvaren.frulttreez.bus.DeleteBus;
import com.evvaren.frulttreez.bus.OrderBus;
import com.evvaren.frulttreez.utils.GlideUtils;
import com.evvaren.frulttreez.utils.MyUtils;
import com.evvaren.frulttreez.utils.RxBus;
import com.evvaren.frulttreez.utils.ToastUtil;

/**
 * A cart line: check, goods, size, price and quantity. Checking posts OrderBus, +/- posts CartBus
 * with the new quantity, delete posts DeleteBus; CartFragment listens for all three.
 */
public class CartAdapter extends BaseRecyclerAdapter<TreeBean> {

    public CartAdapter() {
        super(R.layout.listitem_cart);
    }

    @Override
    protected void convert(ViewHolder helper, TreeBean item) {
        ImageView check = helper.getView(R.id.iv_cart_check);
        // The check image is set on every bind, since rows are recycled and the state lives on the
        // item.
        check.setImageResource(item.isCheck() ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_cart_logo), item.getGoods().getGoodsImg());
        helper.setText(R.id.tv_cart_name, item.getGoods().getGoodsName())
                .setText(R.id.tv_cart_size, item.getGoodsSize().get(0).getSizeName())
                .setText(R.id.tv_cart_price, MyUtils.getMoney(helper.itemView.getContext(), item.getGoodsSize().get(0).getPrice()))
                .setText(R.id.tv_cart_count, item.getGoodsNum() + "");
        // Listeners are rebuilt on each bind, so they always act on this row's current item. A tap
        // flips the item and redraws only this image.
        check.setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            check.setImageResource(item.isCheck() ? R.mipmap.cb_cart_check : R.mipmap.cb_cart_uncheck);
            RxBus.getDefault().post(new OrderBus());
        });
        // Adding stops at the size's stock, as the size picker's + does.
        helper.getView(R.id.iv_cart_add).setOnClickListener(v -> {
            // Example: with stock 5 and quantity 5, a tap only shows the toast and the quantity
            // stays 5.
            if (item.getGoodsNum() >= item.getGoodsSize().get(0).getStock()) {
                ToastUtil.showShortToast("库存不足");
                return;
            }
            // The quantity is changed on the item itself before posting, and CartBus carries that
            // same object.
            item.setGoodsNum(item.getGoodsNum() + 1);
            RxBus.getDefault().post(new CartBus(item));
        });
        // The quantity stays at least 1; removing a line is the delete button's job.
        helper.getView(R.id.iv_cart_reduce).setOnClickListener(v -> {
            if (item.getGoodsNum() > 1) {
                item.setGoodsNum(item.getGoodsNum() - 1);
                RxBus.getDefault().post(new CartBus(item));
            }
        });
        helper.getView(R.id.tv_cart_delete).setOnClickListener(v -> RxBus.getDefault().post(new DeleteBus(item)));
    }
}
