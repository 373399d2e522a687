package factory;

/** Makes a pool's objects. */
public interface ObjectFactory {
    Object create();
}
