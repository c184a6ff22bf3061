/*
 * Maps a style mode to the layout, icon, colour and Lottie animation resources used by the
 * permission screens. Each method is a two-way choice: MODE_DEFAULT selects the "_style1"
 * resources, and any other int, including MODE_ALT, MODE_THIRD, MODE_FOURTH or an out-of-range
 * value, selects the unsuffixed set. Passing one mode to every method keeps all pieces of a screen
 * from the same set.
 */
package app.permission.ui;

import android.graphics.Color;

import com.airbnb.lottie.LottieAnimationView;
import com.test.rommatch.R;

public class PermissionStyles {

    /**
     * Only MODE_DEFAULT is ever compared against, so the other three constants behave identically
     * in every method here.
     */
    public interface StyleMode {
        int MODE_DEFAULT = 0;
        int MODE_ALT = 1;
        int MODE_THIRD = 2;
        int MODE_FOURTH = 3;
    }

    public static int permissionListLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.fragment_permission_list
                : R.layout.fragment_permission_list_style1;
    }

    public static int accentColor(int mode) {
        // MODE_DEFAULT gives #2198FF and any other mode gives #EE4365; the colour string is parsed
        // again on each call.
        return mode != StyleMode.MODE_DEFAULT
                ? Color.parseColor("#EE4365")
                : Color.parseColor("#2198FF");
    }

    public static int permissionItemLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.permission_item_layout
                : R.layout.permission_item_layout_style1;
    }

    public static int openIcon(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.mipmap.ic_permission_open
                : R.mipmap.ic_permission_open_style1;
    }

    public static int openButtonIcon(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.mipmap.ic_permission_open_btn
                : R.mipmap.ic_permission_open_btn_style1;
    }

    public static int progressDialogLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.dialog_permissionopenprogress
                : R.layout.dialog_permissionopenprogress_style1;
    }

    public static int progressItemLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.view_permissionopenprogress_item
                : R.layout.view_permissionopenprogress_item_style1;
    }

    public static int authorizedIcon(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.mipmap.ic_state_authorized
                : R.mipmap.ic_state_authorized_style1;
    }

    public static int unauthorizedIcon(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.mipmap.ic_state_unauthorized
                : R.mipmap.ic_state_unauthorized_style1;
    }

    public static int checkingIcon(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.mipmap.ic_state_checking
                : R.mipmap.ic_state_checking_style1;
    }

    /**
     * Only MODE_DEFAULT has its own dot resource; every other mode returns the caller's
     * fallbackDrawable unchanged.
     */
    public static int blueDotIcon(int mode, int fallbackDrawable) {
        return mode != StyleMode.MODE_DEFAULT
                ? fallbackDrawable
                : R.mipmap.ic_permission_blue_dot_style1;
    }

    public static int toastLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.toast_auto_permissioning
                : R.layout.toast_auto_permissioning_style1;
    }

    /**
     * The animation JSON and the image folder are always switched together, because Lottie
     * resolves the animation's image assets against that folder.
     */
    public static void applyProgressAnimation(int mode, LottieAnimationView view) {
        if (mode != StyleMode.MODE_DEFAULT) {
            view.setAnimation("lottie/permissionprogress.json");
            view.setImageAssetsFolder("lottie/images_permissionprogress");
        } else {
            view.setAnimation("lottie/permissionprogress_style1.json");
            view.setImageAssetsFolder("lottie/images_permissionprogress_style1");
        }
    }

    public static int guideLayout(int mode) {
        return mode != StyleMode.MODE_DEFAULT
                ? R.layout.activity_permission_open_guide
                : R.layout.activity_permission_open_guide_style1;
    }
}
