/*
 * Holds the options for a user-identification flow: the user id and its type, whether it may be
 * edited, header mode, the default country, the verification code type, operators per country, and
 * which image loader class to create. The setters keep several flags in step. setUserIdType and
 * each setUserAs method switch header mode off, while header turns it on, forces an MSISDN id type
 * and marks no user as set. The image loader is created lazily from its class. Only the class
 * crosses a Parcel, in the fixed order shared by writeToParcel and the Parcel constructor.
 */
package flow.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Patterns;

import com.lanravia.coffin.Coffin;
import com.lanravia.coffin.model.configuration.image.CoffinImageLoader;
import com.lanravia.coffin.model.configuration.image.FileImageLoader;

public class FlowConfiguration implements Parcelable {

    public static final String SERIALIZED_NAME = "FlowConfiguration";

    private boolean editable = true;
    private int requestCode;
    private boolean autoNext = false;
    private boolean userSet = false;
    private String userId = "";
    private String country;
    private String defaultCountry;
    /**
     * Holds USER_ID_EMAIL, USER_ID_MSISDN or -1; setUserIdType maps any other value to -1.
     */
    private int userIdType = -1;
    private String introMessage = "";
    /**
     * Created on the first call to getImageLoader and never written to a Parcel, so an unparceled
     * copy builds its own.
     */
    private CoffinImageLoader imageLoader;
    private Class<? extends CoffinImageLoader> imageLoaderClass;
    private boolean header = false;
    private int verificationCodeType = VR_CODE_NUMBER;
    private CountryOperatorMap operatorModel;
    private boolean debug;

    public static final int USER_ID_UNKNOWN = -1;
    public static final int USER_ID_MSISDN = 1;
    public static final int USER_ID_EMAIL = 2;
    public static final String HEADER_URL = "http://header.example/header/coffin.php";

    public static final int VR_CODE_NUMBER = 1;
    public static final int VR_CODE_ANY = 2;

