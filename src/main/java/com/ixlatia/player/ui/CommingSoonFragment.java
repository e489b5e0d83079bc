/*
 * Fragment that shows the comming_soon layout, sets HomePageActivity's shared tab to 3 on every
 * resume, and clears its view cache when its view is destroyed.
 */
package com.ixlatia.player.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.app.luckymusiclive.R;
import ui.fragment.BaseFragment;

import java.util.HashMap;

public final class CommingSoonFragment extends BaseFragment {
    private HashMap viewCache;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.setupViews();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With tab 3, HomePageActivity's refresh button reloads by SelectionFragment's tag, the
        // home button navigates to HomeFragment and the tv button opens PlayerActivity.
        HomePageActivity.Companion.setCurrentTab(3);
    }

    public CommingSoonFragment() {
        super(R.layout.comming_soon);
    }

    // Clears the cached view lookups
    @Override
    public void setupViews() {
        if (viewCache != null)
            viewCache.clear();
    }
}
