/*
 * Runs the splash screen that decides when to leave for the login or main screen and can download
 * and install a newer app build on the way. initView asks the presenter for an ad image and, after
 * a 1.5 s delay, for the base config; a config result triggers the version check. The version and
 * image callbacks share the flags hadPermission, config, hadStart, hadLoad and isBestNew, and
 * whichever callback finds the gates open either starts the 4.5 s skip countdown (when an ad image
 * loaded) or calls next() at once. An update download streams to a temp file on an AsyncTask and
 * reports progress through UpHandler, which also starts the install.
 */
package com.sellario.hunlian.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.base.utils.ToolUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.sellario.hunlian.R;
import com.sellario.hunlian.base.BaseActivity;
import com.sellario.hunlian.bean.ConfigBean;
import com.sellario.hunlian.bean.UserBean;
import com.sellario.hunlian.bean.VersionBean;
import com.sellario.hunlian.cache.DataConfigCache;
import com.sellario.hunlian.cache.UserCache;
import com.sellario.hunlian.ui.MainActivity;
import com.sellario.hunlian.ui.home.interfaces.IVersionView;
import com.sellario.hunlian.ui.login.interfaces.IAdverView;
import com.sellario.hunlian.ui.login.interfaces.IConfigView;
import com.sellario.hunlian.ui.login.presenter.LoginPresenter;
import com.sellario.hunlian.utils.FileUtil;
import com.sellario.hunlian.utils.GlideUtil;
import com.sellario.hunlian.utils.ToastUtil;
import com.sellario.hunlian.widget.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 闪屏
 */
public class SchemeActivity extends BaseActivity implements IVersionView, IAdverView, IConfigView {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private LoginPresenter loginPresenter;

    /**
     * Navigation needs both hadPermission and config; hadStart stops the exit from being started
     * twice, and hadLoad chooses between the countdown (ad shown) and an immediate next().
     */
    private boolean hadLoad = false;//是否请求结束
    private boolean hadPermission = false;//权限是否已授权
    private boolean hadStart = false;//是否已开始跳转操作
    private boolean config = false;//基础配置是否获取到有效数据
    private boolean isBestNew = false;//是否为最新版本
    private int checkStatus = 0;//检查更新状态 0初始化 +为更新成功 -为更新加载失败

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The ad request goes out first, so the image may be ready, or known to be absent, before
        // the version check finishes.
        loginPresenter.getAdver(this);

