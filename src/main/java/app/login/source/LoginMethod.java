/*
 * These are the ways to log in, and the reporter reports GUEST as "unknown".
 */
package app.login.source;

public enum LoginMethod {
	GOOGLE,
	TWITTER,
	FACEBOOK,
	PHONE,
	GUEST
}
