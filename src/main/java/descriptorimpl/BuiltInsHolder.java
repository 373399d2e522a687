package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/** The package view of the built-ins package. */
public interface BuiltInsHolder {
    MemberScope getMemberScope();
}
