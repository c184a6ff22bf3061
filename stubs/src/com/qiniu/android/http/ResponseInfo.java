// Stand-in for the Qiniu upload SDK's ResponseInfo: the outcome of one upload.
package com.qiniu.android.http;

public class ResponseInfo {

    /**
     * statusCode when no HTTP answer arrived
     */
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }
}
