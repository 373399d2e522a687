/*
 * A marker type for scroll listeners; it declares no methods.
 */
package app.list;

public interface ScrollListener {
}
