/*
 * Measures how long an ad video runs, from the start of playback to the grant of the reward, and
 * uploads both timestamps as a signed body. Each statistic event goes through a chain of
 * asynchronous server calls: first the entrance switch, then the list of ad ids. Only an event
 * whose adPlacement is in that list is handled. A "开始播放" state stores the current time in
 * playStartTimes for that placement. A later "发放奖励" state reads that time back, resets it to 0 and
 * uploads. Both the constructor's request and onStatistic are gated by isReportEnabled, which
 * returns false, so as shown nothing is requested or reported.
 */
package app.adrecord;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.application.StepGiftApplication;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.adrecord.StatisticListener;
import com.quavafen.stepaward.module.adrecord.bean.StatisticBean;
import com.quavafen.stepaward.module.adrecord.consumer.bean.VideoTimeBean;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sevenday.SevenDayManager;

/**
 * 广告视频时间上报统计
 */
public class AdVideoTimeReporter implements StatisticListener {

    //单例
    private static AdVideoTimeReporter instance = new AdVideoTimeReporter();

    //广告缓存
    private HashMap<Integer, Long> playStartTimes = new HashMap<Integer, Long>();

    /**
     * Runs once, when the static instance field is initialised. When reporting is enabled it
     * requests the product version and ignores both the result and any failure.
     */
    private AdVideoTimeReporter() {
        if (isReportEnabled()) {
            //请求服务器发版时间
            SevenDayManager.getInstance(Utils.getApp()).fetchProductVersion(new NetworkResultHelper<Object>() {
                @Override
                public void onSuccess(Object o) {

                }

                @Override
                public void onFail(CommonServerError error) {

                }
            });
        }
    }

    public static AdVideoTimeReporter getInstance() {
        return instance;
    }


    @Override
    public void onStatistic(StatisticBean statisticBean) {
        if (isReportEnabled()) {
            //请求服务器，返回广告统计开关
            SevenDayManager.getInstance(Utils.getApp()).fetchSevenDayEntrance(new NetworkResultHelper() {

                @Override
                public void onSuccess(Object o) {
                    // The switch result is cast directly to Boolean, so the server helper must
                    // deliver a Boolean here.
                    onReportSwitch((Boolean) o);
                }

                public void onReportSwitch(Boolean reportOn) {
                    if (reportOn) {
                        //返回true，请求服务器广告组广告id列表
                        SevenDayManager.getInstance(Utils.getApp()).loadAdIds(new NetworkResultHelper() {
                            @Override
                            public void onSuccess(Object o) {
                                // The raw list is treated as ad ids; reportVideoTime compares them
                                // with a boxed int placement.
                                reportVideoTime((List) o);
                            }

                            @Override
                            public void onFail(CommonServerError error) {

                            }

                            // Reads adPlacement and videoState from the event parameters. If
                            // either is missing or of the wrong type, the JSONException ends the
                            // handling before any time is recorded.
                            public void reportVideoTime(List<Integer> list) {
                                int adPlacement;
                                String videoState;
                                try {
                                    JSONObject params = statisticBean.getParams();
                                    adPlacement = params.getInt("adPlacement");
                                    videoState = params.getString("videoState");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                //存在该广告id，缓存下播放和浏览完成的时间，上报一个实体类，有start和end
                                if (list.contains(adPlacement)) {
                                    if (videoState.equals("开始播放")) {
                                        // Overwrites any earlier start for the same placement, so
                                        // only the most recent start counts.
                                        playStartTimes.put(adPlacement, new Date().getTime());
                                    }
                                    if (videoState.equals("发放奖励")) {
                                        //开始时间
                                        long startTime;
                                        //结束时间
                                        long endTime = new Date().getTime();

                                        // Example: a start at 1000 ms and a reward at 31000 ms
                                        // upload startTime 1000 and endTime 31000, and the map
                                        // then holds 0. A second reward with no new start uploads
                                        // startTime 0. A reward with no start ever recorded does
                                        // the same.
                                        if (playStartTimes.get(adPlacement) == null) {
                                            startTime = 0;
                                        } else {
                                            startTime = playStartTimes.get(adPlacement);
                                        }
                                        //归零
                                        playStartTimes.put(adPlacement, 0L);

                                        //加密
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("adId", adPlacement);
                                            object.put("endTime", endTime);
                                            object.put("startTime", startTime);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        Log.d("ZKX", "广告时间戳: " + object.toString() );
                                        // Signs the JSON text; the signed string becomes the only
                                        // content of the CodeBean sent below.
                                        String signedBody = EncodeUtils.signRequestBody(object.toString());

                                        //封装成上报对象
                                        VideoTimeBean videoTimeBean = new VideoTimeBean(new VideoTimeBean.CodeBean(signedBody));

                                        //上传数据
                                        SevenDayManager.getInstance(StepGiftApplication.getContext()).uploadVideoTime(videoTimeBean, new NetworkResultHelper<Object>() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                Log.d("ZKX", "onSuccess: 上传加密数据成功！！");
                                            }

                                            @Override
                                            public void onFail(CommonServerError error) {
                                                Log.d("ZKX", "onFail: 上传加密数据失败！！");
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(CommonServerError error) {

                }
            });
        }
    }

    /**
     * Returns a constant, so the constructor and onStatistic skip all of their network work.
     */
    public boolean isReportEnabled() {
        //上报当前始终关闭
        return false;
    }
}
