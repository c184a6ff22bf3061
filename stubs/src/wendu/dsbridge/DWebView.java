// Stand-in for DSBridge's DWebView: a WebView whose Java objects are reachable from the page by
// namespace, and which calls page functions by name.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.Arrays;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The object's @JavascriptInterface methods become window.&lt;namespace&gt;.&lt;method&gt;.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String namespace) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(object, namespace);
    }

    /**
     * Runs window.&lt;method&gt;(args…), each argument written as JSON.
     */
    public void callHandler(String method, Object[] args) {
        String json = new JSONArray(Arrays.asList(args != null ? args : new Object[0])).toString();
        evaluateJavascript("window." + method + "(" + json.substring(1, json.length() - 1) + ")", null);
    }
}
