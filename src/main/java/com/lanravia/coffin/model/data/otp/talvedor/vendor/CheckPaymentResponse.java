/*
 * Holds a payment-check JSON reply: Gson fills each field from the key named in its
 * SerializedName, and the getters return the values as stored, except getPaid, which maps a
 * missing value to false. Every field has a boxed type, so a key absent from the JSON leaves that
 * field null rather than zero or false. Callers must therefore check for null before unboxing.
 * Because Gson binds by exact key and type, the declared type of each field decides which JSON
 * values parse at all.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

/**
 * Extends TalvedorResponse, so errorCode and errorDetail are bound from the same JSON object as
 * these fields.
 */
public class CheckPaymentResponse extends TalvedorResponse{

    /**
     * No field has a setter, so only Gson's reflective binding fills them; an instance created
     * with new keeps every field null.
     */
    @SerializedName("articleId")
    private Long articleId;

    @SerializedName("author")
    private String author;

    @SerializedName("buyTime")
    private Long buyTime;

    /**
     * The key is spelled "catagoryId" to match the JSON. Correcting the spelling in SerializedName
     * would stop this field binding to replies that use that spelling.
     */
    @SerializedName("catagoryId")
    private Long catagoryId;

    /**
     * Same spelling rule as catagoryId.
     */
    @SerializedName("catagoryName")
    private String catagoryName;

    /**
     * chargePay and paid are separate keys, and only paid gets a false default in its getter.
     */
    @SerializedName("chargePay")
    private Boolean chargePay;

    @SerializedName("commentable")
    private Boolean commentable;

    /**
     * For Integer fields such as this one, Gson's parse fails if the reply sends a number outside
     * the int range or one with a fractional part, such as 2.5.
     */
    @SerializedName("compatibilityLevel")
    private Integer compatibilityLevel;

    @SerializedName("consumeTime")
    private Long consumeTime;

    @SerializedName("contentCollectionId")
    private Long contentCollectionId;

    @SerializedName("contentCollectionTitle")
    private String contentCollectionTitle;

    @SerializedName("cost")
    private Long cost;

    /**
     * Mask values are kept as raw Long numbers; no bits are interpreted here.
     */
    @SerializedName("cpuMask")
    private Long cpuMask;

    @SerializedName("dataObb")
    private String dataObb;

    @SerializedName("dataObbSize")
    private Long dataObbSize;

    @SerializedName("deric")
    private Long deric;

    @SerializedName("description")
    private String description;

    @SerializedName("descriptionTranslated")
    private Boolean descriptionTranslated;

    @SerializedName("downloads")
    private Long downloads;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("featureMask")
    private Long featureMask;

    @SerializedName("gpuMask")
    private Long gpuMask;

    @SerializedName("minHubVersion")
    private Integer minHubVersion;

    @SerializedName("nextVersionCode")
    private Long nextVersionCode;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("paid")
    private Boolean paid;

    @SerializedName("patchObb")
    private String patchObb;

    @SerializedName("patchObbSize")
    private Long patchObbSize;

    /**
     * Bound as a single String, so the reply must send a JSON string under this key; an array or
     * object here makes the whole parse fail.
     */
    @SerializedName("permissions")
    private String permissions;

    @SerializedName("preCost")
    private Long preCost;

    @SerializedName("preVersionCode")
    private Long preVersionCode;

    @SerializedName("producerId")
    private Long producerId;

    @SerializedName("producerTitle")
    private String producerTitle;

    /**
     * Stored as the raw number sent, with no unit conversion.
     */
    @SerializedName("publishDate")
    private Long publishDate;

    @SerializedName("pvCount")
    private Integer pvCount;

    /**
     * Declared Long, so a fractional JSON value such as 4.5 makes Gson's parse fail instead of
     * being rounded; a whole value such as 4 binds as 4.
     */
    @SerializedName("rate")
    private Long rate;

    @SerializedName("rateCount")
    private Long rateCount;

    @SerializedName("renewable")
    private Boolean renewable;

    @SerializedName("reviewOnMobilestan")
    private String reviewOnMobilestan;

    @SerializedName("sample")
    private Boolean sample;

    @SerializedName("scCount")
    private Integer scCount;

