// Stand-in for Kotlin reflection's fully qualified name (shrunk member names).
package kotlin.reflect.jvm.internal.impl.name;

public final class FqName {
    private final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    /** The child name, such as kotlin.Int for kotlin and Int. */
    public FqName a(Name name) {
        return new FqName(fqName.isEmpty() ? name.toString() : fqName + "." + name);
    }

    @Override
    public String toString() {
        return fqName;
    }
}
