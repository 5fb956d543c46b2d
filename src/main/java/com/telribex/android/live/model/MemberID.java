package com.telribex.android.live.model;

/**
 * A room member as the room member list names it: user id and role.
 */
public class MemberID {

    private String id;
    private int role;

    public MemberID() {
    }

    public MemberID(String id, int role) {
        this.id = id;
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
