/*
 * Registers the app's default page-callable handlers on one JSAbility, each under a fixed name
 * that page scripts use to call into the app. JSAbility.init creates this object once its
 * BridgeHelper exists and calls registerDefaultHandler a single time. Every handler is built
 * around the same WebComponent, taken from the bridge's host, so all of them act on that view, its
 * Context and its title. checkRequirement runs before any handler is built, so a missing bridge or
 * host fails at once instead of leaving a partial set.
 */
package lib.beebird.base.web.jsbridge;

import lib.beebird.base.web.WebComponent;
import lib.beebird.base.web.jsbridge.handler.ClosePageHandler;
import lib.beebird.base.web.jsbridge.handler.FullScreenHandler;
import lib.beebird.base.web.jsbridge.handler.GetNetworkTypeHandler;
import lib.beebird.base.web.jsbridge.handler.GetPhoneInfoHandler;
import lib.beebird.base.web.jsbridge.handler.GetTokenHandler;
import lib.beebird.base.web.jsbridge.handler.GetUserLoginHandler;
import lib.beebird.base.web.jsbridge.handler.GetVersionCodeHandler;
import lib.beebird.base.web.jsbridge.handler.GetVersionNameHandler;
import lib.beebird.base.web.jsbridge.handler.OpenPageHandler;
import lib.beebird.base.web.jsbridge.handler.OpenShareHandler;
import lib.beebird.base.web.jsbridge.handler.PostRequestHandler;
import lib.beebird.base.web.jsbridge.handler.RefreshPageHandler;
import lib.beebird.base.web.jsbridge.handler.RefreshTokenHandler;
import lib.beebird.base.web.jsbridge.handler.SaveImageHandler;
import lib.beebird.base.web.jsbridge.handler.SetTitleHandler;
import lib.beebird.base.web.jsbridge.handler.UploadImageHandler;
import lib.beebird.util.log.LogSvr;

public class DefaultJSBridgeRegister {

    /*默认BridgeHandler*/
    public final static String GET_TOKEN = "getToken";
    /**
     * Unlike getToken, which answers at once with the stored token, this name fetches a new token
     * off the main thread and stores it before replying.
     */
    public final static String REFRESH_TOKEN = "refreshToken";
    public final static String GET_VERSION_CODE = "getVersionCode";
    public final static String GET_VERSION_NAME = "getVersionName";
    public final static String OPEN_PAGE = "openPage";
    public final static String CLOSE_PAGE = "closePage";
    public final static String FULLSCREEN = "fullscreen";
    public final static String SET_TITLE = "setTitle";
    public final static String GET_NETWORK_TYPE = "getNetworkType";
    public final static String OPEN_SHARE = "openShare";
    public final static String GET_USER_LOGIN = "getUserLogin";
    public final static String POST_REQUEST = "postRequest";
    public final static String REFRESH_PAGE = "refreshPage";
    public final static String GET_PHONE_INFO = "getPhoneInfo";
    public final static String SAVE_IMAGE = "saveImage";
    public final static String UPLOAD_IMAGE = "uploadImage";


    /**
     * The bridge the handlers are added to; its host also supplies the WebComponent every handler
     * keeps.
     */
    private JSAbility mJSAbility;

    private final static String TAG = "DefaultJSBridgeRegister";

    /**
     * Null is accepted here and rejected only when registerDefaultHandler runs.
     */
    public DefaultJSBridgeRegister(JSAbility webViewJavascriptBridge) {
        this.mJSAbility = webViewJavascriptBridge;
    }

    /**
     * Must run after the bridge's BridgeHelper exists, since each registerHandler call forwards to
     * it; this adds sixteen handlers, one per name constant.
     */
    public void registerDefaultHandler() {
        checkRequirement();

        // One shared instance; BaseBridgeHandler uses it as the WebComponent, the title receiver
        // and the source of the Context.
        WebComponent mWebComponent = mJSAbility.getHost();
        /*** 注册所有默认JSHandler*****/
        mJSAbility.registerHandler(GET_TOKEN, new GetTokenHandler(mWebComponent));
        mJSAbility.registerHandler(REFRESH_TOKEN, new RefreshTokenHandler(mWebComponent));
        mJSAbility.registerHandler(GET_VERSION_CODE, new GetVersionCodeHandler(mWebComponent));
        mJSAbility.registerHandler(GET_VERSION_NAME, new GetVersionNameHandler(mWebComponent));
        mJSAbility.registerHandler(OPEN_PAGE, new OpenPageHandler(mWebComponent));
        mJSAbility.registerHandler(CLOSE_PAGE, new ClosePageHandler(mWebComponent));

        mJSAbility.registerHandler(FULLSCREEN, new FullScreenHandler(mWebComponent));
        mJSAbility.registerHandler(SET_TITLE, new SetTitleHandler(mWebComponent));
        mJSAbility.registerHandler(GET_NETWORK_TYPE, new GetNetworkTypeHandler(mWebComponent));
        mJSAbility.registerHandler(OPEN_SHARE, new OpenShareHandler(mWebComponent));
        mJSAbility.registerHandler(GET_USER_LOGIN, new GetUserLoginHandler(mWebComponent));
        mJSAbility.registerHandler(POST_REQUEST, new PostRequestHandler(mWebComponent));
        mJSAbility.registerHandler(REFRESH_PAGE, new RefreshPageHandler(mWebComponent));
        mJSAbility.registerHandler(GET_PHONE_INFO, new GetPhoneInfoHandler(mWebComponent));
        mJSAbility.registerHandler(SAVE_IMAGE, new SaveImageHandler(mWebComponent));
        mJSAbility.registerHandler(UPLOAD_IMAGE, new UploadImageHandler(mWebComponent));

    }

    private void checkRequirement() {
        if(mJSAbility == null || mJSAbility.getHost() == null) {
            LogSvr.i(TAG,"registerDefaultHandler mJSAbility is null");
            // The message includes the bridge's string form, which reads "null" when the bridge
            // itself is missing; both cases are logged before throwing.
            throw new IllegalArgumentException("JSAbility or host should not be null " + mJSAbility);
        }
    }

}
