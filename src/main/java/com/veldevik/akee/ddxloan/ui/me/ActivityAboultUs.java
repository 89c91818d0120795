/*
 * Shows the about screen, where the back row closes it and a button copies a fixed number to the
 * clipboard and offers to open a chat app's group-join link through joinQQGroup. A long press on
 * the image saves a copy of it to storage on a worker thread. When the save succeeds, the worker
 * reports back through mHandler, which asks on the UI thread whether to open another app. Storage
 * permissions are requested when data is first set up and are checked again before each save.
 */
package com.veldevik.akee.ddxloan.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevik.akee.ddxloan.R;
import com.veldevik.akee.ddxloan.base.BaseActivityNoPresenter;
import com.veldevik.akee.ddxloan.databinding.ActivityAboultusBinding;
import com.veldevik.akee.ddxloan.utils.CommonUtils;
import com.veldevik.akee.ddxloan.utils.FileUtil;
import com.veldevik.akee.ddxloan.utils.TipsToast;
import com.veldevik.akee.ddxloan.views.FilletDialog;

/**
 * @description: 关于我们
 */
public class ActivityAboultUs extends BaseActivityNoPresenter<ActivityAboultusBinding> {

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * activity, which is the UI thread. Messages sent from the save thread therefore run here,
     * where dialogs may be shown.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled. It is sent once FileUtil reports that the image was
            // saved, and no dialog is shown once the screen is closing.
            if (msg.what==1 && !isFinishing()){
                // Only a confirm press acts. A cancel press does nothing in this listener.
                new FilletDialog(ActivityAboultUs.this, R.style.confirm_dialog, "图片已保存，是否打开微信关注？", new FilletDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm){
                            // The arguments are the package to launch, its launcher activity
                            // class, and the prompt text for when it is not installed.
                            CommonUtils.openOtherApp(ActivityAboultUs.this,"com.tencent.mm",
                                    "com.tencent.mm.ui.LauncherUI","请检查是否已安装微信");
                        }
                    }
                }).setTitle("温馨提示").setNegativeVisiable(true).show();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboultus;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Asks for both storage permissions at once under request code 1, so a later long-press
        // save usually already has write access.
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        initListen();
    }

    private void initListen() {
        mViewBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewBinding.btnAboultCopyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole clipboard content with this fixed text, and then offers to
                // open the group link.
                ClipboardManager cm = (ClipboardManager) ActivityAboultUs.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("123456789");
                new FilletDialog(ActivityAboultUs.this, R.style.confirm_dialog, "QQ已复制，是打开QQ搜索？", new FilletDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm){
                            // The key is appended to the join URL in joinQQGroup.
                            joinQQGroup("QQ_GROUP_KEY_PLACEHOLDER");
                        }
                    }
                }).setTitle("温馨提示").setNegativeVisiable(true).show();
            }
        });
        mViewBinding.ivAboultWx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The image is captured here on the UI thread, which draws the view, and a copy is
                // saved on a worker thread; the result comes back through mHandler. The drawing
                // cache is built before it is read, so the saved bitmap reflects the current image.
                mViewBinding.ivAboultWx.buildDrawingCache(true);
                mViewBinding.ivAboultWx.buildDrawingCache();
                // Declared final so the worker thread's Runnable can capture it.
                final Bitmap mBitmap = Bitmap.createBitmap(mViewBinding.ivAboultWx.getDrawingCache());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The permission is checked on the worker thread. Only when write access
                        // is held is the bitmap saved and the success callback wired to mHandler.
                        if (!lacksPermission(ActivityAboultUs.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            FileUtil.imageSave(mBitmap,new FileUtil.OnImgSavedSuccess() {
                                @Override
                                public void noticeUi() {
                                    // The value what=1 is the only value mHandler reacts to.
                                    Message message=new Message();
                                    message.what=1;
                                    mHandler.sendMessage(message);
                                }
                            });
                        }else {
                            // Without permission nothing is saved on this press. The user must
                            // grant access and long-press again.
                            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        }
                    }
                }).start();
                // Returning false leaves the long press marked as not consumed.
                return false;
            }
        });
    }

    /****************
     *
     * 发起添加群流程，调用后由手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // A fixed scheme prefix carries a URL-encoded link, and the key is appended raw as the
        // value of its final k parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // When no installed app handles this scheme, startActivity throws
            // ActivityNotFoundException. It is caught below, which shows a toast and returns
            // false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            TipsToast.gankCenter("请检查是否已安装QQ");
            return false;
        }
    }
}
