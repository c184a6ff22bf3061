/*
 * Decides when to prompt the user to add the step widget. requestWidgetGuide fetches the wallpaper
 * count and lets WidgetGuideRecord decide whether to show the guide. addWidgetShortcut reports an
 * analytics event and then requests the widget shortcut.
 */
package widget;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.obraren.sceneadsdk.statistics.StatisticsReporter;
import com.obraren.sceneadsdk.support.functions.widget.AppWidgetUtils;

import org.json.JSONException;
import org.json.JSONObject;

import storage.SpStore;

public class WidgetGuideHelper {

    /**
     * 添加widget快捷方式
     */
    public static void addWidgetShortcut(Context context) {
        //是否成功添加快捷
        boolean hasWidgetSuccess = new SpStore(Utils.getApp(), "scenesdkother").getBoolean("key_widget_has_add_success", false);
        // Once the stored success flag is true, neither the report nor the shortcut request
        // happens.
        if (hasWidgetSuccess) {
            return;
        }
        JSONObject params = new JSONObject();
        String widgetState = "挂件申请";
        String widgetName = "3X1";
        try {
            params.put("widget_state", widgetState);
            params.put("widget_name", widgetName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report is sent before the shortcut request, so it records the attempt, not whether
        // the widget was added.
        StatisticsReporter.getInstance(context).report("table_widget", params);
        AppWidgetUtils.addAppWidgetShortCuts(context);
    }

    /**
     * 请求设置壁纸次数，按需引导添加挂件
     */
    public static void requestWidgetGuide(final Context context) {
        WidgetApi widgetApi = new WidgetApi(context);
        widgetApi.setWallpaperNum(new NetworkResultHelper<Integer>() {

            @Override
            public void onSuccess(Integer count) {
                handleWidgetGuide(count);
            }

            @Override
            public void onFail(CommonServerError error) {
            }

            public void handleWidgetGuide(Integer count) {
                // The day is marked and the count raised after addWidgetShortcut, even when it
                // returned early because a widget was already added.
                if (WidgetGuideRecord.getInstance().shouldShow(count)) {
                    addWidgetShortcut(context);
                    WidgetGuideRecord.getInstance().markShownToday();
                    WidgetGuideRecord.getInstance().incrementShownCount();
                }
            }
        });
    }
}
