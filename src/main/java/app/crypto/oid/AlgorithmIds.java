/*
 * Shares two ObjectIdentifier constants built from dotted-decimal strings that differ in a single
 * arc.
 */
package app.crypto.oid;

import app.asn1.ObjectIdentifier;

public interface AlgorithmIds {
    ObjectIdentifier ALGORITHM_ID_ONE = new ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ObjectIdentifier ALGORITHM_ID_TWO = new ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
