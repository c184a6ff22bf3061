/*
 * Opens H5 pages by building a JSON command and passing its string form to SceneAdSdk.launch. The
 * command always has type "webview" and a nested param object holding the full-screen flag, title,
 * page URL and title visibility. The three methods differ only in which options the caller
 * controls and whether the URL is passed through RequestParams.buildHuyiPath. If building the JSON
 * fails, the stack trace is printed and no page is launched.
 */
package app.bridge;

import android.content.Context;

import com.quavafen.stepaward.business.net.RequestParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLauncher {

    /** 启动H5的类型标识 */
    private static final String TYPE_KEY = "type";

    /**
     * The key under which the nested page-options object sits in the launch command.
     */
    private static final String PARAM_KEY = "param";

    private static final String FULL_SCREEN_KEY = "isFullScreen";

    private static final String TITLE_KEY = "title";

    private static final String HTML_URL_KEY = "htmlUrl";

    private static final String SHOW_TITLE_KEY = "showTitle";
    /**
     * The fixed value of TYPE_KEY in every command built here.
     */
    private static final String WEBVIEW_TYPE = "webview";
    /**
     * Only launchWebViewWithHead puts this key, and always with the value false.
     */
    private static final String WITH_HEAD_KEY = "withHead";

    /**
     * 启动一个H5页面,无标题
     *
     * @param context 上下文
     * @param url H5页面的URL
     */
    public static void launchWebView(Context context, String url) {
        // The URL passes through RequestParams.buildHuyiPath. The page is always full screen, with an
        // empty, hidden title.
        try {
            JSONObject param = new JSONObject();
            param.put(FULL_SCREEN_KEY, true);
            param.put(TITLE_KEY, "");
            String buildUrl = RequestParams.buildHuyiPath(url);
            param.put(HTML_URL_KEY, buildUrl);
            param.put(SHOW_TITLE_KEY, false);

            // Outer command, for example
            // {"type":"webview","param":{"isFullScreen":true,"title":"","htmlUrl":"<built
            // url>","showTitle":false}}.
            JSONObject json = new JSONObject();
            json.put(TYPE_KEY, WEBVIEW_TYPE);
            json.put(PARAM_KEY, param);
            SceneAdSdk.launch(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动一个H5页面,带标题
     *
     * @param context 上下文
     * @param url H5页面的URL
     */
    public static void launchWebViewWithTitle(Context context, String url, boolean fullScreen, String title) {
        // Unlike launchWebView, the caller chooses full screen and the title text. The URL still
        // goes through buildHuyiPath.
        try {
            JSONObject param = new JSONObject();
            param.put(FULL_SCREEN_KEY, fullScreen);
            param.put(TITLE_KEY, title);
            String buildUrl = RequestParams.buildHuyiPath(url);
            param.put(HTML_URL_KEY, buildUrl);
            // showTitle is fixed at false here, so the title text is passed along with the title
            // flag off.
            param.put(SHOW_TITLE_KEY, false);

            JSONObject json = new JSONObject();
            json.put(TYPE_KEY, WEBVIEW_TYPE);
            json.put(PARAM_KEY, param);
            SceneAdSdk.launch(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动一个H5页面,带标题
     *
     * @param context 上下文
     * @param url H5页面的URL
     */
    public static void launchWebViewWithHead(Context context, String url, boolean fullScreen,boolean showTitle, String title) {
        // Unlike the other two, the URL is sent exactly as passed, not through buildHuyiPath.
        // withHead is always false.
        try {
            JSONObject param = new JSONObject();
            param.put(FULL_SCREEN_KEY, fullScreen);
            param.put(TITLE_KEY, title);
            param.put(HTML_URL_KEY, url);
            param.put(SHOW_TITLE_KEY, showTitle);
            param.put(WITH_HEAD_KEY, false);

            JSONObject json = new JSONObject();
            json.put(TYPE_KEY, WEBVIEW_TYPE);
            json.put(PARAM_KEY, param);
            SceneAdSdk.launch(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
