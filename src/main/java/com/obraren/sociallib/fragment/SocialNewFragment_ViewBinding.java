/*
 * Links a SocialNewFragment's tab strip and view pager fields to views found by id in a root view;
 * unbind sets those fields back to null, and each instance supports one bind and unbind.
 */
package com.obraren.sociallib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obraren.sociallib.R;

public class SocialNewFragment_ViewBinding implements Unbinder {
    private SocialNewFragment target;

    @UiThread
    public SocialNewFragment_ViewBinding(SocialNewFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type, naming the quoted
        // field in the message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.social_viewpager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialNewFragment target = this.target;
        // Clearing target first means a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
