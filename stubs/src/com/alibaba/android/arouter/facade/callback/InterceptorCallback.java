// Stand-in for ARouter's InterceptorCallback: an interceptor's verdict on one navigation.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {

    /** Lets the navigation go on to the next interceptor, then to its target. */
    void onContinue(Postcard postcard);

    /** Stops the navigation; the exception (may be null) says why. */
    void onInterrupt(Throwable exception);
}
