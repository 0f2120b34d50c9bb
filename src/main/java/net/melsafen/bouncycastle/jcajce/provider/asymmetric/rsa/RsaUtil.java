/*
 * Converts a JCA RSA public key into RsaKeyParameters built from its modulus and public exponent.
 */
package net.melsafen.bouncycastle.jcajce.provider.asymmetric.rsa;

import java.security.interfaces.RSAPublicKey;

import params.RsaKeyParameters;

public class RsaUtil
{
	static RsaKeyParameters toParams(RSAPublicKey publicKey) {
		return new RsaKeyParameters(false, publicKey.getModulus(), publicKey.getPublicExponent());
	}
}
