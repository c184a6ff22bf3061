/*
 * Feeds a home screen widget that shows a step count, a day count and a sign-in count. One shared
 * instance is registered on the EventBus when it is built. Step and sign-in events update its
 * WidgetData and ask for a redraw. bindViews fills the RemoteViews from that data and keeps
 * fetching sign-in data and the day count from the server until each has loaded. All three values
 * start at zero until an event or a response replaces them.
 */
package widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.AdStepEvent;
import com.quavafen.stepaward.business.net.CommonServerError;
import com.quavafen.stepaward.business.net.bean.NetworkResultHelper;
import com.quavafen.stepaward.module.dialog.sign.SignInApi;
import com.quavafen.stepaward.module.dialog.sign.SignInBean;
import com.obraren.sceneadsdk.support.functions.widget.BaseWidgetView;
import com.obraren.sceneadsdk.support.functions.widget.IWidgetViewGenerator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class StepAppWidget extends BaseWidgetView {
    private Context appContext;
    private WidgetData widgetData;
    /**
     * Created by obtainInstance on first use and then reused; the constructor is public, so any
     * other instance built directly registers on the EventBus too.
     */
    private static StepAppWidget sInstance;

    /**
     * 获取生成器对象
     */
    public static IWidgetViewGenerator createGenerator(Context context) {
        return obtainInstance(context);
    }

    private static BaseWidgetView obtainInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StepAppWidget(context);
        }
        return sInstance;
    }

    public StepAppWidget(Context context) {
        // Only the application context is kept, since the shared instance is static and outlives
        // the caller's context.
        appContext = context.getApplicationContext();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_step_app_widget;
    }

    @Override
    protected void bindViews(RemoteViews remoteViews) {
        // bindViews can run before any event has arrived, so the data is created lazily here, as
        // in both event handlers.
        if (widgetData == null) {
            widgetData = createWidgetData();
        }
        // Both loaders run again on each bind until their first success, because failures leave
        // the flags false.
        if (!signInLoaded) {
            loadSignIn();
        }
        if (!widgetData.stepsLoaded) {
            loadStepCount();
        }
        // Steps come only from AdStepEvent; the day and sign-in counts come from the server or
        // from SignInBean events.
        remoteViews.setTextViewText(R.id.tv_widget_step_num, String.valueOf(widgetData.getSteps()));
        remoteViews.setTextViewText(R.id.tv_widget_step_day_txt, String.valueOf(widgetData.getDays()));
        remoteViews.setTextViewText(R.id.tv_widget_sign_in_txt, String.valueOf(widgetData.getSigns()));
        //设置跳转
        remoteViews.setOnClickPendingIntent(R.id.fl_widget_container, generateDefaultClickPendingIntent(appContext));
    }

    /**
     * 接收运动信息
     */
    @Subscribe
    public void onReceiveStepData(AdStepEvent event) {
        if (widgetData == null) {
            widgetData = createWidgetData();
        }
        // A null event changes nothing and triggers no redraw.
        if (event != null) {
            int steps = event.getSteps();
            widgetData.setSteps(steps);
            updateWidget(widgetData);
        }
    }

    /**
     * 接收签到信息
     */
    @Subscribe
    public void onReceiveSignInData(SignInBean bean) {
        if (widgetData == null) {
            widgetData = createWidgetData();
        }
        if (bean != null) {
            int signCount = bean.getSignCount();
            widgetData.setSigns(signCount);
            updateWidget(widgetData);
        }
    }

    /**
     * Set only when the sign-in query returns a non-null bean.
     */
    private boolean signInLoaded;

    /**
     * 获取签到数据
     */
    private void loadSignIn() {
        SignInApi api = new SignInApi(appContext);
        api.querySignInInfo(new JSONObject(), new NetworkResultHelper<SignInBean>() {
            @Override
            public void onSuccess(SignInBean bean) {
                handleSignIn(bean);
            }

            @Override
            public void onFail(CommonServerError error) {

            }

            // Unlike handleStepCount, this stores the count without calling updateWidget, so it
            // appears on the next redraw.
            public void handleSignIn(SignInBean bean) {
                if (bean != null) {
                    signInLoaded = true;
                    widgetData.setSigns(bean.getSignCount());
                }
            }
        });
    }

    private void loadStepCount() {
        WidgetApi api = new WidgetApi(appContext);
        api.getTotalStepDay(new NetworkResultHelper<Integer>() {

            @Override
            public void onSuccess(Integer days) {
                handleStepCount(days);
            }

            @Override
            public void onFail(CommonServerError error) {

            }

            public void handleStepCount(Integer days) {
                widgetData.setDays(days);
                // Despite its name, this flag is set by the day count response and only stops
                // loadStepCount from running again.
                widgetData.stepsLoaded = true;
                updateWidget(widgetData);
            }
        });
    }

    @Override
    public void updateWidget(Object data) {
        // Replaces the held data with the passed object, so a non-WidgetData argument throws
        // ClassCastException; the base view is then told to refresh the widget.
        widgetData = (WidgetData) data;
        notifyWidgetDataChange(appContext);
    }

    private WidgetData createWidgetData() {
        // The Builder never sets stepsLoaded, so each new WidgetData starts with it false.
        return new Builder()
                .setSteps(0)
                .setDays(0)
                .setSigns(0)
                .build();
    }

    /**
     * 挂件数据类
     */
    private static class WidgetData {
        private int steps;
        private int days;
        private int signs;
        /**
         * Not copied by the constructor, so every instance built through the Builder starts false.
         */
        private boolean stepsLoaded;

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getSigns() {
            return signs;
        }

        public void setSigns(int signs) {
            this.signs = signs;
        }

        public WidgetData(Builder builder) {
            this.steps = builder.steps;
            this.days = builder.days;
            this.signs = builder.signs;
        }

    }


    /**
     * Builder类
     */
    public final static class Builder {
        private int steps;
        private int days;
        private int signs;

        public Builder setSteps(int steps) {
            this.steps = steps;
            return this;
        }


        public Builder setDays(int days) {
            this.days = days;
            return this;
        }

        public Builder setSigns(int signs) {
            this.signs = signs;
            return this;
        }

        public WidgetData build() {
            return new WidgetData(this);
        }

    }


}
