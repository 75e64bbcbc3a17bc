package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei's task (HMS is not served here): it completes once with a result, and each
 * success listener hears it, at once if it came already.
 */
public class Task<TResult> {
    private final List<OnSuccessListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (complete) listener.onSuccess(result);
        else listeners.add(listener);
        return this;
    }

    /** The stand-in's tasks never fail, so a failure listener is never called. */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    /** Completes the task (the stand-in client calls it). */
    public void setResult(TResult result) {
        this.result = result;
        complete = true;
        for (OnSuccessListener<TResult> listener : listeners) listener.onSuccess(result);
        listeners.clear();
    }
}
