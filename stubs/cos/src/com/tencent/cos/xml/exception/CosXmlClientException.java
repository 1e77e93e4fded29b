// Stand-in for the COS SDK's client-side failure: the upload could not be read, signed or stored.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
