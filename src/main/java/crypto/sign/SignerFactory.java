/*
 * Extends KeyManagerBase to create signer objects. The algorithm type fixes the SignAlg name at
 * construction, and create passes it with the inherited provider and key pair to
 * AccountAddAddressViewModel.
 */
package crypto.sign;

import app.crypto.keymanager.KeyManagerBase;

import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider;
import com.huawei.wisesecurity.kfs.crypto.signer.SignAlg;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class SignerFactory extends KeyManagerBase {
    /**
     * Public and non-final, so create uses whatever value it holds at call time, not necessarily
     * the one set here.
     */
    public SignAlg signAlg;
    public final int algorithmType;

    public SignerFactory(KeyStoreProvider provider, int algorithmType) {
        super(provider);
        this.algorithmType = algorithmType;
        // Type 1 passes "RSA" to SignAlg.a, and every other type passes "EC".
        switch (algorithmType) {
            case 1:
                signAlg = SignAlg.a("RSA");
                break;
            default:
                signAlg = SignAlg.a("EC");
                break;
        }
    }

    /**
     * The trailing flag is 0 only for type 0, and 1 otherwise. So type 1 gives RSA with 1, type 0
     * gives EC with 0, and type 2 gives EC with 1.
     */
    public final Object create() {
        switch (algorithmType) {
            case 0:
                SignAlg signAlg = this.signAlg;
                // These casts throw ClassCastException if the inherited fields hold other types.
                PrivateKey privateKey = (PrivateKey) primary;
                PublicKey publicKey = (PublicKey) secondary;
                KeyStoreProvider keyStoreProvider = (KeyStoreProvider) provider;
                return new AccountAddAddressViewModel(keyStoreProvider, signAlg, privateKey, publicKey, 0);
            default:
                SignAlg signAlg1 = this.signAlg;
                PrivateKey privateKey1 = (PrivateKey) primary;
                PublicKey publicKey1 = (PublicKey) secondary;
                KeyStoreProvider keyStoreProvider1 = (KeyStoreProvider) provider;
                return new AccountAddAddressViewModel(keyStoreProvider1, signAlg1, privateKey1, publicKey1, 1);
        }
    }
}
