/*
 * Implemented by WebComponent; SetTitleHandler passes a page's requested title through it.
 */
package lib.beebird.base.web.jsbridge;

public interface WebpageInteractInterface {

    void jsSetTitle(String title);
}
