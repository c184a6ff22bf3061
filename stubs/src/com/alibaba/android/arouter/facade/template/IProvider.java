// Stand-in for ARouter's IProvider: a service found by route path, created once and kept by the router.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {

    /**
     * Called once, with the application context, before the router first hands the service out.
     */
    void init(Context context);
}
