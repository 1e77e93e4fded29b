// Stand-in for the COS SDK's request base: the bucket and the signature lifetime.
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {
    protected final String bucket;
    protected long signDuration;

    protected CosXmlRequest(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public void setSign(long signDuration, Set<String> headerKeys, Set<String> queryKeys) {
        this.signDuration = signDuration;
    }
}
