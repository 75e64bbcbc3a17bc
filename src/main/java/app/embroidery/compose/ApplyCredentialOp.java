/*
 * Gives an operation the name "applyCredential" through the OperationName override.
 */
package app.embroidery.compose;

import operation.OperationName;

public final class ApplyCredentialOp extends OperationName {
    @Override
    public final String getName() {
        return "applyCredential";
    }
}
