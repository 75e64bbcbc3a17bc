/*
 * Banner state around a JavaTypeQualifiers record; its string form is the record prefixed with
 * "{Transient} : ".
 */
package app.model.transientdata;

import qualifiers.JavaTypeQualifiers;

import states.BaseBannerState;

public final class TransientWrapper extends BaseBannerState {
    public TransientWrapper(JavaTypeQualifiers javaTypeQualifiers) {
        super(javaTypeQualifiers);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getRecord();
    }
}
