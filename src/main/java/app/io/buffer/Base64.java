/*
 * Builds the standard Base64 alphabet once in a static initializer. The alphabet is the 64
 * characters A–Z, a–z, 0–9, then '+' and '/'. Its UTF-8 bytes are exposed as a shared static
 * array.
 */
package app.io.buffer;

import app.ui.navigation.ByteStringFactory;

import okio.ByteString;

public abstract class Base64 {

    public static final byte[] _BASE64_alphabet;

    static {
        ByteString companion = ByteString.d;
        _BASE64_alphabet = ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStringFactory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
