/*
 * Gson-mapped verification result that also travels as a Parcelable, holding success and retry
 * flags, messages, a URL, a timer, a regex with a group index, a short code and an auto-verify
 * flag. The parcel constructor and writeToParcel must read and write fields in the same sequence,
 * which differs from declaration order: shortCode comes third, right after code, and verifyUrl and
 * autoVerify come last. The getters return stored values unchanged, apart from coolOff, which is
 * derived from code.
 */
package verification3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerificationResponse implements Parcelable {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("retryable")
    private boolean retryable;
    @SerializedName("message")
    private String message;
    @SerializedName("description")
    private String description;

    @SerializedName("verify_url")
    private String verifyUrl;

    @SerializedName("timer")
    private int timerSeconds;

    @SerializedName("regex")
    private String messageRegex;

    @SerializedName("regex_code_group")
    private int codeGroup;

    @SerializedName("short_code")
    private String shortCode;

    @SerializedName("auto_verify")
    private boolean autoVerify;

    /**
     * Used by Gson; any field absent from the JSON keeps its Java default of false, 0 or null.
     */
    public VerificationResponse() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel, or every later field
     * is misread.
     */
    VerificationResponse(Parcel in) {
        success = in.readByte() != 0;
        code = in.readInt();
        shortCode = in.readString();
        timerSeconds = in.readInt();
        messageRegex = in.readString();
        codeGroup = in.readInt();
        retryable = in.readByte() != 0;
        message = in.readString();
        description = in.readString();
        verifyUrl = in.readString();
        // autoVerify travels as an int rather than a byte, and only 1 reads back as true; 2, for
        // example, gives false.
        autoVerify = in.readInt() == 1;
    }

    public boolean success() {
        return success;
    }

    public int code() {
        return code;
    }

    public boolean retryable() {
        return retryable;
    }

    public String message() {
        return message;
    }

    public String description() {
        return description;
    }

    public String verifyUrl() {
        return verifyUrl;
    }

    /**
     * True only when code equals 11; no other field affects the result.
     */
    public boolean coolOff() {
        return code == 11;
    }

    public int timerSeconds() {
        return timerSeconds;
    }

    public String messageRegex() {
        return messageRegex;
    }

    /**
     * Paired with messageRegex and returned as parsed, so it is 0 when the JSON omits it.
     */
    public int codeGroup() {
        return codeGroup;
    }

    public String shortCode() {
        return shortCode;
    }

    public boolean autoVerify() {
        return autoVerify;
    }

    public static final Parcelable.Creator<VerificationResponse> CREATOR = new Parcelable.Creator<VerificationResponse>() {
        @Override
        public VerificationResponse createFromParcel(Parcel in) {
            return new VerificationResponse(in);
        }

        @Override
        public VerificationResponse[] newArray(int size) {
            return new VerificationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans other than autoVerify are written as one byte, 1 or 0, matching the nonzero
        // check on read.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(code);
        dest.writeString(shortCode);
        dest.writeInt(timerSeconds);
        dest.writeString(messageRegex);
        dest.writeInt(codeGroup);
        dest.writeByte((byte) (retryable ? 1 : 0));
        dest.writeString(message);
        dest.writeString(description);
        dest.writeString(verifyUrl);
        // Written with writeInt so it lines up with the readInt in the parcel constructor.
        dest.writeInt(autoVerify ? 1 : 0);
    }
}
