package com.quavafen.stepaward.module.logout;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.event.AccountEvent;

import account.AccountDataManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Run by the ad SDK before it cancels the account: the app logs the user out.
 */
public class BeforeLogoutHandler implements Runnable {

    @Override
    public void run() {
        AccountDataManager.saveToken(Utils.getApp(), "");
        EventBus.getDefault().post(new AccountEvent(4));
    }
}
