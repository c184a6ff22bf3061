// Stand-in for the ad SDK's image options: the options its own ads load images with. The SDK sets
// up Universal Image Loader on first use.
package imageconfig;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageOptionsProvider {

    public static DisplayImageOptions getDefaultOptions() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(Utils.getApp()));
        }
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
