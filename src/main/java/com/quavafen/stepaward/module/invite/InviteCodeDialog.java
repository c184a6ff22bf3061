/*
 * Dialog for entering an invite code. Confirm sends the trimmed code to
 * InvitePresenter.checkInviteCode, and the presenter replies through verifyResult. verifyResult
 * opens a success or failure dialog and then dismisses this one, and any dismissal detaches the
 * presenter. The external DismissListener fires when that follow-up dialog closes, or right away
 * on a null response. It does not fire when the user cancels.
 */
package com.quavafen.stepaward.module.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

/**
 * 邀请码弹窗
 */
public class InviteCodeDialog extends Dialog implements InviteView {

    /**
     * Created in onCreate, so it stays null until the dialog is first shown; the dismiss handler
     * checks for that.
     */
    private InvitePresenter presenter;

    /**
     * Optional. It is called only after a verification outcome: once the follow-up dialog closes,
     * or immediately on a null response.
     */
    private DismissListener dismissListener;

    public interface DismissListener {
        void dismiss();
    }

    public InviteCodeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_with_dim);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InvitePresenter(getContext(), this);

        // The dialog can be closed only with its buttons or by the system back action.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_code_input, null, false);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        EditText etCode = view.findViewById(R.id.et_code);
        view.<Button>findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        btnConfirm.setOnClickListener(v -> onConfirmClick(etCode, v));
        setContentView(view);

        // Every dismissal, whether from cancel or from verifyResult, detaches the presenter.
        setOnDismissListener(this::onPresenterDismiss);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onConfirmClick(EditText etCode, View v) {
        String inviteCode = etCode.getText().toString().trim();
        // Whitespace-only input trims to empty, so "  " shows a toast and sends no request.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showShort("请输入邀请码");
            return;
        }
        presenter.checkInviteCode(inviteCode);
    }

    private void onPresenterDismiss(DialogInterface d) {
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void verifyResult(LoginResultBean.CheckInviteResponse response) {
        // A null response counts as a network failure. No follow-up dialog is shown, so the
        // listener is notified at once.
        if (response == null) {
            ToastUtils.showShort("网络出错，稍后再试");
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        } else {
            // Code 0 means success, and the granted coin amount is shown. Any other code shows the
            // server message, or a default when that message is empty.
            if (response.getCode() == 0) {
                InviteSuccessDialog dialog = new InviteSuccessDialog(getContext(), response.getCoin());
                dialog.setOnDismissListener(this::onSuccessDismiss);
                dialog.show();
            } else {
                String errMsg = TextUtils.isEmpty(response.getMsg()) ? "邀请码无效" : response.getMsg();
                InviteFailDialog dialog = new InviteFailDialog(getContext(), errMsg);
                dialog.setOnDismissListener(this::onFailDismiss);
                dialog.show();
            }
        }
        // This dialog closes after every response. The follow-up dialogs use the same context and
        // outlive it.
        dismiss();
    }

    /**
     * Closing the success dialog hands control back to the external listener. The failure handler
     * below does the same.
     */
    private void onSuccessDismiss(DialogInterface d) {
        d.dismiss();
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    private void onFailDismiss(DialogInterface d) {
        d.dismiss();
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * This dialog only verifies codes, so the other view callbacks have no work to do.
     */
    @Override
    public void getInviteInfoResult(InviteInfoBean bean) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }
}
