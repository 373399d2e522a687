/*
 * Supplier-style hook: each create call returns whatever object the implementation chooses.
 */
package factory;

public interface ObjectFactory {
    Object create();
}
