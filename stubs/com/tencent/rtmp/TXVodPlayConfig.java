// Stand-in for Tencent LiteAV TXVodPlayConfig (com.tencent.rtmp), not served here: the app sets no options.
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
