/*
 * Serializable holder for one user search result with a uid and a username, both strings set and
 * read without checks.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class UserSearchData implements Serializable {

    private String uid;
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
