/*
 * A marked Map whose builder() gives an ImmutableMapBuilder, whose build() returns ImmutableMap2.
 */
package R;

import app.event.MutableCollectionMarker;

import java.util.Map;

public interface ImmutableMap2 extends Map, MutableCollectionMarker {
    ImmutableMapBuilder builder();
}
