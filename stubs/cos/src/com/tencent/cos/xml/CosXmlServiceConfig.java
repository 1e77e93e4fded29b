// Stand-in for the COS SDK's service settings: keeps the app id, region and debug flag.
package com.tencent.cos.xml;

/**
 * Holds only the app id, region and debug flag, unlike the SDK's config, which also offers HTTPS.
 */
public class CosXmlServiceConfig {
    public final String appid;
    public final String region;
    public final boolean debuggable;

    CosXmlServiceConfig(Builder builder) {
        appid = builder.appid;
        region = builder.region;
        debuggable = builder.debuggable;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
