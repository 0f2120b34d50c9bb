package app.strings;

/**
 * Localizable strings shown to the user
 */
public interface StringResources {
	
	/**
	 * Indicates whether the language is written and read from right to left
	 * @return True if the reading and writing direction is from right to left
	 */
	boolean isRtl();
	
	/**
	 * {@code Send} label
	 * @return Send label
	 */
	String send();
	
	/**
	 * The hint for the user ID input
	 * @return The user ID hint
	 */
	String hintUserId();
	
	/**
	 * The hint for the user ID input when the mobile number should be entered
	 * @return The phone number hint
	 */
	String hintUserIdMsisdn();
	
	/**
	 * The hint for the user ID input when the email should be entered
	 * @return The email hint
	 */
	String hintUserIdEmail();
	
	/**
	 * The retry label
	 * @return The 'Retry' label
	 */
	String retry();
	
	/**
	 * The go back label
	 * @return The 'Go Back' label
	 */
	String goBack();
	
	/**
	 * The please wait message
	 * @return Please Wait message label
	 */
	String pleaseWait();
	
	/**
	 * The hint for the verification code input
	 * @return Verification code hint
	 */
	String hintVerificationCode();
	
	/**
	 * The label indicating that something is being sent
	 * @return The 'Sending' label
	 */
	String sending();
	
	/**
	 * The verify label
	 * @return Verify label
	 */
	String verify();
	
	/**
	 * The resend verification code label
	 * @return Resend Verification Code label
	 */
	String resendVerificationCode();
	
	/**
	 * The message shown when an unknown error happens
	 * @return The unknown error message and retry instructions
	 */
	String unknownErrorRetry();
	
	/**
	 * The message asking the user to wait a while before trying again
	 * @return The error message indicating to try again later
	 */
	String errorCoolOff();
	
	/**
	 * The message shown when the user ID is not a valid phone number
	 * @return The Invalid Phone Number label
	 */
	String invalidPhoneNumber();
	
	/**
	 * The message shown when the verification code is invalid
	 * @return The Invalid Verification Code
	 */
	String invalidVerificationCode();
	
	/**
	 * The terms and conditions label
	 * @return The label of the terms and conditions
	 */
	String termsAndConditions();
	
	/**
	 * The accept label
	 * @return The Accept label
	 */
	String accept();
	
	/**
	 * The message asking the user to press back again to exit
	 * @return The 'Press back again to exit' message
	 */
	String pressBackAgainToExit();
	
	/**
	 * The message asking the user to select a country
	 * @return The select country message
	 */
	String selectCountry();
	
	/**
	 * The message asking the user to select an operator
	 * @return The select operator message
	 */
	String selectOperator();
	
	/**
	 * The search label
	 * @return The 'Search' label
	 */
	String search();
	
	/**
	 * The string indicating a service provider failure during a payment operation
	 * @return The error message
	 */
	String iabServiceProviderFailure();
	
	/**
	 * The string indicating the payment action is not supported by the service provider
	 * @return The error message
	 */
	String iabActionNotSupported();
	
	/**
	 * The string indicating that the payment operation is either canceled or has failed
	 * @return The error message
	 */
	String iabOperationCanceled();
}
