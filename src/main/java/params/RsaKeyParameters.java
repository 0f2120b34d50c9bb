package params;

import java.math.BigInteger;

/**
 * An RSA key as its modulus and exponent, flagged private or public (RsaUtil.toParams builds the
 * public one from a JCA RSAPublicKey).
 */
public class RsaKeyParameters {

    private final boolean privateKey;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public RsaKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        this.privateKey = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public boolean isPrivate() {
        return privateKey;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
