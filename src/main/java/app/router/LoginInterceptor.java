/*
 * An ARouter interceptor at priority 11 that checks routes whose URI text contains
 * "checkLogin=true". When AccountDataManager reports no login, it opens the login route with the
 * original URI URL-encoded as targetUri and interrupts the original navigation. All other routes,
 * and every route once logged in, continue unchanged.
 */
package app.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import account.AccountDataManager;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 登录拦截器（用于跳转前校验登录）
 */
@Interceptor(name = "登录拦截器", priority = 11)
public class LoginInterceptor implements IInterceptor {
    /**
     * Set in init, which ARouter calls before process, and used for the login check.
     */
    private Context context;
    private String tag = getClass().getSimpleName();

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        boolean needLogin = false;
        String targetUri = null;

        if (uri != null && uri.toString().contains("checkLogin=true")) {
            needLogin = true;
            targetUri = uri.toString();
            // htmlUrl is taken as everything after "&htmlUrl=" (9 characters) to the end of the
            // URI. It is decoded first and the whole URI is then encoded once, so an
            // already-encoded htmlUrl such as "https%3A%2F%2Fa" is not encoded twice.
            if (targetUri.contains("&htmlUrl=")) {
                int index = targetUri.indexOf("&htmlUrl=") + 9;
                String htmlUrl = targetUri.substring(index);
                String baseUrl = targetUri.substring(0, index);
                targetUri = URLEncoder.encode(baseUrl + URLDecoder.decode(htmlUrl));
            } else {
                targetUri = URLEncoder.encode(targetUri);
            }
        }

        if (needLogin) {
            if (!AccountDataManager.isLoggedIn(context)) {
                try {
                    if (targetUri != null) {
                        // A failure while opening the login route is swallowed; the original route
                        // is interrupted regardless.
                        ARouter.getInstance().build(Uri.parse("obraren://" + "com.quavafen.stepaward"
                                + "/account/login?targetUri=" + targetUri)).navigation();
                    } else {
                        ARouter.getInstance().build("/account/login").navigation();
                    }
                } catch (Exception ignored) {
                }
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