    @SerializedName("sdkVersion")
    private Integer sdkVersion;

    @SerializedName("sells")
    private Long sells;

    @SerializedName("shortDesc")
    private String shortDesc;

    @SerializedName("signature")
    private String signature;

    @SerializedName("size")
    private Long size;

    @SerializedName("streamSupport")
    private Boolean streamSupport;

    @SerializedName("title")
    private String title;

    @SerializedName("trial")
    private Boolean trial;

    @SerializedName("type")
    private String type;

    @SerializedName("updateDesc")
    private String updateDesc;

    @SerializedName("uuid")
    private Long uuid;

    @SerializedName("versionCode")
    private Long versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("wikiAble")
    private Boolean wikiAble;

    @SerializedName("wikiDescription")
    private String wikiDescription;

    @SerializedName("wikiProgress")
    private Boolean wikiProgress;

    @SerializedName("wikiUsers")
    private String wikiUsers;

    /**
     * Each getter from here on returns the stored value unchanged, so a key missing from the reply
     * yields null; only getPaid substitutes a default.
     */
    public Long getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDescriptionTranslated() {
        return descriptionTranslated;
    }

    public Boolean getSample() {
        return sample;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public Integer getMinHubVersion() {
        return minHubVersion;
    }

    public Long getRate() {
        return rate;
    }

    public Long getRateCount() {
        return rateCount;
    }

    public Integer getScCount() {
        return scCount;
    }

    public Integer getPvCount() {
        return pvCount;
    }

    public Long getDownloads() {
        return downloads;
    }

    public Long getSells() {
        return sells;
    }

    public Boolean getChargePay() {
        return chargePay;
    }

    public Long getPreCost() {
        return preCost;
    }

    public Long getCost() {
        return cost;
    }

    public Long getDeric() {
        return deric;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * Unlike the other getters, this one maps a missing or null "paid" to false, so callers can
     * unbox the result directly. JSON without "paid" gives false, and {"paid":true} gives true.
     */
    public Boolean getPaid() {
        if (paid == null) {
            return false;
        } else {
            return paid;
        }
    }

    /**
     * Returns null when the reply omitted "commentable"; unboxing that directly throws
     * NullPointerException, unlike getPaid.
     */
    public Boolean getCommentable() {
        return commentable;
    }

    public Boolean getTrial() {
        return trial;
    }

    public Long getSize() {
        return size;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public Long getFeatureMask() {
        return featureMask;
    }

    public Long getCpuMask() {
        return cpuMask;
    }

    public Long getGpuMask() {
        return gpuMask;
    }

    public Integer getSdkVersion() {
        return sdkVersion;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getSignature() {
        return signature;
    }

    public String getDataObb() {
        return dataObb;
    }

    public Long getDataObbSize() {
        return dataObbSize;
    }

    public String getPatchObb() {
        return patchObb;
    }

    public Long getPatchObbSize() {
        return patchObbSize;
    }

    public Integer getCompatibilityLevel() {
        return compatibilityLevel;
    }

    public Long getNextVersionCode() {
        return nextVersionCode;
    }

    public Long getPreVersionCode() {
        return preVersionCode;
    }

    public Long getContentCollectionId() {
        return contentCollectionId;
    }

    public String getContentCollectionTitle() {
        return contentCollectionTitle;
    }

    public Long getProducerId() {
        return producerId;
    }

    public String getProducerTitle() {
        return producerTitle;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public Long getCatagoryId() {
        return catagoryId;
    }

    public Long getBuyTime() {
        return buyTime;
    }

    public Long getConsumeTime() {
        return consumeTime;
    }

    public Long getArticleId() {
        return articleId;
    }

    public String getReviewOnMobilestan() {
        return reviewOnMobilestan;
    }

    public String getWikiDescription() {
        return wikiDescription;
    }

    public String getWikiUsers() {
        return wikiUsers;
    }

    public Boolean getWikiProgress() {
        return wikiProgress;
    }

    public Boolean getWikiAble() {
        return wikiAble;
    }

    public Boolean getStreamSupport() {
        return streamSupport;
    }

    public String getType() {
        return type;
    }

    public Boolean getRenewable() {
        return renewable;
    }

}
