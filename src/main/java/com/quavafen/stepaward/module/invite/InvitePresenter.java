/*
 * Drives the invite screen: it checks an invite code with the server, then loads the user's
 * profile followed by the invite details, and passes each result to the InviteView. Every callback
 * first checks the detached flag, which onDestroy sets, so no result reaches the view once the
 * screen is gone. fetchUserInfo always goes on to fetch the invite details, whether the profile
 * request succeeds or fails, so the stored user info is updated before any invite data is shown.
 */
package com.quavafen.stepaward.module.invite;

import android.content.Context;

import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import account.AccountDataManager;
import app.api.UserApi;
import app.mvp.BasePresenter;

public class InvitePresenter extends BasePresenter<InviteView> {
    private InviteApi api;
    private InviteView inviteView;

    public InvitePresenter(Context context, InviteView view) {
        super(context, view);
        api = new InviteApi(context);
        inviteView = view;
    }

    /**
     * Wraps the code as {"data": {"inviteCode": code}} before sending it. The view receives the
     * server response on success and null on failure, so verifyResult must handle null.
     */
    public void checkInviteCode(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("inviteCode", code);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("data", object);
            api.checkInvite(jsonObj, new NetworkResultHelper<LoginResultBean.CheckInviteResponse>() {
                @Override
                public void onSuccess(LoginResultBean.CheckInviteResponse data) {
                    handleResponse(data);
                }

                public void handleResponse(LoginResultBean.CheckInviteResponse response) {
                    if (!detached) {
                        inviteView.verifyResult(response);
                    }
                }

                @Override
                public void onFail(CommonServerError data) {
                    if (!detached) {
                        inviteView.verifyResult(null);
                    }
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the view is never told.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    public void fetchUserInfo() {
        new UserApi(context).fetchMyInfo(null, new NetworkResultHelper<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                saveUser(data);
            }

            // Stores the profile before the invite request starts, so anything that reads the
            // account data during that request sees the new user.
            public void saveUser(UserInfo userInfo) {
                AccountDataManager.setUserInfo(userInfo);
                fetchInviteInfo();
            }

            @Override
            public void onFail(CommonServerError data) {
                // A failed profile load still loads the invite info and leaves the previously
                // stored user in place.
                fetchInviteInfo();
            }
        });
    }

    private void fetchInviteInfo() {
        api.getInviteInfo(new NetworkResultHelper<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean data) {
                handleInviteInfo(data);
            }

            public void handleInviteInfo(InviteInfoBean data) {
                if (!detached) {
                    inviteView.getInviteInfoResult(data);
                }
            }

            @Override
            public void onFail(CommonServerError data) {
                if (!detached) {
                    inviteView.showError();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        detached = true;
    }
}
