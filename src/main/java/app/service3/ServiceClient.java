/*
 * Implements each ServiceApi call by filling in one request object and posting it through
 * JsonService.request to a fixed path. The base URL comes from ServerConfig, except for the msisdn
 * call, which uses the msisdn URL. The result is then cast to the declared type. When a method
 * takes a ticket or token, that value goes out as the ticket header rather than in the JSON body.
 * getInstance wraps a single ServiceClient in a dynamic proxy, so a ServiceInvocationHandler
 * receives every call before it reaches these methods.
 */
package app.service3;

import java.lang.reflect.Proxy;

import config.ServerConfig;
import handler.ServiceInvocationHandler;
import net.melsafen.jhub.DeviceHeaders;
import net.melsafen.jhub.json.ReqConsumePurchase;
import net.melsafen.jhub.json.ReqFactor;
import net.melsafen.jhub.json.ReqGeneric;
import net.melsafen.jhub.json.ReqIPG;
import net.melsafen.jhub.json.ReqInApp;
import net.melsafen.jhub.json.ReqMtn;
import net.melsafen.jhub.json.ReqNumber;
import net.melsafen.jhub.json.ReqPurchases;
import net.melsafen.jhub.json.ReqSkuListDetail;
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

public class ServiceClient extends JsonService implements ServiceApi 
{
	/**
	 * Holds the proxy, not the ServiceClient itself; it is created on the first getInstance call.
	 */
	private static ServiceApi instance;
		
	public static ServiceApi getInstance()
	{
		if (instance == null)
		{
			// Callers see only the ServiceApi interface, so the inherited JsonService methods are
			// not reachable through the instance.
			instance = (ServiceApi) Proxy.newProxyInstance( ServiceApi.class
					.getClassLoader(), new Class[] { ServiceApi.class },
					new ServiceInvocationHandler( new ServiceClient()));
		}

		return instance;
	}
	 
	@Override
	public  SonBought payByMtn( String ticket, Long factorId, String mtnCode, Long amaroidSessionId ) 
	{
		ReqFactor payment = new ReqFactor();
		// mtnCode is stored as the factor type.
		payment.setType( mtnCode );
		payment.setFactorId( factorId );
		payment.setAmaroidSessionId( amaroidSessionId );
		// request returns an instance of the class passed in, so the cast matches. Failures come
		// back as a SonBought carrying an error code rather than as an exception.
		return (SonBought) request( ServerConfig.getBaseUrl(), "ws/factor/payByMtn", payment,
				SonBought.class, ticket );
	}

	@Override
	public SonContent queryInApp( String ticket, String sku, String type, String packageName, Integer delayPayment ) 
	{
		ReqInApp req = new ReqInApp();
		req.setSku( sku );
		req.setType( type );
		req.setPackageName( packageName );
		req.setDelayPayment( delayPayment );
		
		return (SonContent) request( ServerConfig.getBaseUrl(), "ws/inApp2/query", req,
				SonContent.class, ticket );

	}

	@Override
	public SonFactor makeFactor( String ticket, Long articleId, String type,
			String payment, String developerPayload, Integer delayPayment ) 
	{
    	// The same ReqFactor type as payByMtn, here filled with article, type, payment, payload
    	// and delay fields.
    	ReqFactor req = new ReqFactor();
    	req.setArticleId( articleId );
    	req.setType( type );
    	req.setPayment( payment );
		req.setDeveloperPayload( developerPayload );
		req.setDelayPayment( delayPayment );

    	return (SonFactor) request( ServerConfig.getBaseUrl(), "ws/factor/make", req,
    			SonFactor.class, ticket );
	}

	@Override
	public SonIPG getIpgParams( Long factorId, String payment )
	{
		ReqIPG request = new ReqIPG();
		
		// factorId is stored as the payment id, and the payment argument is sent as the ticket
		// header.
		request.setPaymentId( factorId );
		
		return (SonIPG) request( ServerConfig.getBaseUrl(), "ws/factor/ipgParams", request, SonIPG.class, payment );
	}

