/*
 * Holds a share's title, subtitle and list of image URLs and turns them into a JSONObject through
 * JsonBuilder, passing the images as one '#'-joined string. The image list is created on first
 * addImage or replaceImages call, so getImages returns null until then unless setImages was used.
 */
package com.obraren.sociallib.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import util.JsonBuilder;

public class ShareContent {
    private String title; // 标题
    private String subtitle; // 副标题
    private ArrayList<String> images;

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String>  images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 加一张图片链接
     */
    public void addImage(String image) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        }

        // The list is created even when the image is rejected, so addImage(null) leaves an empty
        // list rather than null.
        if (image == null || TextUtils.isEmpty(image)) {
            return;
        }

        this.images.add(image);
    }


    public void replaceImages(List<String> imgList) {
        if (images == null) {
            images = new ArrayList<>();
        }
        images.clear();
        // A null imgList makes addAll throw NullPointerException after the list has already been
        // cleared.
        images.addAll(imgList);
    }

    /**
     * 用#连接所有图片链接
     */
    private String joinImages() {
        // Joins in list order with '#' between entries, e.g. ["a","b","c"] gives "a#b#c"; a null
        // or empty list gives the empty string.
        if (images != null && images.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (String url :images) {
                if (i > 0) {
                    sb.append("#");
                }
                sb.append(url);
                i++;

            }

            return sb.toString();
        }

        return "";
    }

    public JSONObject toJson() {
        // Title and subtitle are passed as stored and may be null.
        return JsonBuilder.build(title, subtitle, joinImages(), "");
    }
}
