/*
 * Holds static lookup structures: a six-entry LRU map from integer keys to PorterDuff color
 * filters, a name-to-Method map, and a parameter-type array for a single int.
 */
package ripple;

import android.graphics.PorterDuffColorFilter;

import java.lang.reflect.Method;

public final class ColorFilterCache {
    private final static ColorFilterLruCache COLOR_FILTER_CACHE = new ColorFilterLruCache();
    public static androidx.collection.SimpleArrayMap<String, Method> methodCache = new androidx.collection.SimpleArrayMap<>();

    public static final class ColorFilterLruCache extends androidx.collection.LruCache<Integer, PorterDuffColorFilter> {
        public ColorFilterLruCache() {
            super(6);
        }
    }

    public static final Class[] intParamTypes = {Integer.TYPE};
}
