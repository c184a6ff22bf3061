/*
 * Full-screen, non-cancelable dialog that forwards its close and start-permission buttons to an
 * ActionListener passed to show.
 */
package com.test.rommatch.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.test.rommatch.R;

public class PermissionAccessDialog extends BaseDialog {

    /**
     * Static, so it is shared by all instances and replaced by each show call; onClick uses it
     * without a null check, so the dialog must be opened through show.
     */
    private static ActionListener mActionListener;

    public static void show(FragmentActivity activity, ActionListener listener) {
        mActionListener = listener;
        PermissionAccessDialog dialog = new PermissionAccessDialog(activity);
        dialog.setCancelable(false);
        dialog.show("check_close_callshow");
    }

    public PermissionAccessDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.close_iv) {
            mActionListener.onClose();
            dismiss();
        } else if (id == R.id.start_permission_btn) {
            mActionListener.onStartPermission();
            // Dismisses 600 ms after onStartPermission rather than at once, leaving the dialog up
            // while the listener's action starts; the close button dismisses immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 600);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_tips;
    }

    @Override

    public void init(View view) {
        setBackgroundColor(Color.WHITE);
        setOnClickListener(R.id.close_iv);
        setOnClickListener(R.id.start_permission_btn);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the FullScreenDialog theme with the normal style after the base setup.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    public interface ActionListener {
        void onClose();

        void onStartPermission();
    }
}
