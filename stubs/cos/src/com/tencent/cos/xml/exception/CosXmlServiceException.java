// Stand-in for the COS SDK's server-side failure; the local store never raises it.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
