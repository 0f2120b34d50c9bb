package app.dynamic;

/**
 * Value holder behind Header: key and values, with equals and hashCode over both.
 */
abstract class RandomPairValue extends Header {
	private final String key;
	private final RandomReference values;

	RandomPairValue(String key, RandomReference values) {
		this.key = key;
		this.values = values;
	}

	@Override
	public String key() {
		return key;
	}

	@Override
	public RandomReference values() {
		return values;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Header)) {
			return false;
		}
		Header that = (Header) o;
		return (key == null ? that.key() == null : key.equals(that.key()))
				&& (values == null ? that.values() == null : values.equals(that.values()));
	}

	@Override
	public int hashCode() {
		return (key == null ? 0 : key.hashCode()) * 1000003 ^ (values == null ? 0 : values.hashCode());
	}

	@Override
	public String toString() {
		return "Header{key=" + key + ", values=" + values + "}";
	}
}
