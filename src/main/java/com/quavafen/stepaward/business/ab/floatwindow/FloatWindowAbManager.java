package com.quavafen.stepaward.business.ab.floatwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages that wait for the float-window A/B value. The request for that value is not part
 * of this part of the program, so no value reaches them here.
 */
public class FloatWindowAbManager {

    public interface Listener {
        void onFloatWindowAb(FloatWindowABBean bean);
    }

    private static final FloatWindowAbManager instance = new FloatWindowAbManager();

    private final List<Listener> listeners = new ArrayList<>();

    public static FloatWindowAbManager getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * @return true when the system float window takes over, so the page shows no pendant
     */
    public boolean handleFloatWindowAb(FloatWindowABBean bean) {
        return bean != null && bean.isShowFloatWindow();
    }
}
