package ripple;

import android.graphics.PorterDuffColorFilter;

import java.lang.reflect.Method;

public final class ColorFilterCache {
    private final static ColorFilterLruCache COLOR_FILTER_CACHE = new ColorFilterLruCache();
    public static s.g_2<String, Method> methodCache = new s.g_2<>();

    /**
     * Keyed by an integer, with 6 passed to the superclass constructor.
     */
    public static final class ColorFilterLruCache extends s.e<Integer, PorterDuffColorFilter> {
        public ColorFilterLruCache() {
            super(6);
        }
    }

    /**
     * Parameter types for looking up a method that takes one int.
     */
    public static final Class[] intParamTypes = {Integer.TYPE};
}
