// Stand-in for the COS SDK's upload request: a local file (srcPath) put under a key (cosPath).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlRequest;

/**
 * Stores only a file path and key, unlike the SDK's request, which also takes byte arrays or
 * streams.
 */
public class PutObjectRequest extends CosXmlRequest {
    private final String cosPath;
    private final String srcPath;
    private CosXmlProgressListener progressListener;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket);
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public CosXmlProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(CosXmlProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
