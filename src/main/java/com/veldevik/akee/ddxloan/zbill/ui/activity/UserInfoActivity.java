/*
 * Loads the current user through UserInfoPresenter, fills in the fields, saves edits and logs out.
 * The same two callbacks answer both the first load and a save, and the saving flag tells them
 * apart. A successful save shows a toast, a failed first load closes the screen, and a failed save
 * leaves it open.
 */
package com.veldevik.akee.ddxloan.zbill.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.zbill.model.bean.remote.MyUser;
import com.veldevik.akee.ddxloan.zbill.mvp.presenter.UserInfoPresenter;
import com.veldevik.akee.ddxloan.zbill.mvp.view.UserInfoView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The signed-in user: shows and changes the nickname and email, and logs out.
 */
public class UserInfoActivity extends AppCompatActivity implements UserInfoView {

    TextView tUsername;
    EditText etNickname;
    EditText etEmail;

    private Unbinder unbinder;
    private UserInfoPresenter presenter;
    /**
     * True from a save click until its result arrives; both callbacks set it back to false.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zbill_activity_user_info);
        unbinder = ButterKnife.bind(this);
        presenter = new UserInfoPresenter(this, this);
        presenter.getUser();
    }

    /**
     * Any view other than the save button is treated as logout; the binding wires only the save
     * and logout buttons.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save) {
            saving = true;
            presenter.updateUser(etNickname.getText().toString().trim(), etEmail.getText().toString().trim());
        } else {
            presenter.logout();
            // The screen closes right after logout is requested, without waiting for a result.
            finish();
        }
    }

    @Override
    public void loadDataSuccess(MyUser user) {
        tUsername.setText("用户名：" + user.getUsername());
        etNickname.setText(user.getNickName());
        etEmail.setText(user.getEmail());
        // When the first load succeeds, saving is false, so the fields fill in quietly without a
        // toast.
        if (saving) TipsToast.gank("已保存");
        saving = false;
    }

    @Override
    public void loadDataError(Throwable throwable) {
        TipsToast.gank(throwable.getMessage());
        // If getUser fails, saving is false and the screen closes. If updateUser fails, saving is
        // true and the user can edit and try again.
        if (!saving) finish();
        saving = false;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
