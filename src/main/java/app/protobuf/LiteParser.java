/*
 * Marshaller that stores a protobuf default instance and the parser it supplies, and sets bits to
 * -1. Preconditions.checkNotNull throws a NullPointerException with the given message when
 * defaultInstance is null.
 */
package app.protobuf;

import com.google.common.base.Preconditions;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.X0_2;

import app.rpc.Marshaller;

public final class LiteParser implements Marshaller {

    public static final ThreadLocal LOCAL_CACHE = new ThreadLocal<>();
    public final MessageLite defaultInstance;
    public final Parser parser;
    public final int bits;

    public LiteParser(X0_2 defaultInstance) {
        this.defaultInstance = Preconditions.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.parser = defaultInstance.getParserForType();
        bits = -1;
    }
}
