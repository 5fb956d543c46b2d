package lib.beebird.util.crypto;

/**
 * 功能：Cipher.getInstance 使用的转置算法
 */
public enum Transformation {
    // ECB: the ciphers are initialised without an IV, so encrypt and decrypt must agree without one
    AES_PKCS5("AES/ECB/PKCS5Padding"),
    RSA("RSA"),
    RSA_NONE_PKCS1Padding("RSA/NONE/PKCS1Padding");

    private final String mValue;

    Transformation(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }
}
