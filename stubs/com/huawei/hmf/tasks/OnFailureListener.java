package com.huawei.hmf.tasks;

/** Stand-in for Huawei's task failure callback (HMS is not served here). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
