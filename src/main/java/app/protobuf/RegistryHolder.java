/*
 * Stores the result of H0_2.b() in a volatile static field when the class loads.
 */
package app.protobuf;

import com.google.protobuf.H0_2;

public abstract class RegistryHolder {

    public static volatile H0_2 defaultRegistry;

    static {
        defaultRegistry = H0_2.b();
    }
}
