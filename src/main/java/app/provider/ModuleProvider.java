/*
 * ARouter service interface for a module that takes a mode, initializes with the Application and
 * reports whether it supports a given path.
 */
package app.provider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleProvider extends IProvider {

    void setMode(int mode);

    void init(Application app);

    boolean isSupported(String path);
}
