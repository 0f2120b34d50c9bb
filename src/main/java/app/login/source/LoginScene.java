/*
 * These are the screens a login can start from, and only six of them produce an event.
 */
package app.login.source;

public enum LoginScene {
	QUICK_SETTING,
	MENU,
	CONTENT_VIEW,
	PREDICTION,
	TRANSFER,
	COMMENT,
	SUBSCRIBE,
	DAILY_QUESTION,
	NONE
}
