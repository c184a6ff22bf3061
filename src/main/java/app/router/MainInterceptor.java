/*
 * An ARouter interceptor at priority 10 for routes flagged checkMain. The flag is read from URI
 * text containing "checkMain=true", or from a boolean extra when the route has no URI. If the top
 * activity does not belong to this app, it opens "/main/MainPage" first, interrupts the route, and
 * replays it once the main page has arrived.
 */
package app.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import util.PackageUtils;

/**
 * 确保主界面已启动
 */
@Interceptor(name = "启动主界面拦截器", priority = 10)
public class MainInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void process(final Postcard postcard, InterceptorCallback callback) {
        final Uri uri = postcard.getUri();
        boolean checkMain = false;
        if (uri == null) {
            checkMain = postcard.getExtras().getBoolean("checkMain");
        } else {
            checkMain = postcard.getUri().toString().contains("checkMain=true");
        }

        if (checkMain) {
            String topActivityName = PackageUtils.getTopActivityName(context);
            String appPkg = context.getPackageName();
            // A null top-activity name, or one containing the app's package, lets the route
            // continue without opening the main page.
            if (topActivityName != null && !topActivityName.contains(appPkg)) {
                ARouter.getInstance().build("/main/MainPage").navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard mainPage) {
                        if (uri != null) {
                            // The replayed URI still carries checkMain=true, so it passes through
                            // this check again and continues only if the top activity now belongs
                            // to the app.
                            ARouter.getInstance().build(uri).navigation();
                        } else {
                            // The path is asked again with its extras; the main page is open now.
                            ARouter.getInstance().build(postcard.getPath()).with(postcard.getExtras())
                                    .withBoolean("checkMain", false).navigation();
                        }
                    }
                });
                callback.onInterrupt(null);
                return;
            }
        }

        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
