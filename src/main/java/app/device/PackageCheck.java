/*
 * Gson model of a package check made of a type code, a package name string and an integer minimum
 * version, each left null when absent from the JSON.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Проверка пакета.
 **/
public class PackageCheck implements Serializable {

    /**
     * Value the type field holds for this kind of check; getType returns a boxed Integer that may
     * be null.
     */
    public static final int TRACKER_TYPE_PACKAGE_EXISTS = 1;

    /**
     * Тип проверки.
     **/
    @SerializedName("type")
    private Integer type;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("minVersion")
    private Integer minVersion;

    public Integer getMinVersion() {
        return minVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getType() {
        return type;
    }

    public void setMinVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
