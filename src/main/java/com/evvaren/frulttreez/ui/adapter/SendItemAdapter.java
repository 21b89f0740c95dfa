/*
 * Binds each ExpressFruits delivery to a row with its amount and a status label looked up by
 * index. The confirm button is shown only for status 1, and a tap on it is handed to the
 * ClickListener given through setClickListener.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.view.View;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.ExpressFruits;

/**
 * A delivery of the user's fruit: amount and status (0 waiting, 1 shipped, 2 received). A shipped
 * one offers "confirm receipt", handed to the ClickListener.
 */
public class SendItemAdapter extends BaseRecyclerAdapter<ExpressFruits> {

    /**
     * Indexed directly by the status code, so the code must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException in convert.
     */
    private static final String[] STATUS = {"待发货", "已发货", "已收货"};

    private ClickListener clickListener;

    public interface ClickListener {
        void sureOrder(ExpressFruits fruits);
    }

    public SendItemAdapter() {
        super(R.layout.listitem_send_item);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder helper, ExpressFruits item) {
        helper.setText(R.id.tv_send_num, String.format("发货：%s斤", item.getFruitNum()))
                .setText(R.id.tv_send_status, STATUS[item.getStatus()]);
        View sure = helper.getView(R.id.tv_send_sure);
        // Visibility is set both ways on every bind, because a recycled row keeps whatever state
        // its previous item left.
        sure.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // The field is read at tap time, so a listener set after binding still gets the tap; with
        // none set, the tap does nothing.
        sure.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.sureOrder(item);
            }
        });
    }
}
