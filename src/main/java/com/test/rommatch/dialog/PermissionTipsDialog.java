/*
 * Reward-framed permission prompt: the coin count and award state arrive as fragment arguments in
 * onCreate, init builds the HTML message from them, and the open button hands the finish state to
 * a DialogListener. The caller decides what open does, because the dialog does not dismiss itself
 * on open.
 */
package com.test.rommatch.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.R;
import com.test.rommatch.util.DisplayUtils;

public class PermissionTipsDialog extends BaseDialog {

    /**
     * Argument keys read in onCreate; when a key is missing, the dialog uses 0 coins and not
     * awarded.
     */
    public static final String COIN_KEY = "coinKey";

    public static final String IS_AWARD_KEY = "isAwardKey";

    public PermissionTipsDialog(){

    }

    public PermissionTipsDialog(FragmentActivity activity) {
        super(activity);
    }

    private TextView mOpenBtn;

    /**
     * Open does nothing when no listener has been set.
     */
    @Override
    public void onClick(int id) {
        if (id == R.id.close_iv || id == R.id.giveup) {
            dismiss();
        } else if (id == R.id.open) {
            if (mOnDialogListener != null) {
                mOnDialogListener.onOpen(mIsFinishPermission);
            }
        }
    }

    /**
     * Run by onAllPermissionsOpen before dismissing, if set.
     */
    private Runnable runnable;


    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setOnDialogListener(DialogListener mListener) {
        this.mOnDialogListener = mListener;
    }

    private DialogListener mOnDialogListener;

    public interface DialogListener {
        void onOpen(boolean isFinishPermission);
    }


    @Override
    public void onResume() {
        setSize(DisplayUtils.dp2px(310), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }


    private void onAllPermissionsOpen() {
        if (runnable != null) {
            runnable.run();
        }
        dismiss();
    }

    private void trackCSAppDialogClick(String clickName) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_tips_dialog;
    }

    @Override
    public void init(View view) {
        if (null != view) {
            setOnClickListener(R.id.close_iv);
            setOnClickListener(R.id.open);
            TextView textView = view.findViewById(R.id.content_tv);
            // If already awarded, the message is the bare sentence; otherwise the coin count is
            // appended inside the red font tag, so mCoinNum 50 ends the text with 50 and the unit
            // before the tag closes.
            String content = "开启所有权限后，可以保护你的现金豆账号安全。首次完成开启所有权限后，可获得<font color='#ff0000'>";
            if (mIsAward) {
                content = "开启所有权限后，可以保护你的现金豆账号安全。";
            } else {
                content += mCoinNum + "现金豆</font>";
            }
            textView.setText(Html.fromHtml(content));
            mOpenBtn = view.findViewById(R.id.open);
            // Reapplies the stored flag now that mOpenBtn exists, so a setIsFinishPermission call
            // made before the view was built still relabels the button.
            setIsFinishPermission(mIsFinishPermission);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            mCoinNum = args.getInt(COIN_KEY, 0);
            mIsAward = args.getBoolean(IS_AWARD_KEY, false);
        }
    }

    private boolean mIsFinishPermission = false;
    private boolean mIsAward = false;
    private int mCoinNum;

    /**
     * Only a true value changes the label, to the reward text; false leaves whatever text the
     * button has. With no button yet, the flag is only stored.
     */
    public void setIsFinishPermission(boolean isFinishPermission) {
        this.mIsFinishPermission = isFinishPermission;
        if(mIsFinishPermission){
            if(null != mOpenBtn) {
                mOpenBtn.setText("领取奖励");
            }
        }
    }
}
