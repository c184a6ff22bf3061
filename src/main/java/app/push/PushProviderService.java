/*
 * Push registration contract resolved through ARouter, which ProviderRouter.getPushProvider()
 * looks up by route path. Each operation except release also has a variant that takes an explicit
 * Context.
 */
package app.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushProviderService extends IProvider {

    void register();
    void registerWithContext(Context context);

    void unregister();
    void unregisterWithContext(Context context);

    void pause();
    void pauseWithContext(Context context);

    void resume();
    void resumeWithContext(Context context);

    void release();
}
