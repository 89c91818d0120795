/*
 * Narrows BaseView to MyUser for user info, adding no methods.
 */
package com.veldevik.akee.ddxloan.zbill.mvp.view;

import com.veldevik.akee.ddxloan.zbill.base.BaseView;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;

public interface UserInfoView extends BaseView<MyUser> {
}
