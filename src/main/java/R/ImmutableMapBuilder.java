/*
 * A Map that is also a UiEffect, with build() returning an ImmutableMap2.
 */
package R;

import app.event.UiEffect;

import java.util.Map;

public interface ImmutableMapBuilder extends Map, UiEffect {
    ImmutableMap2 build();
}
