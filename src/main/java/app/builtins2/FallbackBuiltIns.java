/*
 * Provides one shared built-ins instance, created and initialized in the static initializer before
 * INSTANCE is assigned, so readers of INSTANCE only see it after initModule(true) has run. Its
 * declaration filter is always the default filter.
 */
package app.builtins2;

import builtins.BuiltInsBase;

import filters.DeclarationFilter;
import filters.DefaultDeclarationFilter;

import storage.LockedStorage;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final FallbackBuiltIns INSTANCE;

    @Override
    public final DeclarationFilter getDeclarationFilter() {
        return DefaultDeclarationFilter.INSTANCE;
    }

    static {
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new LockedStorage("FallbackBuiltIns"));
        fallbackBuiltIns.initModule(true);
        INSTANCE = fallbackBuiltIns;
    }

    public FallbackBuiltIns(LockedStorage storage) {
        super(storage);
    }
}
