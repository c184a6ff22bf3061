/*
 * Receives a loaded step count, or notice that query retries ran out.
 */
package app.stepcallback;

/**
 * 步数相关回调
 */
public interface StepCallback {
    void onStepLoaded(int step);

    void onRetryFailed();
}
