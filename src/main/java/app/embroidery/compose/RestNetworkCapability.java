/*
 * Adapts a NetworkKit REST client to the credential library's NetworkCapability interface.
 * initConfig must run first, with context set. It initialises NetworkKit and registers, through
 * RestCallHelper, a RestApi built with the given timeout and retry count.
 */
package app.embroidery.compose;

import android.content.Context;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

import rest.RestCallHelper;

public final class RestNetworkCapability implements NetworkCapability {
    public Context context;

    @Override
    public final void initConfig(int timeout, int retryTimes) {
        String str = "RemoteRestClient";
        try {
            NetworkKit.init(this.context, new NetworkInitCallback());
            // The same timeout applies to connecting and to the whole call, and retryTimes sets
            // retries on connection failure only.
            RestCallHelper.setRestApi(new RestClient.Builder().httpClient(new HttpClient.Builder().connectTimeout(timeout).callTimeout(timeout).retryTimeOnConnectionFailure(retryTimes).build()).build().create(RestApi.class));
        } catch (Exception e10) {
            String message = com.bumptech.glide.c_2.b(e10, com.bumptech.glide.d_2.e("RemoteRestClient init failed, "));
            // Any failure during setup is rethrown unchecked through sneakyThrow, with the tag in
            // str and code 2001 passed along.
            throw sneakyThrow(com.bumptech.glide.e_2.g(str, message, new Object[0], 2001L, message));
        }
    }

    @Override
    public final NetworkResponse post(NetworkRequest networkRequest) {
        new NetworkResponse();
        networkRequest.getUrl();
        networkRequest.getHeaders();
        networkRequest.getBody();
        throw null;
    }

    @Override
    public final NetworkResponse get(NetworkRequest networkRequest) {
        new NetworkResponse();
        networkRequest.getUrl();
        networkRequest.getHeaders();
        throw null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write "throw sneakyThrow(...)", so the compiler
        // treats the call site as ending the method.
        throw (T) thrown;
    }
}
