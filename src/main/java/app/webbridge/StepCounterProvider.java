/*
 * ARouter provider contract exposing one on/off switch.
 */
package app.webbridge;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StepCounterProvider extends IProvider {
    void setEnabled(boolean enabled);
}
