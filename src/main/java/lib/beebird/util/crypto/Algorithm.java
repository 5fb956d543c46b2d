/*
 * Lists the digest and cipher algorithms in use, each carrying the name passed to the JCA
 * getInstance factories.
 */
package lib.beebird.util.crypto;

/**
 * 功能：算法枚举，value 为 JCA 中的算法名
 */
public enum Algorithm {
    MD5("MD5"),
    SHA1("SHA-1"),
    RSA("RSA"),
    AES("AES");

    private final String mValue;

    Algorithm(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }
}
