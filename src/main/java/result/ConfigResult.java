/*
 * Wraps an optional value; empty and success both go through the private constructor, and success
 * with a null value cannot be told apart from empty.
 */
package result;

/**
 * 读取配置的结果：有值或为空。
 */
public class ConfigResult<T> {

    private final T value;

    private ConfigResult(T value) {
        this.value = value;
    }

    public static <T> ConfigResult<T> empty() {
        return new ConfigResult<>(null);
    }

    public static <T> ConfigResult<T> success(T value) {
        return new ConfigResult<>(value);
    }

    /**
     * null when empty
     */
    public T getValue() {
        return value;
    }
}
