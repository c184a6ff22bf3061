/*
 * Callbacks that every presenter implements; BasePresenter.detach() calls onDestroy().
 */
package app.mvp;

public interface Lifecycle {
    void onCreate();

    void onStart();

    void onDestroy();
}
