/*
 * Sends JSON requests as signed HTTP POSTs and turns the replies into result objects. request
 * serializes the argument with a shared Gson that writes dates as yyyy/MM/dd HH:mm:ss. execute
 * adds headers, including a SHA256withRSA signature over the body, the ticket and a fresh stan
 * UUID, and runs the job into a byte buffer. It then verifies a signature over the stan and the
 * response bytes with the public key kept in preferences. Failures are turned into an error code
 * on a new instance of the caller's result class instead of being thrown. The Gson, the date
 * format and the stored key are lazily created statics shared by every instance.
 */
package app.service3;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import net.melsafen.bouncycastle.jcajce.provider.asymmetric.rsa.DigestSignatureSpi;
import net.melsafen.http.BaseMatch;
import net.melsafen.http.HttpJob;
import net.melsafen.http.HttpListener;
import net.melsafen.http.HttpRequest;
import net.melsafen.http.HttpStatus;
import net.melsafen.http.RequestParam;
import net.melsafen.jhub.CharkhoneSdkApp;
import net.melsafen.jhub.exception.ServiceException;
import net.melsafen.jhub.json.SonSuccess;
import net.melsafen.jhub.util.PrefsUtil;

public class JsonService
{
	/**
	 * Built once by getGson and shared by all instances.
	 */
	private static Gson gson;
	private static SimpleDateFormat dateFormat;
	/**
	 * Cached copy of the PREFS_PUBLIC_KEY preference; setPublicKeyOverride clears it so the next
	 * read loads the new value.
	 */
	private static String storedPublicKey;
	/**
	 * Last non-null value given to setPublicKeyOverride; only read back through
	 * getPublicKeyOverride.
	 */
	private static String publicKeyOverride;

	/**
	 * Parsed on this instance's first verifySignature call and reused afterwards.
	 */
	private PublicKey publicKey;
	/**
	 * Taken from CharkhoneSdkApp.privateKey on the first sign call of this instance.
	 */
	private RSAPrivateKey privateKey;
	
	private static Gson getGson()
	{
		if (gson == null)
		{
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(Date.class,
					new JsonDeserializer<Date>()
					{
						public Date deserialize(
								JsonElement json,
								java.lang.reflect.Type typeOfT,
								JsonDeserializationContext context )
								throws JsonParseException
						{
							try
							{
								// An unparseable date string gives a null field instead of failing
								// the whole response.
								return getDateFormat().parse(json.getAsString());
							}
							catch (ParseException e)
							{
								return null;
							}
						}
					});

			gsonBuilder.registerTypeAdapter(Date.class, new JsonSerializer<Date>()
			{
				@Override
				public JsonElement serialize( Date src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context )
				{
					return src == null ? null : new JsonPrimitive(getDateFormat().format(src));
				}
			});

			gson = gsonBuilder.create();
		}

		return gson;
	}

	private static String getStoredPublicKey()
	{
		if (storedPublicKey == null)
		{
			// Read only while the cache is null, so a preference change made other than through
			// setPublicKeyOverride is not seen until the cache is cleared.
			storedPublicKey = PrefsUtil.getString("PREFS_PUBLIC_KEY", "");
		}

		return storedPublicKey;
	}

	/**
	 * Feeds the UTF-8 bytes of s1, s2 and s3 in that order into SHA256withRSA, skipping any that
	 * are null, and returns the signature as Base64 without line wraps. Any exception gives an
	 * empty string. execute passes the JSON body, the ticket and the stan, so a verifier has to
	 * feed the same present values in the same order.
	 */
	private String sign( String s1, String s2, String s3 )
	{
		try
		{
			if( privateKey == null )
				privateKey = CharkhoneSdkApp.privateKey;

			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(privateKey);
			if( s1 != null )
				signature.update(  s1.getBytes("UTF8") );
			
			if( s2 != null )
				signature.update(  s2.getBytes("UTF8") );
			
			if( s3 != null )
				signature.update(  s3.getBytes("UTF8") );

			byte[] signatureBytes = signature.sign();

			return Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
			
		}
		catch (Exception e)
		{

		}
		;
		return "";
	}
	

