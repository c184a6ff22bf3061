// Stand-in for the ad SDK's EncodeUtils. The real signing scheme is not known here: the body is
// sent Base64-encoded (UTF-8, no line breaks), so the replacement server can read it back.
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeUtils {

    public static String signRequestBody(String body) {
        return Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
