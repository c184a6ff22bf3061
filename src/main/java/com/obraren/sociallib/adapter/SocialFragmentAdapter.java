/*
 * Feeds a ViewPager2 from a list of page fragments that the host swaps in whole.
 */
package com.obraren.sociallib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavafen.stepaward.business.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a social host's ViewPager2.
 */
public class SocialFragmentAdapter extends FragmentStateAdapter {

    /**
     * Empty until setFragments is called, so the pager shows no pages before then.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    public SocialFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The caller's list is kept, not copied. notifyDataSetChanged then makes the pager ask
        // again for the count and the pages.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the held instance rather than a new one.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
