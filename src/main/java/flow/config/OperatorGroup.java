/*
 * Collects an ordered list of Operator entries for one country code, with a boolean flag that the
 * two shouldSpecify overloads set and read. Entries are appended through add or addAll and read
 * back as a copy from operators; empty reports whether the list has none. A Parcel round trip
 * writes the code, the typed list and the flag byte in that order, and reads them back the same
 * way.
 */
package flow.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements Parcelable {

    private List<Operator> operators;
    private String countryCode;
    private boolean specifyRequired;

    public OperatorGroup(String countryCode) {
        this.countryCode = countryCode;
        operators = new ArrayList<>();
        specifyRequired = false;
    }

    private OperatorGroup(Parcel in) {
        countryCode = in.readString();
        // The list is rebuilt with Operator.CREATOR, so it must be written with writeTypedList, as
        // writeToParcel does.
        operators = in.createTypedArrayList(Operator.CREATOR);
        specifyRequired = in.readByte() != 0;
    }

    public List<Operator> operators(){
        // Returns a copy, so callers cannot add to or reorder the group's own list.
        return new ArrayList<>(operators);
    }

    public OperatorGroup add(Operator operator){
        // Returns this so that calls can be chained.
        operators.add(operator);
        return this;
    }

    public boolean empty(){
        return operators.size() == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends in the given order and keeps duplicates.
     */
    public void addAll(List<Operator> operators){
        this.operators.addAll(operators);
    }

    public void shouldSpecify(boolean specify){
        this.specifyRequired = specify;
    }

    public boolean shouldSpecify(){
        return specifyRequired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeTypedList(operators);
        dest.writeByte((byte) (specifyRequired ? 1 : 0));
    }

    public static final Creator<OperatorGroup> CREATOR = new Creator<OperatorGroup>() {
        @Override
        public OperatorGroup createFromParcel(Parcel in) {
            return new OperatorGroup(in);
        }

        @Override
        public OperatorGroup[] newArray(int size) {
            return new OperatorGroup[size];
        }
    };
}
