// Stand-in for the Twitter Kit user model (com.twitter.sdk.android.core.models.User), which no
// registry serves: the signed-in Twitter account as the SDK hands it to the app, with the fields
// app.auth.AuthCredentials.withTwitter reads.
package com.twitter.sdk.android.core.models;

public class User {

    public final String createdAt;
    public final boolean defaultProfileImage;
    public final String description;
    public final String email;
    public final int favouritesCount;
    public final int followersCount;
    public final int friendsCount;
    public final String idStr;
    public final String lang;
    public final String name;
    public final String profileBannerUrl;
    public final String profileImageUrl;
    public final String profileImageUrlHttps;
    public final String screenName;
    public final int statusesCount;
    public final String timeZone;
    public final String url;
    public final boolean verified;

    public User(String createdAt, boolean defaultProfileImage, String description, String email,
                int favouritesCount, int followersCount, int friendsCount, String idStr, String lang,
                String name, String profileBannerUrl, String profileImageUrl,
                String profileImageUrlHttps, String screenName, int statusesCount, String timeZone,
                String url, boolean verified) {
        this.createdAt = createdAt;
        this.defaultProfileImage = defaultProfileImage;
        this.description = description;
        this.email = email;
        this.favouritesCount = favouritesCount;
        this.followersCount = followersCount;
        this.friendsCount = friendsCount;
        this.idStr = idStr;
        this.lang = lang;
        this.name = name;
        this.profileBannerUrl = profileBannerUrl;
        this.profileImageUrl = profileImageUrl;
        this.profileImageUrlHttps = profileImageUrlHttps;
        this.screenName = screenName;
        this.statusesCount = statusesCount;
        this.timeZone = timeZone;
        this.url = url;
        this.verified = verified;
    }
}
