/*
 * Transforms a byte array under an int opmode and may throw GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] apply2(int opmode, byte[] input) throws GeneralSecurityException;
}
