/*
 * Builds one shared ObjectHolder at class load, gives it a new d_2 provider, and exposes it as
 * instance.
 */
package app.config;

import Y3.d_2;

import app.core.ObjectHolder;

public abstract class ConfigHolder {
    public static final ObjectHolder instance;

    static {
        ObjectHolder holder = new ObjectHolder(15, false);
        holder.provider = new d_2(20);
        instance = holder;
    }
}
