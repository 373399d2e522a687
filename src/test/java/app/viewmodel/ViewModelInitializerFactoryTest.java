/*
 * Tests of ViewModelInitializerFactory. With two initializers registered for A, the provider gets
 * its instance from the later one. A class without an initializer is refused with a message naming
 * it, and the overload of create that takes only a class, with no extras, is unsupported.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class ViewModelInitializerFactoryTest {
    public static class A extends ViewModel {
        final int n;

        A(int n) {
            this.n = n;
        }
    }

    public static class B extends ViewModel {
    }

    public static class C extends ViewModel {
    }

    /**
     * A is registered twice, with n set to 1 and then 2, so the value of n shows which initializer
     * the factory picked.
     */
    private final ViewModelInitializerFactory factory = new ViewModelInitializerFactory(
            new ViewModelInitializer<>(A.class, e -> new A(1)),
            new ViewModelInitializer<>(B.class, e -> new B()),
            new ViewModelInitializer<>(A.class, e -> new A(2)));

    @Test
    public void theLastMatchingInitializerWins() {
        assertEquals(2, new ViewModelProvider(new ViewModelStore(), factory).get(A.class).n);
    }

    @Test
    public void aClassWithoutInitializerOrExtrasIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new ViewModelProvider(new ViewModelStore(), factory).get(C.class));
        assertEquals("No initializer set for given class " + C.class.getName(), e.getMessage());
        // Calling create with just the class and no extras throws UnsupportedOperationException,
        // even for a registered class.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(A.class));
    }
}
