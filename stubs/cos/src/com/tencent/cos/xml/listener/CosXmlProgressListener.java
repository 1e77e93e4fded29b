// Stand-in for the COS SDK's upload progress callback (bytes done of the file's length).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long progress, long max);
}
