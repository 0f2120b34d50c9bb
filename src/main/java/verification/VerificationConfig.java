package verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What an OTP screen needs to verify a code: where to post it, how long the resend timer runs,
 * which SMS sender and pattern carry the code (and the pattern's group holding it), and whether a
 * code read from an SMS is sent at once. Read from JSON (a flow's otp_flow_info) or made with
 * Builder, and passed between screens as a Parcelable.
 */
public class VerificationConfig implements Parcelable {

    @SerializedName("verify_url")
    private String verifyUrl;

    @SerializedName("timer")
    private int timerSeconds;

    @SerializedName("short_code")
    private String shortCode;

    @SerializedName("regex")
    private String messageRegex;

    @SerializedName("regex_code_group")
    private int codeGroupIndex;

    @SerializedName("code_regex")
    private String codeRegex;

    @SerializedName("auto_verify")
    private boolean autoVerify;

    public VerificationConfig() {
    }

    private VerificationConfig(Builder builder) {
        verifyUrl = builder.verifyUrl;
        timerSeconds = builder.timerSeconds;
        shortCode = builder.shortCode;
        messageRegex = builder.messageRegex;
        codeGroupIndex = builder.codeGroupIndex;
        codeRegex = builder.codeRegex;
        autoVerify = builder.autoVerify;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VerificationConfig(Parcel in) {
        verifyUrl = in.readString();
        timerSeconds = in.readInt();
        shortCode = in.readString();
        messageRegex = in.readString();
        codeGroupIndex = in.readInt();
        codeRegex = in.readString();
        autoVerify = in.readByte() != 0;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public int getTimerSeconds() {
        return timerSeconds;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getMessageRegex() {
        return messageRegex;
    }

    public int getCodeGroupIndex() {
        return codeGroupIndex;
    }

    public String getCodeRegex() {
        return codeRegex;
    }

    public boolean isAutoVerify() {
        return autoVerify;
    }

    public static final Creator<VerificationConfig> CREATOR = new Creator<VerificationConfig>() {
        @Override
        public VerificationConfig createFromParcel(Parcel in) {
            return new VerificationConfig(in);
        }

        @Override
        public VerificationConfig[] newArray(int size) {
            return new VerificationConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verifyUrl);
        dest.writeInt(timerSeconds);
        dest.writeString(shortCode);
        dest.writeString(messageRegex);
        dest.writeInt(codeGroupIndex);
        dest.writeString(codeRegex);
        dest.writeByte((byte) (autoVerify ? 1 : 0));
    }

    public static final class Builder {
        private String verifyUrl;
        private int timerSeconds;
        private String shortCode;
        private String messageRegex;
        private int codeGroupIndex;
        private String codeRegex;
        private boolean autoVerify;

        public Builder() {
        }

        public Builder verifyUrl(String val) {
            verifyUrl = val;
            return this;
        }

        public Builder timerSeconds(int val) {
            timerSeconds = val;
            return this;
        }

        public Builder shortCode(String val) {
            shortCode = val;
            return this;
        }

        public Builder messageRegex(String val) {
            messageRegex = val;
            return this;
        }

        public Builder codeGroupIndex(int val) {
            codeGroupIndex = val;
            return this;
        }

        public VerificationConfig build() {
            return new VerificationConfig(this);
        }
    }
}