	/**
	 * Sends a signed POST request and writes the response body to outputStream,
	 * then checks the response signature.
	 */
	private void execute( String url, String path, Object jsonRequest, OutputStream outputStream, String sendReq ) throws ServiceException
	{
		// Stays null when there is no request object; the request then has no form parameter and
		// the signature covers only ticket and stan.
		HashMap<String, RequestParam> param = null;
		if (jsonRequest != null)
		{
			param = new HashMap<String, RequestParam>();
			// The whole JSON body travels in one parameter named param, and its value is reused
			// below as the first signed input.
			param.put("param", new RequestParam(null, getGson().toJson(jsonRequest)));
		}

		HttpRequest soLiTaRe_request = new HttpRequest( url + path, param, HttpRequest.Method.POST);
		
		soLiTaRe_request.headers = new HashMap<String, String>();
		// Blank tickets are left out of the headers, but sign below still receives sendReq as
		// given, so a non-null blank ticket is still signed.
		if (sendReq != null && sendReq.trim().length() > 0)
			soLiTaRe_request.headers.put("ticket", sendReq);
		
		// A new random UUID per request; it is signed here and fed into the response check, which
		// binds the response to this request.
		String stan = UUID.randomUUID().toString();
		soLiTaRe_request.headers.put("stan", stan);

		String sss = null;
		if( param != null && param.get("param") != null ) {
			sss = param.get("param").getValue();
		}
		soLiTaRe_request.headers.put("sign", sign( sss, sendReq, stan));
		soLiTaRe_request.headers.put( "callerId", CharkhoneSdkApp.getContext().getPackageName() );
		// Formatted as appSize-versionCode, with 0 for either value when it is null; for example
		// 1234 and 56 give 1234-56.
		soLiTaRe_request.headers.put( "client", String.format( Locale.US, "%d-%d", CharkhoneSdkApp.getAppSize() != null ? CharkhoneSdkApp.getAppSize() : 0,
		        CharkhoneSdkApp.getVersionCode() != null ? CharkhoneSdkApp.getVersionCode() : 0 ) );
		soLiTaRe_request.headers.put( "sdkVersion", String.valueOf(502) );

		soLiTaRe_request.setOutputStream(outputStream);
		soLiTaRe_request.signatureEnabled = isSignatureEnabled();
		HttpJob job = new BaseMatch(soLiTaRe_request, new HttpListener()
		{

			@Override
			public void onStatusChanged(HttpRequest sender, HttpStatus status)
			{
				// A FAILED status is turned into a RuntimeException carrying sender.error, thrown
				// from inside the listener.
				if (HttpStatus.FAILED.equals(status))
				{
					throw new RuntimeException(sender.error);
				}

			}
		});

		try
		{
			job.execute();
		}
		catch (Exception e)
		{
			// Reads soLiTaRe_request.exception, which must be non-null here. A cause of
			// SSLHandshakeException maps to 461 when its message mentions current time and to 460
			// otherwise. Any other failure uses the recorded HTTP status, or 98 when none was
			// recorded.
			if( soLiTaRe_request.exception.getCause() != null && soLiTaRe_request.exception.getCause() instanceof SSLHandshakeException ) {
				if( soLiTaRe_request.exception.getCause().getMessage().contains( "current time" ) )
					throw new ServiceException(461);

				throw new ServiceException(460);
			}

			throw new ServiceException(soLiTaRe_request.statusCode != 0 ? soLiTaRe_request.statusCode : 98);
		}

		// The cast requires outputStream to be a ByteArrayOutputStream, as fetchBytes supplies. A
		// failed check becomes code 401.
		if( ! verifySignature( stan, (ByteArrayOutputStream) outputStream, soLiTaRe_request.headers.get("sign"))) {
			throw new ServiceException( 401 );
		}

	}
	
