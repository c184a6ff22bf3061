/*
 * Shows the invite-reward screen: it builds an InvitePresenter, fetches the user's invite info,
 * and fills the views when the presenter calls back getInviteInfoResult. That callback sets the
 * coin amount and the invite code, renders a QR code of the invite URL, and refreshes the invitee
 * count and the list. The two share controls need a logged-in user; without one they open the
 * login route for a result, and a successful login fetches again. Sharing captures the share
 * layout as a bitmap and sends it to WeChat. The presenter is detached in onDestroy.
 */
package com.quavafen.stepaward.module.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.net.RequestParams;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import account.AccountDataManager;
import app.analytics2.SensorsAnalytics;
import app.config.WebUrls;
import util.DensityUtils;
import util.QrCodeUtils;

/**
 * 邀请有礼
 */
@Route(path = "/main/invite")
public class InviteActivity extends BaseActivity implements InviteView {

    /**
     * Passed to the login route and matched in onActivityResult, where an OK result triggers a new
     * fetch.
     */
    public static final int REQ_LOGIN_CODE = 101;

    @BindView(R.id.fl_share)
    RelativeLayout shareContentLayout;
    @BindView(R.id.iv_qr_code)
    ImageView qrCode;
    @BindView(R.id.rv_invite_list)
    RecyclerView rvInviteList;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_share_invite_code)
    TextView tvShareInviteCode;
    @BindView(R.id.tv_invite_nums)
    TextView tvInviteNums;
    @BindView(R.id.tv_invitate_coin)
    TextView tvInvitateCoin;
    @BindView(R.id.btn_invite)
    Button btnInvite;

    /**
     * The adapter holds this same list object, and getInviteInfoResult refills it in place before
     * notifying, so it must not be reassigned.
     */
    private List<InviteInfoBean.InviteListBean> inviteListBeanList = new ArrayList<>();
    private InviteListAdapter inviteListAdapter;
    private InvitePresenter invitePresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        // The adapter is set up before the fetch starts, so the result callback always has an
        // adapter to notify.
        invitePresenter = new InvitePresenter(this, this);
        initListView();
        //请求数据
        invitePresenter.fetchUserInfo();

        // Posting defers the animation until the button is attached. Both pivots are 0.5 relative
        // to the view, so it scales about its center, pulsing between 97% and 101% every 300 ms
        // and reversing without end.
        btnInvite.post(() -> {
            ScaleAnimation animation = new ScaleAnimation(0.97f, 1.01f, 0.97f, 1.01f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            btnInvite.startAnimation(animation);
        });
    }

    private void initListView() {
        inviteListAdapter = new InviteListAdapter(inviteListBeanList);
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.setAdapter(inviteListAdapter);
    }

    /**
     * btn_invite and tv_invite_2 share one case and run the same share path.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_invite_2, R.id.tv_rule, R.id.btn_invite})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
            case R.id.tv_invite_2:
                SensorsAnalytics.trackPageClick("分享邀请", "微信分享");
                // The early returns below skip the tracking call at the end of the method, so each
                // return tracks the click itself.
                if (!AccountDataManager.isLoggedIn(getApplicationContext())) {
                    //登陆页面
                    ARouter.getInstance().build("/account/login").navigation(this, REQ_LOGIN_CODE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Sharing needs the WeChat client on the device; without it only a toast is shown.
                boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (!isInstall) {
                    //设备未安装微信
                    ToastUtils.showShort(R.string.toast_platform_not_install);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ShareAction shareAction = new ShareAction(this);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                // Focus and pressed state are cleared so the captured image does not include a
                // highlight.
                shareContentLayout.clearFocus();
                shareContentLayout.setPressed(false);

                // The caching flag and background color are saved, forced for the capture, and
                // restored once the bitmap has been copied, or when none could be made.
                boolean willNotCache = shareContentLayout.willNotCacheDrawing();
                shareContentLayout.setWillNotCacheDrawing(false);

                int color = shareContentLayout.getDrawingCacheBackgroundColor();
                shareContentLayout.setDrawingCacheBackgroundColor(0);

                // A cache built with a non-zero background color is dropped so the next build uses
                // the background of 0 set above.
                if (color != 0) {
                    shareContentLayout.destroyDrawingCache();
                }

                shareContentLayout.buildDrawingCache();
                Bitmap bitmap = shareContentLayout.getDrawingCache();
                if (bitmap == null) {
                    shareContentLayout.setWillNotCacheDrawing(willNotCache);
                    shareContentLayout.setDrawingCacheBackgroundColor(color);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The drawing cache belongs to the view and is destroyed on the next line, so the
                // share uses a separate copy.
                Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
                shareContentLayout.destroyDrawingCache();
                shareContentLayout.setWillNotCacheDrawing(willNotCache);
                shareContentLayout.setDrawingCacheBackgroundColor(color);

                // The same copy serves as both the shared image and its thumbnail.
                UMImage umImage = new UMImage(this, bitmapCopy);
                UMImage thumb = new UMImage(this, bitmapCopy);
                umImage.setThumb(thumb);
                shareAction.withMedia(umImage);
                shareAction.withText("邀请送好礼");
                shareAction.share();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, tvInviteCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("已复制到粘贴板");
                break;
            case R.id.tv_rule:
                new InviteRuleDialog(this, tvInvitateCoin.getText().toString()).show();
                break;
        }
        // Every case that runs to the end is tracked here once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login does not fetch again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN_CODE:
                    invitePresenter.fetchUserInfo();
                    break;
            }
        }
    }

    @Override
    public void getInviteInfoResult(InviteInfoBean bean) {
        // A null bean leaves every view as it was.
        if (bean != null) {
            tvInvitateCoin.setText(bean.getInvitateCoin() + "");
            // The nickname parameter is added empty. When the user has a nickname, its UTF-8
            // URL-encoded form is appended after it. If encoding throws, the URL keeps the empty
            // value.
            String inviteUrl = RequestParams.buildHuyiPath(WebUrls.URL_INVITE +
                    "&code=" + bean.getInvitateCode() +
                    "&nickname=");
            try {
                if (AccountDataManager.getUserInfo() != null && !TextUtils.isEmpty(AccountDataManager.getUserInfo().getNickName())) {
                    inviteUrl += URLEncoder.encode(AccountDataManager.getUserInfo().getNickName(), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The QR code encodes the full invite URL at a size of 92 dp converted to pixels.
            qrCode.setImageBitmap(QrCodeUtils.createQrCode(inviteUrl, DensityUtils.dp2px(92.0f)));
            tvInviteCode.setText(bean.getInvitateCode());

            String inviteNumsStr;
            // The count is the size of the returned list. When the list is null, the text reads 0
            // and the adapter's list is not touched.
            if (bean.getInviteList() != null) {
                inviteNumsStr = String.format(Locale.CHINESE, "当前成功邀请人数: %d 人", bean.getInviteList().size());
                inviteListBeanList.clear();
                inviteListBeanList.addAll(bean.getInviteList());
                inviteListAdapter.notifyDataSetChanged();
            } else {
                inviteNumsStr = "当前成功邀请人数: 0 人";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(inviteNumsStr);
            // lastIndexOf skips the 人 in 人数 and finds the final one. For "当前成功邀请人数: 3 人", the
            // colon is at index 8 and the last 人 at 12, so chars 9 to 11 (" 3 ") are colored and
            // scaled to 1.17×.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5500")), inviteNumsStr.indexOf(":") + 1,
                    inviteNumsStr.lastIndexOf("人"), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(1.17f), inviteNumsStr.indexOf(":") + 1,
                    inviteNumsStr.lastIndexOf("人"), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            tvInviteNums.setText(builder);

            String inviteCodeStr = String.format(Locale.CHINA, "我的邀请码:%s", bean.getInvitateCode());
            SpannableStringBuilder ssb = new SpannableStringBuilder(inviteCodeStr);
            // Everything after the colon, which is the code itself, is colored. The span runs to
            // the end of the string.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8B00")), inviteCodeStr.indexOf(":") + 1, inviteCodeStr.length(),
                    SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShareInviteCode.setText(ssb);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        // The only visible failure signal. The other views keep their previous content.
        ToastUtils.showShort("获取信息失败，请返回重试");
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void verifyResult(LoginResultBean.CheckInviteResponse response) {

    }

    @Override
    protected void onDestroy() {
        // Detaching here stops the presenter from calling back into a destroyed screen. The null
        // check covers a destroy before initView has run.
        super.onDestroy();
        if (invitePresenter != null) {
            invitePresenter.detach();
        }
    }
}
