/*
 * One video entry from the cached video list, with an id, a title and a URL.
 */
package com.obnenex.query.UI.test.entity;

/**
 * 视频
 */
public class VideoListDto {
    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
