/*
 * Hands the COS client the secret id and key given to the constructor; both are final, so changing
 * them needs a new provider.
 */
package com.king.shuke;

import com.tencent.cos.xml.CredentialProvider;

/**
 * 上传凭证：COS 客户端所用的 secretId 和 secretKey（seconds 为有效时间，本地存储不用）。
 */
public class LocalCredentialProvider implements CredentialProvider {
    private final String secretId;
    private final String secretKey;

    public LocalCredentialProvider(String secretId, String secretKey, long seconds) {
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }
}
