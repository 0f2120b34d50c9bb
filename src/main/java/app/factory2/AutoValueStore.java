/*
 * Immutable SelfUpdate.Store value with a package name and a URI, neither of which may be null,
 * plus value-based equals, hashCode and toString; the accessors carry @SerializedName annotations
 * with short names and longer alternates.
 */
package app.factory2;

import com.google.gson.annotations.SerializedName;

abstract class AutoValueStore extends SelfUpdate.Store {

	private final String packageName;

	private final String uri;

	/**
	 * The arguments are checked in order, so a null packageName throws before uri is examined;
	 * equals and hashCode rely on both fields being non-null.
	 */
	AutoValueStore(String packageName, String uri) {
		if (packageName == null) {
			throw new NullPointerException("Null packageName");
		}
		this.packageName = packageName;
		if (uri == null) {
			throw new NullPointerException("Null uri");
		}
		this.uri = uri;
	}

	@Override
    @SerializedName(value = "p", alternate = {"package_name"})
	public String packageName() {
		return packageName;
	}

	@Override
    @SerializedName(value = "u", alternate = {"uri"})
	public String uri() {
		return uri;
	}

	@Override
	public String toString() {
		return "Store{"
				+ "packageName=" + packageName + ", "
				+ "uri=" + uri
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares against any SelfUpdate.Store through its accessors, so a store of another
		// subclass holding the same two strings counts as equal.
		if (o instanceof SelfUpdate.Store) {
			SelfUpdate.Store that = (SelfUpdate.Store) o;
			return (this.packageName.equals(that.packageName()))
					&& (this.uri.equals(that.uri()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes the two hashes with multiplier 1000003 and XOR, so swapping packageName and uri
		// generally changes the hash.
		int h = 1;
		h *= 1000003;
		h ^= this.packageName.hashCode();
		h *= 1000003;
		h ^= this.uri.hashCode();
		return h;
	}
}
