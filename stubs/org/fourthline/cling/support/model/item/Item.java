// Stand-in for Cling (org.fourthline.cling), not served: a DIDL media item to cast, by title and URL.
package org.fourthline.cling.support.model.item;

public class Item {
    private final String id;
    private final String title;
    private final String url;

    public Item(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
