package com.obraren.sociallib.bean;

/**
 * An upload token from bill/token, with the image host and the file name to upload as.
 */
public class TokenResponse {
    private String token;
    private String imgHost;
    private String fileName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
