/*
 * Checks BuiltIns lookup by short name: a known name gives its kotlin-qualified class, an unknown
 * one throws an AssertionError naming it, and a name whose result is no class descriptor throws
 * with what was found.
 */
package app.builtins;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class BuiltInClassLookupTest {
    /**
     * One BuiltIns instance per test, as JUnit builds a new test object for each method.
     */
    private final BuiltIns builtIns = new BuiltIns();

    @Test
    public void findsBuiltInClassesByName() {
        assertEquals("kotlin.Int", builtIns.getBuiltInClassByName("Int").toString());
        assertEquals("Built-in class kotlin.Nope is not found",
                assertThrows(AssertionError.class, () -> builtIns.getBuiltInClassByName("Nope")).getMessage());
        assertEquals("Must be a class descriptor Exception, but was kotlin.Exception",
                assertThrows(AssertionError.class, () -> builtIns.getBuiltInClassByName("Exception")).getMessage());
    }

    @Test
    public void replaceWithImportsAreAnArrayOfString() {
        assertEquals("Array<String>", builtIns.replaceWithImportsType().toString());
    }
}
