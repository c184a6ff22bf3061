/*
 * Base class for presenters that keeps a view and the application context, registers itself with
 * the default EventBus when built if useEventBus() says so, and undoes all of that in detach().
 * Subclasses opt in to EventBus by overriding useEventBus(). detach() marks the presenter
 * detached, clears view and context, unregisters, and only then calls onDestroy().
 */
package app.mvp;

import android.content.Context;

import com.quavafen.stepaward.business.activity.BaseView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import executor.DelayExecutor;

/**
 * 描述：activity中逻辑处理抽成Presenter
 */

public abstract class BasePresenter<T extends BaseView> implements Lifecycle {

    protected T view;

    protected Context context;

    /**
     * 构造函数，要求初始化View
     *
     * @param context 上下文
     * @param view    View接口实例
     */
    public BasePresenter(Context context, T view) {
        this.view = new WeakReference<>(view).get();

        // 保存ApplicationContext
        this.context = context.getApplicationContext();

        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void runInBackground(Runnable runnable) {
        DelayExecutor.execute(runnable);
    }


    /**
     * 取消注册
     */
    public void detach() {
        detached = true;
        view = null;
        context = null;
        // This repeats the constructor's useEventBus() check so that register and unregister stay
        // paired, which means an override must return the same value for the presenter's whole
        // life.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        onDestroy();
    }


    protected boolean detached;

    protected boolean useEventBus(){
        return false;
    }

}
