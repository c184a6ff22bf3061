/*
 * Presenter for the mine screen that loads user info and withdraw config, submits withdrawals and
 * reacts to float window A/B changes. A withdrawal needs a logged-in user from an earlier
 * loadUserInfo. It then fetches a server time stamp, signs "amount_timestamp" with the ad SDK and
 * posts the result. Network callbacks that touch the view first check detached. The float window
 * listener is added in the constructor and removed only in onDestroy.
 */
package app.mine.presenter;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowABBean;
import com.quavafen.stepaward.business.ab.floatwindow.FloatWindowAbManager;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.RespWithdraw;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.business.utils.PreferenceHelper;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.text.SimpleDateFormat;

import account.AccountDataManager;
import app.api.TimeStampApi;
import app.api.UserApi;
import app.mvp.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Preference key holding the last day, in yyyyMMdd form, on which isFirstShowToday ran.
     */
    private final String autoPermissionKey = "autoPermissionShowKey";
    /**
     * Set only by a successful loadUserInfo, and withdraw treats null as not logged in.
     */
    private UserInfo userInfo;
    private UserApi accountApi;
    private TimeStampApi timeStampApi;

    private MineView mineView;

    /**
     * Held in a field so that addListener and removeListener receive the same instance.
     */
    private final FloatWindowAbManager.Listener floatWindowAbListener = this::onFloatWindowAbChanged;

    public MinePresenter(Context context, MineView mView) {
        super(context, mView);
        accountApi = new UserApi(context);
        timeStampApi = new TimeStampApi(context);
        this.mineView = mView;
        // Each presenter adds its listener to the shared manager and removes it in onDestroy.
        FloatWindowAbManager.getInstance().addListener(floatWindowAbListener);
    }

    /**
     * When the manager reports that it did not handle the bean, the view shows its own float view
     * instead.
     */
    private void onFloatWindowAbChanged(FloatWindowABBean bean) {
        if (!FloatWindowAbManager.getInstance().handleFloatWindowAb(bean)) {
            mineView.showFloatJinDouView();
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        FloatWindowAbManager.getInstance().removeListener(floatWindowAbListener);
    }

    public void loadUserInfo() {
        if (accountApi == null) {
            return;
        }
        // On success the user is stored globally even when detached. Clearing the saved token for
        // a logged-out user and updating the view happen only while attached.
        accountApi.fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                //请求用户信息成功
                MinePresenter.this.userInfo = data;
                AccountDataManager.setUserInfo(userInfo);
                if (!detached) {
                    if (!userInfo.isLogin()) {
                        AccountDataManager.saveToken(context, "");
                    }
                    mineView.updateUserInfo(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                //请求用户信息失败
                if (!detached) {
                    mineView.showError();
                }
            }
        });
    }

    /**
     * 加载提现页面信息
     */
    public void loadWithdrawConfig() {
        // A failure is dropped silently, so the view keeps whatever config it had.
        accountApi.fetchUserWithdrawPage(null, new NetworkResultHelper<WithdrawConfig>() {
            @Override
            public void onSuccess(WithdrawConfig data) {
                //请求提现配置成功
                if (!detached) {
                    mineView.updateWithdrawConfig(data);
                }
            }

            @Override
            public void onFail(CommonServerError error) {
                //请求提现配置失败
            }
        });
    }

    /**
     * 提交提现请求
     *
     * @param amount 提现金额
     */
    public void withdraw(final float amount) {
        //如果没有被获取用户信息,或者用户未登录,跳转到登录页面
        if (userInfo == null || !userInfo.isLogin()) {
            ARouter.getInstance().build("/account/login").navigation();
            return;
        }
        //先获取时间戳
        if (timeStampApi == null) {
            return;
        }
        // The amount is captured and submitted along with the server time once it arrives. If the
        // time stamp fails, a toast asks the user to retry.
        timeStampApi.fetchTimeStamp(new NetworkResultHelper<Long>() {
            @Override
            public void onSuccess(Long data) {
                //时间戳获取成功
                submitWithdraw(data, amount);
            }

            @Override
            public void onFail(CommonServerError error) {
                //时间戳获取失败
                Toast.makeText(context, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitWithdraw(long timeStamp, final float amount) {
        if (accountApi == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The key joins the float's string form and the time stamp, so 0.3 and 12345 give
            // "0.3_12345". The signed result, not the raw amount, goes in data.amount.
            String key = amount + "_" + timeStamp;
            String sign = SceneAdSdk.signRequestBody(key);
            data.put("amount", sign);
            jsonObject.put("data", data);
            accountApi.createWithdraw(jsonObject, new NetworkResultHelper<RespWithdraw>() {
                @Override
                public void onSuccess(RespWithdraw data) {
                    //网络请求成功
                    if (!detached) {
                        // The amount is shown with one decimal using the default locale, so 5
                        // becomes "5.0".
                        ARouter.getInstance()
                                .build("/withdraw/success")
                                .withString("amount", String.format("%.1f", data.getAmount()))
                                .withString("orderNo", data.getOrderNo())
                                .withLong("time", data.getTime())
                                .navigation();
                    }
                }

                @Override
                public void onFail(CommonServerError error) {
                    //请求失败
                    if (detached) {
                        return;
                    }
                    // Only code -1 is parsed: its message is read as JSON whose data object holds
                    // a business code. Any other code shows the plain message.
                    if (error.getCode() == -1) {
                        try {
                            // A parse failure, or a missing code or limit field, throws into the
                            // catch below, which falls back to the plain message. The msg and
                            // title fields have defaults.
                            JSONObject dataObj = new JSONObject(error.getLocalizedMessage()).getJSONObject("data");
                            String message = dataObj.optString("msg", "今天提现金额已满，请每天8点再来!");
                            String title = dataObj.optString("title", "如需提现，请每天8点再来!");
                            int errCode = dataObj.getInt("code");
                            //余额不足
                            if (errCode == 505) {
                                mineView.balanceNotEnough("余额不足", "去首页赚更多现金豆");
                            } else if (errCode == 510) {
                                // Code 510 passes zero as the remainder, while 511 passes the
                                // server's surplusMoney. Both show the amount against the everyday
                                // limit.
                                int limitMoney = dataObj.getInt("everydayLimit");
                                mineView.withdrawExceedLimit(amount, 0, limitMoney);
                            } else if (errCode == 511) {//超过当日上限
                                int remainder = dataObj.getInt("surplusMoney");//剩余金额
                                int limitMoney = dataObj.getInt("everydayLimit");
                                mineView.withdrawExceedLimit(amount, remainder, limitMoney);
                            } else if (errCode == 512) {
                                // Code 512 is the only one that uses the msg and title read above.
                                mineView.withdrawFail(title, message);
                            } else {
                                mineView.commonNetworkFail(error.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mineView.commonNetworkFail(error.getMsg());
                        }
                    } else {
                        mineView.commonNetworkFail(error.getMsg());
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true on the first call of each calendar day by comparing today's yyyyMMdd with the
     * stored value. Today is written on every call, so a second call on the same day returns
     * false, and a first-ever call returns true.
     */
    public boolean isFirstShowToday(Context context) {
        PreferenceHelper sp = PreferenceHelper.getInstance(context);
        String currentDay = sp.getString(autoPermissionKey, "");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(System.currentTimeMillis());
        sp.putString(autoPermissionKey, today);
        sp.commit();
        return !today.equals(currentDay);
    }

}
