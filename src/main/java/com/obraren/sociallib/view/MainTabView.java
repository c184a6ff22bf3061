package com.obraren.sociallib.view;

/**
 * A social host: MainTabPresenter reports the first tab's name.
 */
public interface MainTabView {

    void onLoading();

    void onLoadMainTabName(String tabName);

    void onError();

    void onEmpty();
}
