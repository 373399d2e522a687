/*
 * Adapts android.util.Property to typed setters. The type code given at construction fixes both
 * the value class declared to Property and which abstract setter set forwards to.
 */
package app.animation.property;

import android.util.Property;

public abstract class IntOrFloatProperty extends Property {

    // 1 and 2 hold an int value, any other type a float value
    public final int type;

    public IntOrFloatProperty(final String name, final int type) {
        super(((type == 1) || (type == 2)) ? Integer.class : Float.class, name);
        this.type = type;
    }

    public abstract void setIntValue(int value, Object target);

    public abstract void setFloatValue(Object target, float value);

    @Override
    public final void set(Object target, Object value) {
        switch (type) {
            // The cast matches the class passed to super, so a value of the other boxed type
            // throws ClassCastException.
            case 1, 2 -> this.setIntValue((Integer) value, target);
            default -> this.setFloatValue(target, (Float) value);
        }
    }
}