	/**
	 * Verifies SHA-256 RSA over the stan bytes (default charset) followed by the whole response
	 * body, against the Base64-decoded string argument. Any exception, including a failure to load
	 * the key, gives false.
	 */
	private boolean verifySignature( String sss, ByteArrayOutputStream byteArrayOutputStream, String string )
	{
		try
		{
			if( publicKey == null ) {
				publicKey = loadPublicKey();
			}
			
			DigestSignatureSpi signature = new DigestSignatureSpi.SHA256();
			signature.engineInitVerifyWrapper(publicKey);
			if( sss != null )
				signature.engineUpdateWrapper(sss.getBytes());
			signature.engineUpdateWrapper(byteArrayOutputStream.toByteArray());
			
			byte[] decode = Base64.decode(string, Base64.NO_WRAP);
			
			return signature.engineVerifyWrapper(decode);
		}
		catch (Exception e)
		{
			Log.e("JSonService", "Unable to verify response signature", e);
		}
		;
		return false;
	}

	/**
	 * Buffers the entire response in memory so that execute can verify it before any of it is
	 * returned.
	 */
	private byte[] fetchBytes( String url, String path, Object jsonRequest, String sendReq) throws ServiceException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		execute( url, path, jsonRequest, out, sendReq );

		return out.toByteArray();
	}


	/**
	 * One SimpleDateFormat shared by both Gson date adapters.
	 */
	private static SimpleDateFormat getDateFormat() {
		if( dateFormat == null )
			dateFormat = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss", Locale.US );
		
		return dateFormat;
	}

	/**
	 * Decodes the stored Base64 X.509 key and builds an RSA public key from it; a missing or
	 * malformed key throws, and verifySignature catches that.
	 */
	private PublicKey loadPublicKey() throws Exception {
			
		byte[] filecontent = Base64.decode(getStoredPublicKey(), Base64.NO_WRAP);
		
		KeyFactory fact = KeyFactory.getInstance("RSA");
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(filecontent);
		
		return fact.generatePublic(keySpec);
	}
	
	/**
	 * Returns an instance of sonClass: the parsed JSON on success, the ServiceException code on
	 * request or signature failures, or code 99 for an empty body or any other error. The error
	 * paths need sonClass to extend SonSuccess and have a no-arg constructor, or they throw
	 * RuntimeException.
	 */
	public Object request( String url, String path, Object jsonRequest, Class sonClass, String sendReq )
	{
		
		byte[] bin;
		try
		{
			bin = fetchBytes( url, path, jsonRequest, sendReq );

			// decode the response as UTF-8
			String bs = null;
			try
			{
				bs = new String(bin, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{

			}

			// bs stays null only if UTF-8 were unsupported; both a null and an empty body give
			// code 99.
			if (bs == null || bs.length() == 0)
			{
				try 
				{
					SonSuccess ss = (SonSuccess) sonClass.newInstance();
					ss.setErrorCode(99);
					return ss;
				}
				catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			
			// A JSON syntax error from Gson lands in the Throwable catch below and also yields
			// code 99.
			return getGson().fromJson(bs, sonClass);
		}
		catch (ServiceException e)
		{
			try 
			{
				SonSuccess ss = (SonSuccess) sonClass.newInstance();
				ss.setErrorCode(e.getErrorCode());
				return ss;
			}
			catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		}
		catch( Throwable e ) {
			Log.e(CharkhoneSdkApp.logTag, "JSonService#JsonSyntaxException and other unknown exception", e);
			try 
			{
				SonSuccess ss = (SonSuccess) sonClass.newInstance();
				ss.setErrorCode(99);
				return ss;
			}
			catch (Exception e2) {
				throw new RuntimeException(e2);
			}
		}
	}

	private boolean isSignatureEnabled()
	{
		return true;
	}

	public static String getPublicKeyOverride() {
		return publicKeyOverride;
	}

	public static void setPublicKeyOverride(String publicKeyOverride) {
		// Null is ignored. A non-null key is saved to preferences and the cache is cleared, while
		// a publicKey already parsed by an existing instance is kept.
		if( publicKeyOverride != null ) {
			JsonService.publicKeyOverride = publicKeyOverride;
			PrefsUtil.putString("PREFS_PUBLIC_KEY", publicKeyOverride);
			storedPublicKey = null;
		}

	}
}
