/*
 * Keeps two SpUtils values that limit the widget guide: the day it was last shown and how many
 * times it has been shown. shouldShow allows at most one guide per day, and only while the
 * wallpaper count is above the shown count.
 */
package widget;

import com.quavafen.stepaward.business.utils.SpUtils;

import java.util.Calendar;

public class WidgetGuideRecord {

    /**
     * Holds the last day the guide was shown as YEAR * 1000 + DAY_OF_YEAR, e.g. 2024032.
     */
    private static final String TODAY_KEY = "key_step_widget_guide_today";
    private static final String COUNT_KEY = "key_step_widget_guide_count";
    /**
     * Created lazily under a lock; it holds no state itself, since both values live in SpUtils.
     */
    private static WidgetGuideRecord sInstance;

    private WidgetGuideRecord() {
    }

    public static WidgetGuideRecord getInstance() {
        if (sInstance == null) {
            synchronized (WidgetGuideRecord.class) {
                if (sInstance == null) {
                    sInstance = new WidgetGuideRecord();
                }
            }
        }
        return sInstance;
    }

    /**
     * 标记引导窗已弹窗的日期
     */
    public void markShownToday() {
        final Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR is at most 366, so multiplying the year by 1000 keeps each day's number
        // distinct.
        SpUtils.putInt(TODAY_KEY, calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * 引导窗是否在今天已弹窗
     *
     * @return true表示今天已显示
     */
    public boolean isShownToday() {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        int shownDay = SpUtils.getInt(TODAY_KEY);
        return day == shownDay;
    }

    /**
     * 获取当前已显示引导的次数
     */
    public int getShownCount() {
        // Returns 0 before the first guide, so a wallpaper count of 1 is enough for the first
        // showing.
        return SpUtils.getIntOrDefault(COUNT_KEY, 0);
    }

    /**
     * 增加显示引导的次数
     */
    public void incrementShownCount() {
        SpUtils.putInt(COUNT_KEY, getShownCount() + 1);
    }

    /**
     * 是否需要显示引导窗：次数大于已显示引导的次数，且今天未显示过
     *
     * @param count 设置壁纸的次数
     * @return true表示需要显示，false不显示
     */
    public boolean shouldShow(int count) {
        // For example, a count of 3 with 2 guides shown and none today gives true; after that
        // showing the shown count is 3, so the next guide needs a count of 4 on a later day.
        return count > getShownCount() && !isShownToday();
    }

}
