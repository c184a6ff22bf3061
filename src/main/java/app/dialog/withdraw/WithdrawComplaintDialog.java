/*
 * Builds a title-less, dim-backed dialog from a Builder carrying a context, a title and a message,
 * and shows a withdraw complaint layout. The close button dismisses the dialog. The complaint
 * button opens the common web view page at a feedback address, titled with the feedback string,
 * and then dismisses. Both click handlers report the click to Sensors Data analytics after their
 * own work.
 */
package app.dialog.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.business.net.RequestParams;
import com.test.rommatch.R;

public class WithdrawComplaintDialog extends Dialog {

    private Context context;
    private String title;
    private String message;

    public WithdrawComplaintDialog(Builder builder) {
        super(builder.context, R.style.common_dialog_with_dim);

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of the setContentView call at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;


        View view = LayoutInflater.from(context)
                .inflate(com.quavafen.stepaward.R.layout.dialog_withdraw_complaint, null, false);
        // A null or empty title or message leaves the layout's own text in place. For example, a
        // Builder with only setMessage keeps the default title.
        if (!TextUtils.isEmpty(title)) {
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            dialogTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            TextView dialogContent = view.findViewById(R.id.dialog_message);
            dialogContent.setText(message);
        }

        view.findViewById(com.quavafen.stepaward.R.id.dialog_close_button).setOnClickListener(v -> {
            onCloseClick(v);
        });

        view.findViewById(com.quavafen.stepaward.R.id.dialog_complaint_button).setOnClickListener(v -> {
            onComplaintClick(v);
        });

        setContentView(view);
    }

    /**
     * Collects the dialog's values before construction. The context must be non-null, because both
     * the Dialog super constructor and the inflater use it.
     */
    public static final class Builder {

        private Context context;
        private String title;
        private String message;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public WithdrawComplaintDialog build() {
            return new WithdrawComplaintDialog(this);
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onComplaintClick(View v) {
        // The relative path is passed through RequestParams.buildHuyiPath, and the result reaches
        // the web page as its "html" extra.
        String html = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=11&appid=1");
        ARouter.getInstance()
                .build("/web/CommonWebViewPage")
                .withString("title", getContext().getString(R.string.setting_feedback))
                .withString("html", html)
                .navigation();
        // As in the close handler, the dialog is dismissed before the click is tracked.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
