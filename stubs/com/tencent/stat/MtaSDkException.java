// Stand-in for the Tencent MTA analytics SDK's start error (com.tencent.stat), which is not served.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
