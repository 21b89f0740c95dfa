package com.evvaren.frulttreez.ui.adapter;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.frulttree.UserTrees;
import com.evvaren.frulttreez.utils.GlideUtils;

/**
 * One of the user's claimed trees in an area: the tree's image and name.
 */
public class TreeListAdapter extends BaseRecyclerAdapter<UserTrees> {

    public TreeListAdapter() {
        super(R.layout.listitem_tree_list);
    }

    @Override
    protected void convert(ViewHolder helper, UserTrees item) {
        // Both fields come from getTree(), so every UserTrees item must carry a tree or binding
        // throws NullPointerException.
        GlideUtils.load(helper.itemView.getContext(), helper.getView(R.id.iv_tree_list_logo), item.getTree().getTreeImg());
        helper.setText(R.id.tv_tree_list_name, item.getTree().getTreeName());
    }
}
