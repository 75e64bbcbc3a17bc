/*
 * Gives an operation the name "credentialFromString" through the OperationName override.
 */
package app.embroidery.compose;

import operation.OperationName;

public final class CredentialFromStringOp extends OperationName {
    @Override
    public final String getName() {
        return "credentialFromString";
    }
}
