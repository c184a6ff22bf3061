// Stand-in for the ad SDK's image options under their other name: hands on to ImageOptionsProvider.
package imagedisplay;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import imageconfig.ImageOptionsProvider;

public class DisplayOptions {

    public static DisplayImageOptions defaultOptions() {
        return ImageOptionsProvider.getDefaultOptions();
    }
}
