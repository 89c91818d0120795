/*
 * Sends account requests as JSON bodies to fixed endpoints through HttpHolder's Rx service and
 * reports the outcome to a BaseView. login, register, resetPassword and updateUser each build a
 * body and call post. post parses the reply, stores the returned user as JSON in the zbill_user
 * preferences when asked to, and then calls the view. getCurrentUser reads that stored user back
 * and logout removes it, so the stored copy is what persists between runs.
 */
package com.veldevik.akee.ddxloan.zbill.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.bin.rx.RxSchedulers;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldevik.akee.ddxloan.http.HttpHolder;
import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The user account on the remote account service; the signed-in user is kept on the device.
 */
public class UserModel {
    private final SharedPreferences sp;

    public UserModel(Context context) {
        sp = prefs(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("zbill_user", Context.MODE_PRIVATE);
    }

    /**
     * Static, so callers can read the stored user without a UserModel. It returns null when no
     * user is stored, that is, before a storing request succeeds or after logout.
     */
    public static MyUser getCurrentUser(Context context) {
        String json = prefs(context).getString("user", null);
        return json == null ? null : new Gson().fromJson(json, MyUser.class);
    }

    public void logout() {
        sp.edit().remove("user").apply();
    }

    public void login(String username, String password, BaseView<MyUser> view) {
        JsonObject o = new JsonObject();
        o.addProperty("username", username);
        o.addProperty("password", password);
        post("zbill_login", o, true, view);
    }

    public void register(String username, String password, String email, BaseView<MyUser> view) {
        JsonObject o = new JsonObject();
        o.addProperty("username", username);
        o.addProperty("password", password);
        o.addProperty("email", email);
        post("zbill_register", o, true, view);
    }

    /**
     * Passes false for keep, so a successful reset leaves the stored user as it was.
     */
    public void resetPassword(String username, String email, String password, BaseView<MyUser> view) {
        JsonObject o = new JsonObject();
        o.addProperty("username", username);
        o.addProperty("email", email);
        o.addProperty("password", password);
        post("zbill_reset", o, false, view);
    }

    public void updateUser(MyUser user, String nickName, String email, BaseView<MyUser> view) {
        JsonObject o = new JsonObject();
        // The user is identified by objectId; the user in the reply, not the object passed in, is
        // what gets stored.
        o.addProperty("objectId", user.getObjectId());
        o.addProperty("nickName", nickName);
        o.addProperty("email", email);
        post("zbill_update", o, true, view);
    }

    private void post(String url, JsonObject body, final boolean keep, final BaseView<MyUser> view) {
        HttpHolder.getRxRestService()
                .postRaw(url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString()))
                .map(new Function<String, MyUser>() {
                    @Override
                    public MyUser apply(String value) throws Exception {
                        // A reply whose code is not 200 becomes an error carrying msg. A reply
                        // that is not valid JSON fails in the parse. Either way the failure
                        // reaches loadDataError.
                        Result r = new Gson().fromJson(value, Result.class);
                        if (r.code != 200) {
                            throw new Exception(r.msg);
                        }
                        return r.data;
                    }
                })
                .doOnNext(new Consumer<MyUser>() {
                    @Override
                    public void accept(MyUser user) {
                        // Runs before the success consumer, so the stored user is already updated
                        // when loadDataSuccess is called.
                        if (keep) {
                            // Overwrites the value under the same key that getCurrentUser reads
                            // and logout removes.
                            sp.edit().putString("user", new Gson().toJson(user)).apply();
                        }
                    }
                })
                .compose(RxSchedulers.<MyUser>compose())
                .subscribe(new Consumer<MyUser>() {
                    @Override
                    public void accept(MyUser user) {
                        view.loadDataSuccess(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.loadDataError(throwable);
                    }
                });
    }

    /**
     * Shape of every reply: a code, a message, and the user in data. Gson fills these fields by
     * name.
     */
    private static class Result {
        int code;
        String msg;
        MyUser data;
    }
}
