/*
 * Holds a property, its float values and its target objects; the constructor keeps the passed
 * arrays themselves, not copies.
 */
package app.animation.property;

import android.util.Property;

public abstract class PropertyValuesHolder {
    public final float[] values;
    public final Property property;
    public final Object[] targets;

    public PropertyValuesHolder(final float[] values, final Property property, final Object[] targets){
        this.values = values;
        this.property = property;
        this.targets = targets;
    }

}
