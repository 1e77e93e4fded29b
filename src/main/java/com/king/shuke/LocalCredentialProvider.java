package com.king.shuke;

import com.tencent.cos.xml.CredentialProvider;

/**
 * 上传凭证：COS 客户端所用的 secretId、secretKey 及有效时间（秒）。
 */
public class LocalCredentialProvider implements CredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long seconds;

    public LocalCredentialProvider(String secretId, String secretKey, long seconds) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.seconds = seconds;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    public long getSeconds() {
        return seconds;
    }
}
