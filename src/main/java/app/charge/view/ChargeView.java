/*
 * Callbacks through which ChargePresenter pushes charging config, A/B results, coin update status,
 * errors and reminder state to the screen; a null config means none was loaded.
 */
package app.charge.view;

import com.quavafen.stepaward.module.charge.model.bean.RespChargeReminderAb;
import com.youbale.chargelibrary.bean.ChargeConfig;

public interface ChargeView {

    void showError(boolean type);

    void hideLoading();

    void showChargeAb(ChargeConfig config);

    void showChargeConfig(ChargeConfig config);

    void showCoinStatus(boolean status, boolean reachLimit, float remainCoin);

    void showReminder(RespChargeReminderAb reminderAb);
}
