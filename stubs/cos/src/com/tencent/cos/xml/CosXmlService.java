// Stand-in for the COS SDK's client: stores objects in a local folder (system property "cos.root",
// default <java.io.tmpdir>/cos) as <root>/<bucket>/<key> and answers with the object's file: URI.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final CredentialProvider credentialProvider;

    /**
     * Context and config are ignored, so region and endpoint settings have no effect; the COS SDK
     * uses the config to address the bucket.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, CredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlResult result;
                try {
                    result = putObject(request);
                } catch (Exception e) {
                    // The service exception is always null here; the COS SDK fills it for errors
                    // the server returns.
                    listener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
                    return;
                }
                listener.onSuccess(request, result);
            }
        }).start();
    }

    private CosXmlResult putObject(PutObjectRequest request) throws IOException {
        if (credentialProvider == null || isEmpty(credentialProvider.getSecretId())
                || isEmpty(credentialProvider.getSecretKey())) {
            throw new IOException("no credentials");
        }
        String root = System.getProperty("cos.root", new File(System.getProperty("java.io.tmpdir"), "cos").getPath());
        File src = new File(request.getSrcPath());
        File dest = new File(new File(root, request.getBucket()), request.getCosPath());
        File dir = dest.getParentFile();
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        long max = src.length();
        long done = 0;
        CosXmlProgressListener progress = request.getProgressListener();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, max);
                }
            }
        }
        if (progress != null && done == 0) {
            progress.onProgress(0, max);
        }
        CosXmlResult result = new CosXmlResult();
        result.accessUrl = dest.toURI().toString();
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
