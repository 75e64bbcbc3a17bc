/*
 * Gives an operation the name "crypto" through the OperationName override.
 */
package app.embroidery.compose;

import operation.OperationName;

public final class CryptoOp extends OperationName {
    @Override
    public final String getName() {
        return "crypto";
    }
}
