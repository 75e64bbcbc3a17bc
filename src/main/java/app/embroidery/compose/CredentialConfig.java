/*
 * Supplies the identifying strings for a credential setup; CredentialManager2 reads only the
 * service name.
 */
package app.embroidery.compose;

public interface CredentialConfig {
    String getServiceName();

    String getAlias();

    String getAppId();
}
