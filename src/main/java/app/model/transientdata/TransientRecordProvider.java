/*
 * Supplies a JavaTypeQualifiers record through a single getter.
 */
package app.model.transientdata;

import qualifiers.JavaTypeQualifiers;

public interface TransientRecordProvider {
    JavaTypeQualifiers getRecord();
}
