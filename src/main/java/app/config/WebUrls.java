package app.config;

import com.quavafen.stepaward.business.net.RequestParams;

/**
 * The H5 pages the app opens. Paths are relative to the web host; the agreement and policy are
 * full addresses on the web host chosen when this class is first used.
 */
public class WebUrls {

    /** 提现规则 */
    public static final String urlFunid30Type3 = "huyi_frontend_service/common?funid=30&appid=1&type=3";

    /** 邀请落地页; the caller appends the code and nickname. */
    public static final String URL_INVITE = "huyi_frontend_service/common?funid=20&appid=1";

    /** 用户协议 */
    public static final String USER_AGREEMENT_URL = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=1&appid=1&type=agreement");

    /** 隐私政策 */
    public static final String PRIVACY_POLICY_URL = RequestParams.buildHuyiPath("huyi_frontend_service/common?funid=1&appid=1&type=policy");
}
