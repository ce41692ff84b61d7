/*
 * Adapts Property to primitive float setters: set unboxes the Float value and passes it, with the
 * cast target, to setValue.
 */
package ripple;

import android.util.Property;

public abstract class FloatProperty<T> extends Property {
    public abstract void setValue(T t, float f);

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(Object object, Object value) {
        setValue((T) object, ((Float) value).floatValue());
    }
}
