/*
 * Maps the leading version code of a manifest file to a format. byVersionCode turns any code other
 * than 1, 2 or 3 into VERSION_UNKNOWN.
 */
package manifest;

public enum ManifestVersion {

	VERSION_1(1),
	VERSION_2(2),
	VERSION_3(3),

	VERSION_UNKNOWN(21845);

	int version;

	ManifestVersion(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}

	public static ManifestVersion byVersionCode(int code) {
		switch (code) {
			case 1:
				return VERSION_1;
			case 2:
				return VERSION_2;
			case 3:
				return VERSION_3;
		}
		return VERSION_UNKNOWN;
	}
}