    public FlowConfiguration(){
        requestCode = 687;
        operatorModel = new CountryOperatorMap();
        imageLoaderClass = FileImageLoader.class;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. editable, autoNext and debug
     * travel as bytes, and userSet and header as ints, so changing one read type would shift every
     * later field.
     */
    private FlowConfiguration(Parcel in){
        requestCode = in.readInt();
        editable = in.readByte() != 0;
        autoNext = in.readByte() != 0;
        userSet = in.readInt() > 0;
        header = in.readInt() > 0;
        userId = in.readString();
        country = in.readString();
        defaultCountry = in.readString();
        userIdType = in.readInt();
        introMessage = in.readString();
        verificationCodeType = in.readInt();
        operatorModel = in.readParcelable(CountryOperatorMap.class.getClassLoader());
        // Casts the class object back; writeToParcel stores the class itself with
        // writeSerializable.
        imageLoaderClass = (Class<? extends CoffinImageLoader>) in.readSerializable();
        // debug is true only for a stored byte of 1, which matches the 1 or 0 written.
        debug = in.readByte() == 1;
    }

    public boolean isDebug(){
        return debug;
    }

    public void setDebug(boolean debug){
        this.debug = debug;
    }

    public String getIntroMessage() {
        return introMessage;
    }

    public boolean isAutoNext() {
        return autoNext;
    }

    public boolean canChangeUserId() {
        return editable;
    }

    public void setEditable(boolean editable){
        // In header mode the request is ignored, so editable keeps the true that header set.
        if(header){
            return;
        }
        this.editable = editable;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int code){
        this.requestCode = code;
    }

    public void autoNext() {
        autoNext = true;
    }

    public CountryOperatorMap getOperatorModel(){
        return operatorModel;
    }

    public CoffinImageLoader getImageLoader(){
        // Locking on a class object instead of this instance serializes loader creation across all
        // configurations, so two threads cannot create two loaders for one instance.
        synchronized (Coffin.class){
            if(imageLoader == null) {
                try {
                    // Reflection needs an accessible no-argument constructor. Any exception,
                    // including one from a null class, is logged and replaced by a
                    // FileImageLoader.
                    imageLoader = imageLoaderClass.newInstance();
                } catch (Exception e) {
                    Log.d("Coffin", "cannot instantiate image loader, falling back to FileImageLoader");
                    imageLoader = new FileImageLoader();
                }
            }
            return imageLoader;
        }
    }

    public void setImageLoader(Class<? extends CoffinImageLoader> imageLoaderClass){
        this.imageLoaderClass = imageLoaderClass;
    }

    public void header(){

        // setUserIdType clears header, so header must be set to true after this call, not before.
        setUserIdType(USER_ID_MSISDN);
        header = true;
        userSet = false;
        editable = true;

    }

    public int getUserIdType(){
        return userIdType;
    }

    public void setUserIdType(int type){
        header = false;
        // For example, setUserIdType(2) stores USER_ID_EMAIL and setUserIdType(5) stores -1; in
        // both cases header mode ends.
        if(type == USER_ID_EMAIL || type == USER_ID_MSISDN){
            this.userIdType = type;
        }else{
            this.userIdType = -1;
        }
    }

    public boolean isUserIdTypeMsisdn(){
        return userIdType == USER_ID_MSISDN;
    }

    public boolean isUserIdTypeEmail(){
        return userIdType == USER_ID_EMAIL;
    }

    public void setUserAsUnknown(String userId){
        // Header mode is cleared before validation, so even a rejected id leaves header mode off.
        header = false;
        if(userId == null || userId.length() == 0){
            throw new IllegalArgumentException("User ID cannot be null or empty");
        }
        this.userSet = true;
        this.userId = userId;
        this.userIdType = -1;
    }

    public void setUserAsEmail(String email){
        header = false;
        // Android's email pattern decides validity. The id and type change only after the match
        // passes, so a rejected address leaves them as they were.
        boolean isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if(!isValidEmail){
            throw new IllegalArgumentException("invalid email address " + email);
        }
        this.userSet = true;
        this.userId = email;
        this.userIdType = USER_ID_EMAIL;
    }

    public void setUserAsMsisdn(String msisdn){
        header = false;
        // Uses the same order as setUserAsEmail, with the platform phone-number pattern as the
        // check.
        boolean isValidMsisdn = Patterns.PHONE.matcher(msisdn).matches();
        if(!isValidMsisdn){
            throw new IllegalArgumentException("invalid MSISDN " + msisdn);
        }
        this.userSet = true;
        this.userId = msisdn;
        this.userIdType = USER_ID_MSISDN;
    }

    public void setIntroductionMessage(String message){
        this.introMessage = message;
    }

    public String getUserId(){
        return userId;
    }

    public boolean isUserSet(){
        return userSet;
    }

    public boolean isHeader() {
        return header;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDefaultCountry(){
        // A null country reads back as "us", so setDefaultCountry(null) restores that fallback.
        return defaultCountry == null ? "us" : defaultCountry;
    }

    public void setDefaultCountry(String defaultCountry){
        this.defaultCountry = defaultCountry;
    }

    public void setVerificationCodeTypeAsNumber(){
        this.verificationCodeType = VR_CODE_NUMBER;
    }

    public void setVerificationCodeTypeAsText(){
        this.verificationCodeType = VR_CODE_ANY;
    }

    public boolean isVerificationCodeTypeNumber(){
        return this.verificationCodeType == VR_CODE_NUMBER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeInt(requestCode);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (autoNext ? 1 : 0));
        dest.writeInt(userSet ? 1 : 0);
        dest.writeInt(header ? 1 : 0);
        dest.writeString(userId);
        dest.writeString(country);
        dest.writeString(defaultCountry);
        dest.writeInt(userIdType);
        dest.writeString(introMessage);
        dest.writeInt(verificationCodeType);
        dest.writeParcelable(operatorModel, flags);
        dest.writeSerializable(imageLoaderClass);
        dest.writeByte((byte) (debug ? 1 : 0));
    }

    public static final Creator<FlowConfiguration> CREATOR = new Creator<FlowConfiguration>() {
        @Override
        public FlowConfiguration createFromParcel(Parcel in) {
            return new FlowConfiguration(in);
        }

        @Override
        public FlowConfiguration[] newArray(int size) {
            return new FlowConfiguration[size];
        }
    };
}
