package app.dynamic;

/**
 * The concrete Header that KeyValueBase.KeyValueAdapter reads.
 */
final class HeaderEntry extends KeyValueBase {

	HeaderEntry(String key, RandomReference values) {
		super(key, values);
	}
}
