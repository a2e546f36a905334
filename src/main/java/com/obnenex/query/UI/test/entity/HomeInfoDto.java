/*
 * Maps the home-page response: a returncode and message around a HomeData payload. The payload
 * holds the banner, the advert switch and its link, a list of skill tiles, and the latest app
 * version. All fields are read-only through getters.
 */
package com.obnenex.query.UI.test.entity;

import java.util.List;
import java.util.Map;

/**
 * 首页数据（api/v3/findIndex）
 */
public class HomeInfoDto {
    private int returncode;
    private String msg;
    private HomeData data;

    public int getReturncode() {
        return returncode;
    }

    public String getMsg() {
        return msg;
    }

    public HomeData getData() {
        return data;
    }

    public static class HomeData {
        /**
         * title、images、urls 三个等长列表
         */
        private Map<String, List<String>> banner;
        /**
         * Kept as the string the server sends rather than as a boolean.
         */
        private String isShowAdver;
        private String adverUrl;
        private List<Skills> skills;
        private MVersion version;

        public Map<String, List<String>> getBanner() {
            return banner;
        }

        public String getIsShowAdver() {
            return isShowAdver;
        }

        public String getAdverUrl() {
            return adverUrl;
        }

        public List<Skills> getSkills() {
            return skills;
        }

        public MVersion getVersion() {
            return version;
        }
    }

    /**
     * Version info from the server: an integer version, and an isForce flag kept as a string.
     */
    public static class MVersion {
        private int version;
        private String isForce;

        public int getVersion() {
            return version;
        }

        public String getIsForce() {
            return isForce;
        }
    }

    /**
     * One tile: an image, a caption and a link.
     */
    public static class Skills {
        private String pic;
        private String title;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
