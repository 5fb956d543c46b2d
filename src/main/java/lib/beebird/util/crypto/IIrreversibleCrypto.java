package lib.beebird.util.crypto;

/**
 * 功能：不支持解密的算法的统一接口
 */
public interface IIrreversibleCrypto {

    /**
     * 加密
     */
    byte[] encrypt(byte[] data);

    /**
     * 加密
     */
    String encrypt(String data);

    /**
     * 获取实现算法的枚举值
     */
    Algorithm getAlgorithm();
}
