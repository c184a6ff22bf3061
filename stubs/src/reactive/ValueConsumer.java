// Stand-in for RxJava's Consumer, the callback that RxPermissions' result is subscribed with.
package reactive;

public interface ValueConsumer<T> {

    void accept(T value) throws Exception;
}
