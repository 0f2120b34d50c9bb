/*
 * Encrypts and decrypts strings with a javax.crypto password-based cipher and stores the
 * ciphertext as Base64 text. Both directions rebuild the key from a fixed password and use the
 * device's Settings.Secure android_id as salt with 20 iterations. A value written under one
 * android_id therefore won't decrypt to the original under another. On any error, both methods
 * return their input unchanged.
 */
package com.lorredex.push;

import android.content.Context;
import android.provider.Settings;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class SecureStorage {

	private static final String className = SecureStorage.class.getName();

	private SecureStorage() {}

	public static String encrypt(Context context, String text) {
		try {
			byte[] res;
			String algorithmHex = "504245576974684d4435416e64444553";
			String passwordHex = "424548524144";
			String algorithm = decodeHex(algorithmHex);
			// Null text is encrypted as zero bytes, so a successful call returns ciphertext rather
			// than null.
			if (text != null) res = text.getBytes("UTF-8");
			else res = new byte[0];
			SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);
			PBEKeySpec keySpec = new PBEKeySpec(decodeHex(passwordHex).toCharArray());
			SecretKey key = skf.generateSecret(keySpec);
			Cipher c = Cipher.getInstance(algorithm);
			PBEParameterSpec pbeParamSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("UTF-8"), 20);
			c.init(Cipher.ENCRYPT_MODE, key, pbeParamSpec);
			res = c.doFinal(res);
			// Base64 flag 2 is NO_WRAP, so the stored text has no line breaks.
			return new String(android.util.Base64.encode(res, 2), "UTF-8");
		} catch (Exception e) {
			PushLogger.e(className, "Warning, could not encrypt the value.  It may be stored in plaintext.  " + e.getMessage(), e);
		}

		return text;
	}

	public static String decrypt(Context context, String text) {

		if (text == null){
			return text;
		}

		try {
			byte[] res;
			String algorithmHex = "504245576974684d4435416e64444553";
			String passwordHex = "424548524144";
			String algorithm = decodeHex(algorithmHex);

			if (text != null) res = android.util.Base64.decode(text, 0);
			else res = new byte[0];

			SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);
			PBEKeySpec keySpec = new PBEKeySpec(decodeHex(passwordHex).toCharArray());
			SecretKey key = skf.generateSecret(keySpec);
			Cipher c = Cipher.getInstance(algorithm);
			PBEParameterSpec pbeParamSpec = new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("UTF-8"), 20);
			c.init(Cipher.DECRYPT_MODE, key, pbeParamSpec);
			res = c.doFinal(res);
			return new String(res, "UTF-8");
		} catch (Exception e) {
			PushLogger.e(className, "Warning, could not decrypt the value.  It may be stored in plaintext.  " + e.getMessage(), e);
		}

		// When decryption fails, for example on a value that was saved unencrypted, the input
		// comes back as is.
		return text;
	}

	/**
	 * Turns each pair of hex digits into one character, so "4142" becomes "AB". The input must
	 * have even length, or substring throws.
	 */
	static String decodeHex(String data) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < data.length()) {
			sb.append((char) Integer.parseInt(data.substring(i, i + 2), 16));
			i += 2;
		}
		return sb.toString();
	}
}
