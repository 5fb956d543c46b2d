// Stand-in for the ZegoDocs SDK's error-code table (im.zego.zegodocs.sdk.ZegoDocsErrorCodes): maps what the docs
// service (here the school's server stand-in) and the network answer to the docs view's codes.
package im.zego.zegodocs.sdk;

public final class ZegoDocsErrorCodes {
    /** The request did not reach the docs service or its reply could not be read. */
    public static final int NETWORK = -1;
    /** The docs service knows no file of that id. */
    public static final int FILE_NOT_FOUND = 404;

    private ZegoDocsErrorCodes() {
    }

    /** 0 stays 0; the view's own codes (2000000 and up) pass; a missing file is 2030003, the network 2000003, the rest 2000001. */
    public static int convertErrorCode(int code) {
        if (code == 0 || code >= 2000000) {
            return code;
        }
        if (code == FILE_NOT_FOUND) {
            return 2030003;
        }
        return code == NETWORK ? 2000003 : 2000001;
    }
}
