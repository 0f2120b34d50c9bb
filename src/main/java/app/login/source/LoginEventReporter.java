/*
 * Turns a finished login into one analytics call on the login tracker from App.environment(). The
 * scene picks which tracker method is called, and the login method picks the label passed to it.
 * It keeps no state, so callers simply use INSTANCE.raiseEvent.
 */
package app.login.source;

import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

public final class LoginEventReporter {
	
	/**
	 * This is the only instance, since the private constructor keeps callers from creating others.
	 */
	public static final LoginEventReporter INSTANCE=new LoginEventReporter();
	
	private LoginEventReporter() {
	}
	
	/**
	 * Sends at most one event per call. A null scene, or a scene with no case here (SUBSCRIBE,
	 * DAILY_QUESTION, NONE), reports nothing. GUEST falls to each default branch and sends
	 * "unknown", so (MENU, GUEST) calls loginInMenu("unknown") while (MENU, PHONE) sends
	 * "menu_phone".
	 */
	public final void raiseEvent(LoginScene scene,LoginMethod loginWay) {
		// A null loginWay throws here, before the scene is checked, even when the scene would
		// report nothing.
		Intrinsics.checkParameterIsNotNull(loginWay, "loginWay");
		if(scene != null) {
			switch(scene) {
			case QUICK_SETTING:
	
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInQuickSetting("quicksetting_phone");
					break;
				case GOOGLE:
					App.environment().analytics().login().loginInQuickSetting("quicksetting_google");
					break;
				case FACEBOOK:
					App.environment().analytics().login().loginInQuickSetting("quicksetting_facebook");
					break;
				case TWITTER:
					App.environment().analytics().login().loginInQuickSetting("quicksetting_twitter");
					break;
				default:
					App.environment().analytics().login().loginInQuickSetting("unknown");
					break;
				}
				// The inner switch above ends with break, so without this return control would
				// fall into the MENU case and send a second event.
				return;
			case MENU:
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInMenu("menu_phone");
					return;
				case GOOGLE:
					App.environment().analytics().login().loginInMenu("menu_google");
					return;
				case FACEBOOK:
					App.environment().analytics().login().loginInMenu("menu_facebook");
					return;
				case TWITTER:
					App.environment().analytics().login().loginInMenu("menu_twitter");
					return;
				default:
					App.environment().analytics().login().loginInMenu("unknown");
					return;
				}
			// Labels for this scene use the "news_video" prefix, not the scene's name.
			case CONTENT_VIEW:
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInContentView("news_video_phone");
					return;
				case GOOGLE:
					App.environment().analytics().login().loginInContentView("news_video_google");
					return;
				case FACEBOOK:
					App.environment().analytics().login().loginInContentView("news_video_facebook");
					return;
				case TWITTER:
					App.environment().analytics().login().loginInContentView("news_video_twitter");
					return;
				default:
					App.environment().analytics().login().loginInContentView("unknown");
					return;
				}
			case PREDICTION:
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInPrediction("prediction_phone");
					return;
				case GOOGLE:
					App.environment().analytics().login().loginInPrediction("prediction_google");
					return;
				case FACEBOOK:
					App.environment().analytics().login().loginInPrediction("prediction_facebook");
					return;
				case TWITTER:
					App.environment().analytics().login().loginInPrediction("prediction_twitter");
					return;
				default:
					App.environment().analytics().login().loginInPrediction("unknown");
					return;
				}
			case COMMENT:
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInComment("comment_phone");
					return;
				case GOOGLE:
					App.environment().analytics().login().loginInComment("comment_google");
					return;
				case FACEBOOK:
					App.environment().analytics().login().loginInComment("comment_facebook");
					return;
				case TWITTER:
					App.environment().analytics().login().loginInComment("comment_twitter");
					return;
				default:
					App.environment().analytics().login().loginInComment("unknown");
					return;
				}
			case TRANSFER:
				switch(loginWay) {
				case PHONE:
					App.environment().analytics().login().loginInTransfer("transfer_phone");
					return;
				case GOOGLE:
					App.environment().analytics().login().loginInTransfer("transfer_google");
					return;
				case FACEBOOK:
					App.environment().analytics().login().loginInTransfer("transfer_facebook");
					return;
				case TWITTER:
					App.environment().analytics().login().loginInTransfer("transfer_twitter");
					return;
				default:
					App.environment().analytics().login().loginInTransfer("unknown");
					return;
				}
				// Scenes without a case reach here, and the method ends without reporting.
				default:break;
			}
		}
	}
	
}
