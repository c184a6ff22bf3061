// Stand-in for the Qiniu upload SDK's UploadManager: uploads to the local replacement server.
//
// Token format (issued by the replacement server):
//     <accessKey>:<sign>:<base64url(putPolicy JSON)>
// The put policy JSON carries "uploadUrl", e.g. {"uploadUrl":"http://127.0.0.1:PORT/files/", ...}.
// put() sends the bytes with HTTP PUT to uploadUrl + key, header "Authorization: UpToken <token>",
// on a background thread, then calls handler.complete(key, info, response) on the main thread;
// response is the reply body parsed as JSON, or null when it is not JSON. A reply whose JSON says
// "success":false is a refused upload: not OK, with the reply's "code" as its status.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public class UploadManager {

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            try {
                upload(Files.readAllBytes(file.toPath()), key, token, handler);
            } catch (IOException e) {
                complete(handler, key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), null);
            }
        }).start();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> upload(data, key, token, handler)).start();
    }

    private void upload(byte[] data, String key, String token, UpCompletionHandler handler) {
        HttpURLConnection connection = null;
        try {
            String[] parts = token.split(":");
            String policy = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
            String uploadUrl = new JSONObject(policy).getString("uploadUrl");

            connection = (HttpURLConnection) new URL(uploadUrl + key).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : readAll(in);
            JSONObject response = null;
            try {
                response = new JSONObject(body);
            } catch (JSONException e) {
                // not JSON
            }
            if (response != null && !response.optBoolean("success", true)) {
                status = response.optInt("code", 400);
            }
            complete(handler, key, new ResponseInfo(status, status == 200 ? null : body), response);
        } catch (IOException | JSONException | RuntimeException e) {
            complete(handler, key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }

    private static void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, response));
    }
}
