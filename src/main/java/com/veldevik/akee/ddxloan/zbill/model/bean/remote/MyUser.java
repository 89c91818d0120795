package com.veldevik.akee.ddxloan.zbill.model.bean.remote;

/**
 * The signed-in user of the account service; password is only sent, never kept.
 */
public class MyUser {
    private String objectId;
    private String username;
    private String email;
    private String nickName;
    private String password;

    public String getObjectId() { return objectId; }
    public void setObjectId(String objectId) { this.objectId = objectId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
