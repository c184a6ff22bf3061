// Stand-in for ARouter's IInterceptor: runs before each activity navigation, in @Interceptor priority order.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {

    /**
     * Must call callback.onContinue(postcard) or callback.onInterrupt(e) before it returns.
     */
    void process(Postcard postcard, InterceptorCallback callback);
}
