package com.lanravia.medal.database.entity;

/**
 * One row of the urlCacheObject table: a cached response body keyed by id, with the url it came
 * from, a version and an optional expiry time (null never matches an expiry lookup).
 */
public class UrlCacheObjectEntity {

    private final String id;
    private int version;
    private String url;
    private String body;
    private Long expireAt;

    public UrlCacheObjectEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(Long expireAt) {
        this.expireAt = expireAt;
    }
}
