/*
 * Holds a channel subscription, a list of quiz packages and a selected package id in final fields,
 * with value equality, hashing, a readable toString and a builder. The builder either starts empty
 * or copies an existing value through toBuilder. build always produces a
 * ParcelableQuestionsPackages, so every built value can go into a Parcel.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;
import java.util.List;

abstract class QuestionsPackagesValue extends QuestionPackages {

    private final ChannelSubscription subscription;
    private final List<Quiz> questionsPackages;
    private final String selectedPackageId;


    QuestionsPackagesValue(
        ChannelSubscription subscription,
        List<Quiz> questionsPackages,
        String selectedPackageId) {
        this.subscription = subscription;
        this.questionsPackages = questionsPackages;
        this.selectedPackageId = selectedPackageId;
    }

    /**
     * The annotations name the JSON key for each accessor: questionsPackages maps to "packages"
     * and selectedPackageId to "selected_package_id".
     */
    @Override
    @SerializedName("subscription")
    public ChannelSubscription subscription() {
        return subscription;
    }

    @Override
    @SerializedName("packages")
    public List<Quiz> questionsPackages() {
        return questionsPackages;
    }

    @Override
    @SerializedName("selected_package_id")
    public String selectedPackageId() {
        return selectedPackageId;
    }

    @Override
    public String toString() {
        return "QuestionsPackages{"
            + "subscription=" + subscription + ", "
            + "questionsPackages=" + questionsPackages + ", "
            + "selectedPackageId=" + selectedPackageId
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any QuestionPackages counts, not only this class, and the other side is read through its
        // accessors. Each pair of fields matches when both are null or equals holds.
        if (o instanceof QuestionPackages) {
            QuestionPackages that = (QuestionPackages) o;
            return (this.subscription == null ? that.subscription() == null : this.subscription.equals(that.subscription()))
                && (this.questionsPackages == null ? that.questionsPackages() == null : this.questionsPackages.equals(that.questionsPackages()))
                && (this.selectedPackageId == null ? that.selectedPackageId() == null : this.selectedPackageId.equals(that.selectedPackageId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in the next field's hash, so field order changes the
        // result and a null field adds 0. With all three fields null, the wrapped int result is
        // 583896283.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (subscription == null) ? 0 : subscription.hashCode();
        h$ *= 1000003;
        h$ ^= (questionsPackages == null) ? 0 : questionsPackages.hashCode();
        h$ *= 1000003;
        h$ ^= (selectedPackageId == null) ? 0 : selectedPackageId.hashCode();
        return h$;
    }

    @Override
    public QuestionPackages.QuestionPackagesBuilder toBuilder() {
        return new QuestionsPackagesValue.Builder(this);
    }

    static final class Builder extends QuestionPackages.QuestionPackagesBuilder {
        private ChannelSubscription subscription;
        private List<Quiz> questionsPackages;
        private String selectedPackageId;

        Builder() {
        }

        /**
         * Copies references only, so the builder holds the same list object as the source.
         */
        private Builder(QuestionPackages source) {
            subscription = source.subscription();
            questionsPackages = source.questionsPackages();
            selectedPackageId = source.selectedPackageId();
        }

        @Override
        public QuestionPackages.QuestionPackagesBuilder subscription(ChannelSubscription subscription) {
            this.subscription = subscription;
            return this;
        }

        @Override
        public QuestionPackages.QuestionPackagesBuilder questionsPackages(List<Quiz> questionsPackages) {
            this.questionsPackages = questionsPackages;
            return this;
        }

        @Override
        public QuestionPackages.QuestionPackagesBuilder selectedPackageId(String selectedPackageId) {
            this.selectedPackageId = selectedPackageId;
            return this;
        }

        @Override
        public QuestionPackages build() {
            return new ParcelableQuestionsPackages(
                this.subscription,
                this.questionsPackages,
                this.selectedPackageId);
        }
    }
}
