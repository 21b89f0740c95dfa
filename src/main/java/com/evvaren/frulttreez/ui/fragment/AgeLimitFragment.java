/*
 * Shows a dialog listing the GoodsSizeBean entries passed in the arguments, on a transparent
 * window background. A tap posts the chosen bean on the default RxBus and then dismisses, so the
 * choice reaches subscribers rather than being returned to the caller.
 */
package com.evvaren.frulttreez.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.tree.GoodsSizeBean;
import com.evvaren.frulttreez.ui.adapter.AgeLimitAdapter;
import com.evvaren.frulttreez.utils.RefreshUtils;
import com.evvaren.frulttreez.utils.RxBus;

/**
 * The tree's age (size) picker: lists the sizes under "aaa"; a tap posts that size on RxBus and
 * closes.
 */
public class AgeLimitFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background removes the default dialog frame, so only the layout's
        // own shapes show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with a null parent, so no container takes part in inflation.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_age_limit, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView lvAge = view.findViewById(R.id.lv_age);
        // The list is set up by RefreshUtils before the adapter is attached.
        RefreshUtils.initList(getActivity(), lvAge, 1, R.color.bg_grey);
        AgeLimitAdapter adapter = new AgeLimitAdapter();
        lvAge.setAdapter(adapter);
        // The caller must put a parcelable ArrayList of GoodsSizeBean under "aaa". getArguments()
        // is null when no arguments were set.
        adapter.setNewData(getArguments().<GoodsSizeBean>getParcelableArrayList("aaa"));
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The item comes from adapter1, the adapter passed to the listener, which is the one
            // created above.
            RxBus.getDefault().post(adapter1.getItem(position));
            dismiss();
        });
    }
}
