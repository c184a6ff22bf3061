/*
 * Sends two POST requests with no body through BaseApi.request, one for the permission award and
 * one for doubling it; results arrive through the NetworkResultHelper typed to
 * RespPermissionAward.
 */
package permissionaward;

import android.content.Context;

import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.networkDataUsage.model.bean.RespPermissionAward;

import app.api.BaseApi;

/**
 * 开启悬浮窗权限的奖励和看视频翻倍。
 */
public class CoinRewardRequest extends BaseApi {

    public CoinRewardRequest(Context context) {
        super(context);
    }

    public void receivePermissionAward(NetworkResultHelper<RespPermissionAward> helper) {
        request("tool-step-service/api/permission/receivePermissionAward", METHOD_POST, null, helper);
    }

    public void receiveDoubleAward(NetworkResultHelper<RespPermissionAward> helper) {
        request("tool-step-service/api/permission/receiveDoubleAward", METHOD_POST, null, helper);
    }
}
