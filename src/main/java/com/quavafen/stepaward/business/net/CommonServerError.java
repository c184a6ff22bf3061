/*
 * Carries a failed API answer as a VolleyError, so it can travel Volley's error path and reach
 * NetworkResultHelper.onFail. The constructor sets only the exception message, which is kept apart
 * from msg.
 */
package com.quavafen.stepaward.business.net;

import com.android.volley.VolleyError;

/**
 * A failed API answer: the server's code, error code and message.
 */
public class CommonServerError extends VolleyError {
    /**
     * Stays 0 until setCode runs, because the constructor fills none of the three fields.
     */
    private int code;
    private int errorCode;
    private String msg;

    public CommonServerError(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
