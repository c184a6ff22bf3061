/*
 * Keeps one process-wide cache of ARouter providers keyed by route path. getProvider() returns a
 * cached instance when one is present. Otherwise it navigates ARouter to the path, stores the
 * result and returns it. The typed getters only pass fixed paths into getProvider().
 */
package app.webbridge;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import app.provider.ModuleProvider;
import app.push.PushProviderService;

public class ProviderRouter {
    /**
     * A null navigation result is stored like any other, so later lookups of that path return null
     * without asking ARouter again.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    private static volatile ProviderRouter instance;
    /**
     * Double-checked locking: volatile on instance makes the object built inside the lock visible
     * to threads that skip the lock.
     */
    public static ProviderRouter getInstance() {
        if (instance == null) {
            synchronized (ProviderRouter.class) {
                if (instance == null) {
                    instance = new ProviderRouter();
                }
            }
        }

        return instance;
    }

    public ModuleProvider getMallProvider() {
        return getProvider("/fake_mall/provider/mallProviderService");
    }

    public PushProviderService getPushProvider() {
        return getProvider("/bbz_push/provider/PushProviderService");
    }

    public <T extends IProvider> T getProvider(String providerPath) {
        if (TextUtils.isEmpty(providerPath)) {
            return null;
        }

        if (providers.containsKey(providerPath)) {
            // The cast is unchecked, so asking for the wrong interface fails with
            // ClassCastException at the caller's assignment.
            return (T) providers.get(providerPath);
        } else {
            IProvider provider = null;
            try {
                // If navigation throws, nothing is cached and null is returned, so the next call
                // tries again.
                provider = (IProvider) ARouter.getInstance().build(providerPath).navigation();
                providers.put(providerPath, provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return (T) provider;
        }
    }
}
