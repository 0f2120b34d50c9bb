/*
 * Mutable holder for values describing a device, sent with a request. Each field is set and read
 * only through its own plain accessor, and the market version and port come from ReqGeneric's
 * field initializers when an instance is created. Nothing is validated or derived here: each
 * property keeps exactly what the caller stored.
 */
package net.melsafen.jhub.json;

public class ReqClientData extends ReqGeneric {

	/**
	 * Every field is a boxed type, so a property that was never set stays null rather than 0 or an
	 * empty string, and readers must handle null.
	 */
	private Integer apiLevel;
	private String brand;
	/**
	 * The mask fields are stored as Long and passed through unchanged; no bits are tested or
	 * combined in this class.
	 */
	private Long densityMask;
	private Long featureMask;
	private String fingerprint;
	private Long gpuMask;
	private String imei;
	private String layout;
	private String macAddress;
	private String model;
	private Long nativeMask;
	private String netIdent;

	public Integer getApiLevel() {
		return apiLevel;
	}

	public String getBrand() {
		return brand;
	}

	public Long getDensityMask() {
		return densityMask;
	}

	public Long getFeatureMask() {
		return featureMask;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public Long getGpuMask() {
		return gpuMask;
	}

	public String getImei() {
		return imei;
	}

	public String getLayout() {
		return layout;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getModel() {
		return model;
	}

	public Long getNativeMask() {
		return nativeMask;
	}

	public String getNetIdent() {
		return netIdent;
	}

	public void setApiLevel(Integer apiLevel) {
		this.apiLevel = apiLevel;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setDensityMask(Long densityMask) {
		this.densityMask = densityMask;
	}

	public void setFeatureMask(Long featureMask) {
		this.featureMask = featureMask;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public void setGpuMask(Long gpuMask) {
		this.gpuMask = gpuMask;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNativeMask(Long nativeMask) {
		this.nativeMask = nativeMask;
	}

	public void setNetIdent(String netIdent) {
		this.netIdent = netIdent;
	}

}
