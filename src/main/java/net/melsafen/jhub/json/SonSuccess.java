/*
 * Common base for response objects, carrying an error code, an error detail text and a list of
 * warning strings. Because it implements Serializable, every subclass such as SonBought is
 * serializable as well.
 */
package net.melsafen.jhub.json;

import java.io.Serializable;
import java.util.List;

public class SonSuccess implements Serializable {

	private Integer errorCode;
	private String errorDetail;
	private List<String> warnings;

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public List<String> getWarnings() {
		return warnings;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	public void setWarnings(List<String> warnings) {
		this.warnings = warnings;
	}

}
