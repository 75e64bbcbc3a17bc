/*
 * Obtains a credential by packing the client, context, key manager and network capability into a
 * WidgetMapper. It hands that mapper to a CredentialExecutor and sends the request with the
 * configured service name and key id. Afterwards it records which kind of key store the executor
 * used, as a text label. All fields must be set before obtainCredential runs, and a null config
 * throws on getServiceName.
 */
package app.embroidery.compose;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import app.compat.ObjectHolder;

import executor.CredentialExecutor;

import app.widget2.WidgetMapper;

public final class CredentialManager2 {
    public CredentialClient credentialClient;
    public CredentialConfig config;
    public Context context;
    public String keyId;
    public ObjectHolder keyManager;
    public String keyStoreType;
    public NetworkCapability networkCapability;

    public final Credential obtainCredential(int type, String name, String payload) throws UcsException {
        WidgetMapper widgetMapper = new WidgetMapper();
        widgetMapper.source = this.credentialClient;
        widgetMapper.delegate = this.context;
        widgetMapper.scratch = this.keyManager;
        widgetMapper.cache = this.networkCapability;
        CredentialExecutor credentialExecutor = new CredentialExecutor(widgetMapper);
        try {
            return credentialExecutor.requestCredential(type, this.config.getServiceName(), this.keyId, name, payload, credentialExecutor);
        } finally {
            // Record which key store the executor ended up using.
            int i10 = credentialExecutor.keyStoreKind;
            // The finally block runs even when the request throws, so keyStoreType is updated
            // either way. Kinds 0 to 3 map to Kid, AndroidKS, AndroidKS_EC and Huks_EC: kind 2
            // gives "AndroidKS_EC", and any other value gives an empty string.
            this.keyStoreType = i10 != 0 ? i10 != 1 ? i10 != 2 ? i10 != 3 ? "" : "Huks_EC" : "AndroidKS_EC" : "AndroidKS" : "Kid";
        }
    }
}
