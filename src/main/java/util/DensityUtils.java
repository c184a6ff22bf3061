package util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp to pixels for this screen.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
