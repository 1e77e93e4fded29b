// Stand-in for the COS SDK's credential source: the secret id and key the service signs with.
package com.tencent.cos.xml;

public interface CredentialProvider {
    String getSecretId();

    String getSecretKey();
}
