// Stand-in for ARouter's NavigationCallback: tells the caller how one navigation ended.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {

    /** No route has the postcard's path. */
    void onLost(Postcard postcard);

    /** The target was started or handed out. */
    void onArrival(Postcard postcard);

    /** An interceptor stopped the navigation. */
    void onInterrupt(Postcard postcard);
}
