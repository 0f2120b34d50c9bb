/*
 * Declares the server calls the billing client makes: phone-number lookup, MTN sign-up and
 * sign-in, account query, SKU and in-app queries, invoice creation, payment methods, payment and
 * purchase consumption. Each call returns a Son* result object. ServiceClient implements this
 * interface and hands out a proxy of it.
 */
package app.service3;

import net.melsafen.jhub.json.SonAccount;
import net.melsafen.jhub.json.SonBought;
import net.melsafen.jhub.json.SonContent;
import net.melsafen.jhub.json.SonFactor;
import net.melsafen.jhub.json.SonIPG;
import net.melsafen.jhub.json.SonPaymentMethods;
import net.melsafen.jhub.json.SonPurchaseList;
import net.melsafen.jhub.json.SonSignIn;
import net.melsafen.jhub.json.SonSignUp;
import net.melsafen.jhub.json.SonSkuDetails;
import net.melsafen.jhub.json.SonSuccess;

public interface ServiceApi
{
	

	public SonSuccess getMsisdn();

	public SonAccount registerMtnSign( String msisdn );
	public SonSignIn verifyMtnSign( String msisdn, String account, String mtnCode );
	public SonSignUp queryAccount( String ticket );

	/**
	 * ServiceClient sends the second argument as the ticket header, not in the body.
	 */
	public SonIPG getIpgParams( Long factorId, String payment );
	public SonSkuDetails getSkuDetails( String sku, String type, String packageName );
	public SonBought payByMtn( String ticket, Long factorId, String mtnCode, Long amaroidSessionId );

	/**
	 * ServiceClient treats the second to fourth parameters as type, package name and continuation
	 * token.
	 */
	public SonPurchaseList getPurchases(String ticket, String token, String packageName, String tag );

	public SonContent queryInApp( String ticket, String sku, String type, String packageName, Integer delayPayment );
	public SonSuccess consumePurchase(String token, String purchaseToken, String token2);

	/**
	 * ServiceClient treats mobileNo and serial as type and payment, and payload as the developer
	 * payload.
	 */
	public SonFactor makeFactor( String ticket, Long articleId, String mobileNo, String serial, String payload, Integer delayPayment );

	public SonPaymentMethods getPaymentMethods(Long articleId);


}
