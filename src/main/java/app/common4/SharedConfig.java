package app.common4;

import app.shared.SharedDefaults;

public abstract class SharedConfig {

    // Reading the field loads SharedDefaults together with this class.
    static {
        // The local is never read again; only the field access matters.
        Object defaults = SharedDefaults.INSTANCE;
    }
}
