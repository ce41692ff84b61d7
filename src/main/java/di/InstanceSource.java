/*
 * Generic supplier: each get() call returns a T, however the implementation obtains it.
 */
package di;

public interface InstanceSource<T> {
    T get();
}
