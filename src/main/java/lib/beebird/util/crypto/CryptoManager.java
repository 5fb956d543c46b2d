/*
 * Hands out shared crypto objects by algorithm: MD5 and SHA1 for one-way hashing, RSA and AES for
 * encryption. Each lookup returns the same instance every time, so a transformation set on a
 * reversible one stays in force for every later caller.
 */
package lib.beebird.util.crypto;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：密码学的入口管理类
 */
public class CryptoManager {

    /**
     * Filled once when the class loads, through an anonymous HashMap subclass whose initializer
     * block does the puts.
     */
    private static Map<Algorithm, IIrreversibleCrypto> sIrreversibleCryptoMap = new HashMap<Algorithm, IIrreversibleCrypto>(){
        {
            put(Algorithm.MD5, new Md5Crypto());
            put(Algorithm.SHA1, new Sha1Crypto());
        }
    };

    private static Map<Algorithm, IReversibleCrypto> sReversibleCryptoMap = new HashMap<Algorithm, IReversibleCrypto>(){
        {
            put(Algorithm.RSA, new RSACrypto());
            put(Algorithm.AES, new AESCrypto());
        }
    };

    public static IIrreversibleCrypto getIrreversible(Algorithm algorithm){
        IIrreversibleCrypto crypto = sIrreversibleCryptoMap.get(algorithm);
        // Any algorithm not put above, including null, finds no entry and ends here. For example,
        // asking getIrreversible for RSA throws.
        if(null == crypto) {
            throw new IllegalArgumentException("algorithm is not a supported IIrreversibleCrypto");
        }
        return crypto;
    }

    public static IReversibleCrypto getReversible(Algorithm algorithm){
        IReversibleCrypto crypto = sReversibleCryptoMap.get(algorithm);
        if(null == crypto) {
            throw new IllegalArgumentException("algorithm is not a supported IReversibleCrypto");
        }
        return crypto;
    }
}
