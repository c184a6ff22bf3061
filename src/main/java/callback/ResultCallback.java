/*
 * A one-method callback that hands over a single result of type T.
 */
package callback;

/**
 * 接收一个结果的回调。
 */
public interface ResultCallback<T> {

    void accept(T result);
}
