/*
 * Supplies one TextView per GoodsSizeBean, showing its size name. The tag at selectedPosition gets
 * white text on green, and every other tag gets grey text on a grey background. setPosition moves
 * the mark and redraws every tag through notifyDataSetChanged, so at most one tag is highlighted
 * at a time.
 */
package com.evvaren.frulttreez.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;

import java.util.List;

/**
 * The size tags of a FlowTagLayout; the tag at setPosition is highlighted.
 */
public class TagAdapter extends BaseAdapter {

    private List<GoodsSizeBean> list;
    private Context context;
    /**
     * -1 matches no position, so no tag is highlighted until setPosition is called.
     */
    private int selectedPosition = -1;

    public TagAdapter(List<GoodsSizeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setPosition(int position) {
        // Any int is accepted; a value outside 0..getCount()-1 simply leaves every tag
        // unhighlighted.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodsSizeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new tag is inflated on each call, so each tag is styled
        // from scratch.
        TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.listitem_tag, parent, false);
        boolean selected = position == selectedPosition;
        tag.setText(getItem(position).getSizeName());
        tag.setSelected(selected);
        tag.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.grey_9));
        tag.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.green : R.color.bg_grey));
        return tag;
    }
}
