/*
 * Validates an object through per-class ValidatorInfo metadata, kept in a static ConcurrentHashMap
 * keyed by the object's runtime class.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.concurrent.ConcurrentHashMap;

import validators.ValidatorInfo;

public abstract class ObjectValidator {
    // Validator metadata is built once per class and reused afterwards.
    public static final ConcurrentHashMap validatorCache = new ConcurrentHashMap();

    public static void validate(Object object) throws KfsValidationException {
        ValidatorInfo validatorInfo;
        // A null argument throws NullPointerException here, before any lookup.
        Class<?> cls = object.getClass();
        ConcurrentHashMap concurrentHashMap = validatorCache;
        if (concurrentHashMap.containsKey(cls)) {
            validatorInfo = (ValidatorInfo) concurrentHashMap.get(cls);
        } else {
            ValidatorInfo validatorInfo2 = new ValidatorInfo(cls, null);
            concurrentHashMap.put(cls, validatorInfo2);
            validatorInfo = validatorInfo2;
        }
        // Classes whose metadata has no validators are skipped, so validate returns without
        // calling ValidatorInfo.validate.
        if (validatorInfo.validators.size() > 0) {
            validatorInfo.validate(object);
        }
    }
}