	@Override
	public SonPaymentMethods getPaymentMethods(Long articleId)
	{
		ReqFactor reqFactor = new ReqFactor();
		reqFactor.setArticleId( articleId );
		
		// No ticket is sent for this call, so the request signature covers only the body and the
		// stan.
		return (SonPaymentMethods) request( ServerConfig.getBaseUrl(), "ws/factor/paymentMethods", reqFactor, SonPaymentMethods.class, null );
	}

	@Override
	public SonPurchaseList getPurchases(String ticket, String type, String packageName, String continuationToken)
	{
		ReqPurchases purchases = new ReqPurchases();
		purchases.setType( type );
		purchases.setPackageName( packageName );
		purchases.setContinuationToken( continuationToken );
		
		return (SonPurchaseList) request( ServerConfig.getBaseUrl(), "ws/inApp2/purchases", purchases, SonPurchaseList.class, ticket );
	}

	@Override
	public SonSignUp queryAccount( String token ) {
		ReqGeneric genericRequest = new ReqGeneric();
		// An empty ReqGeneric still serializes to a JSON body, so that body is signed together
		// with the token and the stan.
		return (SonSignUp) request( ServerConfig.getBaseUrl(), "ws/account/query", genericRequest, SonSignUp.class, token );
	}

	@Override
	public SonSkuDetails getSkuDetails( String skuList, String type, String packageName ) {
		ReqSkuListDetail listRequest = new ReqSkuListDetail();
		// skuList is a single string, passed through as given.
		listRequest.setSkuList( skuList );
		listRequest.setType( type );
		listRequest.setPackageName( packageName );

		return (SonSkuDetails) request( ServerConfig.getBaseUrl(), "ws/inApp2/skuDetails", listRequest, SonSkuDetails.class, null );
	}

	@Override
	public SonSuccess getMsisdn() {
		ReqNumber timeRequest = new ReqNumber();
		timeRequest.setTime( System.currentTimeMillis() );
		// The only call here that uses the msisdn URL; its request carries just the current time
		// in milliseconds.
		return (SonSuccess) request( ServerConfig.getMsisdnUrl(), "ws/account/msisdn", timeRequest, SonSuccess.class, null );
	}

	@Override
	public SonAccount registerMtnSign( String msisdn ) {
		ReqMtn mtnRequest = new ReqMtn();
		mtnRequest.setMtnNum( msisdn );
		// DeviceHeaders.fill is applied to the request object before request serializes it, so
		// whatever it sets goes into the signed body.
		DeviceHeaders.fill( mtnRequest );
		return (SonAccount) request( ServerConfig.getBaseUrl(), "ws/mtn/regsign", mtnRequest, SonAccount.class, null );
	}

	@Override
	public SonSuccess consumePurchase( String token, String purchaseToken, String packageName ) {
		ReqConsumePurchase consumeRequest = new ReqConsumePurchase();
		consumeRequest.setPurchaseToken( purchaseToken );
		consumeRequest.setPackageName( packageName );
		// The token argument is sent as the ticket header; only purchase token and package name go
		// in the body.
		return (SonSuccess) request( ServerConfig.getBaseUrl(), "ws/inApp2/consumePurchase", consumeRequest, SonSuccess.class, token );
	}

	@Override
	public SonSignIn verifyMtnSign( String msisdn, String account, String mtnCode ) {
		ReqMtn mtnRequest = new ReqMtn();
		mtnRequest.setMtnNum( msisdn );
		mtnRequest.setUsername( account );
		mtnRequest.setMtnCode( mtnCode );
		DeviceHeaders.fill( mtnRequest );
		// Builds the same ReqMtn as registerMtnSign, plus username and code, and posts it to the
		// verify path without a ticket.
		return (SonSignIn) request( ServerConfig.getBaseUrl(), "ws/mtn/verifysign", mtnRequest, SonSignIn.class, null );
	}
}
