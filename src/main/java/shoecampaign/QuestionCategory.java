package shoecampaign;

/**
 * Categories of questions, each identified by its key.
 */

public enum  QuestionCategory {
    /**
     * Keys are the lowercase strings matched against data. Renaming a constant leaves its key
     * unchanged.
     */
    INSTALLATION("installation"),
    INTRODUCTION("introduction"),
    MEMBERSHIP("membership"),
    APP_POINT("app_point"),
    QUESTION("question");



    private final String key;

    QuestionCategory(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
