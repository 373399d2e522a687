/*
 * Checks that IntOrFloatProperty.set routes a value to its int or float setter by the type code
 * given at construction, and that getType reports Integer or Float; stub setters log tagged
 * records to one buffer, compared as a single string.
 */
package app.animation.property;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class IntOrFloatPropertyTest {
    private final StringBuilder calls = new StringBuilder();

    private IntOrFloatProperty property(int type) {
        return new IntOrFloatProperty("p", type) {
            @Override
            public void setIntValue(int value, Object target) {
                calls.append("int ").append(value).append(' ').append(target).append(';');
            }

            @Override
            public void setFloatValue(Object target, float value) {
                calls.append("float ").append(target).append(' ').append(value).append(';');
            }

            @Override
            public Object get(Object target) {
                return null;
            }
        };
    }

    @Test
    public void setPicksTheSetterByType() {
        property(0).set("t", 0.5f);
        property(1).set("t", 3);
        property(3).set("t", 1.5f);
        // Type 1 reached the int setter and types 0 and 3 the float one, each record keeping its
        // setter's argument order.
        assertEquals("float t 0.5;int 3 t;float t 1.5;", calls.toString());
        assertEquals(Integer.class, property(2).getType());
        assertEquals(Float.class, property(0).getType());
    }
}
