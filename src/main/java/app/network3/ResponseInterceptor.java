/*
 * Turns a request spec into a ResponseAdapter and may fail with AuthException.
 */
package app.network3;

import sdk.SdkUtil;

import com.huawei.location.lite.common.http.exception.AuthException;

public interface ResponseInterceptor {
    ResponseAdapter intercept(SdkUtil spec) throws AuthException;
}
