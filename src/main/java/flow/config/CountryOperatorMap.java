/*
 * Keeps groups of operators keyed by country code, plus an overlay color string, and carries both
 * through a Parcel. Callers fill it through add, which creates or extends an OperatorGroup and
 * stores a group only when operators are supplied. Readers use countryCodes and group, and group
 * hands back a fresh empty group instead of null. The Parcel constructor and writeToParcel must
 * use the same sequence: the entry count, then key and group pairs, then the color.
 */
package flow.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CountryOperatorMap implements Parcelable{

    /**
     * Maps a country code, exactly as passed to add, to its group.
     */
    private final Map<String, OperatorGroup> operatorGroups;
    private String disabledOverlayColor;

    public CountryOperatorMap(){
        operatorGroups = new HashMap<>();
        // Default color, used until setDisabledOverlayColor replaces it.
        disabledOverlayColor = "#88acacac";
    }

    private CountryOperatorMap(Parcel in){
        // The count written first by writeToParcel says how many key and group pairs follow, and
        // it also sizes the map.
        int size = in.readInt();
        operatorGroups = new HashMap<>(size);
        for(int i=0;i<size;i++){
            operatorGroups.put(in.readString(), (OperatorGroup) in.readParcelable(OperatorGroup.class.getClassLoader()));
        }
        disabledOverlayColor = in.readString();
    }

    public String getDisabledOverlayColor(){
        return disabledOverlayColor;
    }

    public void setDisabledOverlayColor(String color){
        // throws IllegalArgumentException for an invalid color
        Color.parseColor(color);
        disabledOverlayColor = color;
    }

    /**
     * Returns true when there are no groups, or when every group is null or holds no operators;
     * one non-empty group is enough to return false.
     */
    public boolean empty(){
        if(operatorGroups.size() == 0){
            return true;
        }
        Set<Map.Entry<String, OperatorGroup>> entrySet = operatorGroups.entrySet();
        for(Map.Entry<String, OperatorGroup> entry : entrySet){
            OperatorGroup group = operatorGroups.get(entry.getKey());
            if(group != null && !group.empty()){
                return false;
            }
        }
        return true;
    }

    public CountryOperatorMap add(String country, Operator... operators){
        return add(country, false, operators);
    }

    public CountryOperatorMap add(String country, boolean shouldSpecify, Operator... operators){
        // With no operators, no group is created. An existing group is dropped only if it already
        // holds nothing, so add("de") on a filled group leaves it unchanged.
        if(operators == null || operators.length == 0){
            removeIfEmpty(country);
            return this;
        }
        OperatorGroup group = operatorGroups.get(country);
        if(group == null){
            group = new OperatorGroup(country);
        }
        // The flag is overwritten on each call, so the last add for a country decides it, while
        // operators accumulate across calls, duplicates included.
        group.shouldSpecify(shouldSpecify);
        group.addAll(Arrays.asList(operators));
        operatorGroups.put(country, group);
        return this;
    }

    private void removeIfEmpty(String country){
        OperatorGroup group = operatorGroups.get(country);
        if(group != null && group.empty()){
            operatorGroups.remove(country);
        }
    }

    public Set<String> countryCodes(){
        // Returns a copy, so callers can change the set without touching the map.
        return new HashSet<>(operatorGroups.keySet());
    }

    public OperatorGroup group(String countryCode){
        OperatorGroup group = operatorGroups.get(countryCode);
        // A missing group and an empty group both yield a new group that is not stored, so changes
        // made to it do not reach this map.
        if(group == null || group.empty()){
            return new OperatorGroup(countryCode);
        }else{
            return group;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(operatorGroups.size());
        Set<Map.Entry<String, OperatorGroup>> entrySet = operatorGroups.entrySet();
        for(Map.Entry<String, OperatorGroup> entry : entrySet){
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeString(disabledOverlayColor);
    }

    public static final Creator<CountryOperatorMap> CREATOR = new Creator<CountryOperatorMap>() {
        @Override
        public CountryOperatorMap createFromParcel(Parcel in) {
            return new CountryOperatorMap(in);
        }

        @Override
        public CountryOperatorMap[] newArray(int size) {
            return new CountryOperatorMap[size];
        }
    };
}
