// Stands in for the outside lib_common library's token bean (com.xxsd.lib_common), which can't be had.
package com.xxsd.lib_common.net.bean;

import java.io.Serializable;

/**
 * The reply of api/init: the Authorization token and the signing secret sk. Kept in preferences
 * by TokenHelper through Java serialization.
 */
public class TokenBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String token;
    public String sk;

    public String getToken() {
        return token;
    }

    public String getSk() {
        return sk;
    }
}
