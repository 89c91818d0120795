/*
 * Exposes the account service's user record through getters only, so no method here changes
 * objectId, username, email or nickName.
 */
package com.veldevik.akee.ddxloan.zbill.model.bean.remote;

/**
 * The signed-in user of the account service.
 */
public class MyUser {
    private String objectId;
    private String username;
    private String email;
    private String nickName;

    public String getObjectId() { return objectId; }
    public String getUsername() { return username; }
    public String getEmail() { return email; }
    public String getNickName() { return nickName; }
}