        upHandler = new UpHandler();
        // Message -3 arrives after 1500 ms and starts the config request, giving the splash a
        // minimum display time.
        upHandler.sendEmptyMessageDelayed(-3, 1500);
    }

    /**
     * 文件下载路径
     */
    protected String fileRootPath;
    protected final static String fileDownloadPath = "/download/";

    protected File downloaddir;
    protected File downloadfile;
    protected File downloadfiletemp;
    protected String fileName = "";
    protected String fileNametemp = "";
    protected double fileSzie;
    protected double fileCache;
    private boolean isOnDownLoad = false;

    /**
     * 下载App
     *
     * @param url app下载路径
     */
    protected void DownloadFile(String url) {
        //获取本地app下载路径
        fileRootPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The file name is the last path segment, e.g. a URL ending in "/apk/app-release.apk"
        // gives "app-release.apk"; the same name is later found again by install().
        fileName = url.substring(url.lastIndexOf("/") + 1);
        fileNametemp = "download.tmp";
        downloaddir = new File(fileRootPath + fileDownloadPath);
        downloadfile = new File(fileRootPath + fileDownloadPath + fileName);
        downloadfiletemp = new File(fileRootPath + fileDownloadPath + fileNametemp);

        // A file already saved under that name is taken as complete, because only a fully
        // downloaded temp file is ever renamed to it, so it is installed without downloading
        // again.
        if (FileUtil.pathExists(fileRootPath + fileDownloadPath + fileName)) {
            if (null != updateDialog) {
                updateDialog.setProgress(100);
            }
            install();
        } else {
            //如果文件夹不存在就创建一个文件夹
            if (!downloaddir.exists()) {
                downloaddir.mkdirs();
            }
            new AsyncTask<String, Integer, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                }

                @Override
                protected String doInBackground(String... params) {
                    isOnDownLoad = true;
                    boolean complete = false;
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        fileName = params[0].substring(params[0].lastIndexOf("/") + 1);
                        KLog.e(TAG, "---" + "fileName = " + fileName);

                        URLConnection conn = new URL(params[0]).openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        is = conn.getInputStream();
                        fileSzie = conn.getContentLength();
                        // Without a positive content length no percentage can be computed and
                        // completeness cannot be checked, so the download is given up and returns
                        // null.
                        if (fileSzie <= 0) throw new RuntimeException("无法获知文件大小 ");
                        if (is == null) throw new RuntimeException("stream is null");
                        if (!downloaddir.exists()) {
                            downloaddir.mkdirs();
                        }
                        fos = new FileOutputStream(downloadfiletemp);
                        byte[] buf = new byte[1024];
                        fileCache = 0;
                        do {
                            int num = is.read(buf);
                            if (num == -1) {
                                break;
                            } else {
                                fos.write(buf, 0, num);
                                fileCache += num;
                                // The percentage is truncated and then raised by one, e.g. 512 of
                                // 1024 bytes gives 50 and then 51; the final chunk gives 101,
                                // which the handler clamps to 100.
                                mProgress = (int) ((float) fileCache / fileSzie * 100.0);
                                mProgress += 1;
                                Message msg = upHandler.obtainMessage();
                                msg.what = 100;
                                msg.obj = mProgress;
                                upHandler.sendMessage(msg);
                            }
                        } while (true);
                        fos.close();
                        // Success needs the byte count to equal the reported length exactly, so a
                        // stream that ends early leaves complete false.
                        complete = fileCache == fileSzie;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ex) {
                                Log.e("tag", "error: " + ex.getMessage());
                            }
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ex) {
                                Log.e("tag", "error: " + ex.getMessage());
                            }
                        }
                    }
                    return complete ? "下载成功" : null;
                }

                @Override
                protected void onPostExecute(String s) {
                    isOnDownLoad = false;
                    // Renaming the temp file only after success means the final name never holds a
                    // partial APK; a failed or incomplete download deletes the temp file so the
                    // next attempt starts clean.
                    boolean downloaded = s != null && downloadfiletemp.exists() && downloadfiletemp.renameTo(downloadfile);
                    if (!downloaded) {
                        downloadfiletemp.delete();
                    }
                    if (upHandler == null) {
                        upHandler = new UpHandler();
                    } else {
                        // Clearing queued messages drops any progress updates still pending, so
                        // none arrives after the result is handled.
                        upHandler.removeCallbacksAndMessages(null);
                    }
                    if (downloaded) {
                        // Install runs 500 ms later through message 101, on the handler's thread.
                        upHandler.sendEmptyMessageDelayed(101, 500);
                    } else {
                        ToastUtil.showToast("下载失败，请重试");
                    }
                    super.onPostExecute(s);
                }
            }.execute(url);
        }
    }

    protected static final String TAG = "Update::";
    private int mProgress;
    private UpdateDialog updateDialog;
    private UpHandler upHandler;

    /**
     * 安装App
     */
    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Above API 23 the APK is shared through a FileProvider content URI with a read grant; the
        // authority string must match the provider the app declares. Older versions pass a plain
        // file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            File file = new File(fileRootPath + fileDownloadPath + fileName);
            Uri contentUri = FileProvider.getUriForFile(
                    mActivity,
                    "com.sellario.hunlian.fileProvider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(fileRootPath + fileDownloadPath + fileName)), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void getVersionSuccess(VersionBean versionBean) {
        checkStatus = 1;
        // An update is offered only when the installed version code is strictly lower than the
        // server's app_code; equal codes count as up to date.
        if (ToolUtil.getVersionCode(mActivity) < versionBean.getApp_code()) {
            isBestNew = false;
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(mActivity, new UpdateDialog.CallBack() {
                    @Override
                    public void update() {
                        if (upHandler == null) {
                            upHandler = new UpHandler();
                        }
                        DownloadFile(updateDialog.getUrl());
                    }

                    @Override
                    public void cancel() {
                        // Dismissing the update continues startup with the same gates as the
                        // up-to-date path, and hadStart keeps it from running twice.
                        if (!hadStart && hadPermission && config) {
                            hadStart = true;
                            if (hadLoad) {
                                countDownTimer.start();
                            } else {
                                next();
                            }
                        }
                    }
                });
                updateDialog.setInfo(versionBean);
                // Back presses on the dialog are swallowed with a toast so it cannot be closed by
                // the back key; repeated key events are also consumed through the fall-through.
                updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        ToastUtil.showToast("正在下载请稍后");
                        return true;
                    }
                    return false;
                });
            }
            // The dialog is built once and reused, but the URL is refreshed on every result so a
            // download always uses the latest address.
            updateDialog.setUrl(versionBean.getApp_url());
            updateDialog.show();
        } else {
            isBestNew = true;
            // Here hadStart is not checked first, so this path can start the exit even when
            // nothing has started yet; later image callbacks then see hadStart set and do nothing.
            if (hadPermission && config) {
                hadStart = true;
                if (hadLoad) {
                    countDownTimer.start();
                } else {
                    next();
                }
            }
            KLog.d("已是最新版本");
        }
    }

    @Override
    public void getVersionFailed() {
        // A failed check still lets startup continue, but isBestNew stays false, so the image
        // callbacks will not start the exit themselves.
        checkStatus = -1;
        if (hadPermission && config) {
            hadStart = true;
            if (hadLoad) {
                countDownTimer.start();
            } else {
                next();
            }
        }
    }

    /**
     * 下一步
     */
    private void next() {
        // Any missing part of the cached user (the user itself, its user_info, avatar or username)
        // sends the user to login; only a complete profile opens the main screen, and every branch
        // clears the task so the splash cannot be returned to.
        UserBean userBean = UserCache.getUser();
        if (userBean == null) {
            openActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
        } else {
            if (null == userBean.getUser_info()) {
                openActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
            } else {
                if (TextUtils.isEmpty(userBean.getAvatar()) || TextUtils.isEmpty(userBean.getUsername())) {
                    openActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
                } else {
                    openActivity(MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityManager.getActivity().finishExceptOne(MainActivity.class);
                }
            }
        }
    }

    private class UpHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Skipped while finishing, so a delayed message after leaving does not fire a
                // config request; hadPermission becomes true only here.
                case -3:
                    if (!isFinishing()) {
                        hadPermission = true;
                        loginPresenter.config(SchemeActivity.this);
                    }
                    break;
                case 100:
                    int progress = (int) msg.obj;
                    // Clamps the +1 offset from the download loop so the dialog never gets more
                    // than 100.
                    if (progress > 100) {
                        progress = 100;
                    }
                    updateDialog.setProgress(progress);
                    break;
                case 101:
                    install();
                    break;
            }
        }
    }

    /**
     * Runs 4.5 s with 1 s ticks, then calls next(); a tick with 4500 ms left shows 4 because of
     * integer division.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4500, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            int times = (int) (millisUntilFinished / 1000);
            tvClose.setText("跳过 " + times);
            KLog.d("倒计时：", "" + times);
            if (tvClose.getVisibility() == View.GONE) {
                tvClose.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            next();
        }
    };

    @OnClick(R.id.tv_close)
    public void onClick() {
        try {
            // Cancelling first keeps onFinish from calling next() a second time after the skip.
            countDownTimer.cancel();
            next();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending -3 or 101 messages and stops the countdown so neither config nor
        // next() runs on a destroyed activity.
        if (null != upHandler) {
            upHandler.removeCallbacksAndMessages(null);
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void getImageSuccess(String url) {

        if (!mActivity.isDestroyed()) {
            Glide.with(getContext()).asBitmap()
                    .load("https://cdn.example/" + url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Glide listeners for a submit() request may run off the main thread,
                            // so the flags and views are changed on the UI thread. If the ad
                            // fails, leaving happens at once, but only when the version is known
                            // to be current.
                            runOnUiThread(() -> {
                                if (!hadStart && hadPermission && config && isBestNew) {
                                    hadStart = true;
                                    next();
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            runOnUiThread(() -> {
                                GlideUtil.display(ivThumb, resource);
                                hadLoad = true;
                                if (!hadStart && hadPermission && config) {
                                    // The countdown starts only if the version check already found
                                    // the app up to date; otherwise the version callback starts it
                                    // later, seeing hadLoad true.
                                    if (isBestNew && isBestNew) {
                                        hadStart = true;
                                        countDownTimer.start();
                                    }
                                }
                            });
                            return false;
                        }
                    }).submit();
        }
    }

    @Override
    public void getImageNull() {
        hadLoad = true;
    }

    @Override
    public void getConfig(ConfigBean configBean) {
        // Valid config is cached before the version check, which then decides whether to leave or
        // to offer an update.
        config = true;
        DataConfigCache.putConfigData(configBean);
        loginPresenter.updateVersion(this, null, "android");
    }

    @Override
    public void getConfigFailed() {
        // On failure a previously cached config under "data_config" is enough to continue; with
        // none, config stays false and startup stops here, leaving back as the way out.
        String configData = Hawk.get("data_config");
        if (!TextUtils.isEmpty(configData)) {
            config = true;
            loginPresenter.updateVersion(this, null, "android");
        } else {
            ToastUtil.showToast("基础数据获取失败，请退出重试");
            config = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed; it closes the splash only while no config is available, so
            // an exit already in progress cannot be interrupted.
            if (!config) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
