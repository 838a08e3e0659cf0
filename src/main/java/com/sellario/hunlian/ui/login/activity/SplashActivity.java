/*
 * Runs the launch screen: 1.5 s after start it fetches remote config, then checks the app version,
 * while an ad image is requested alongside. Moving on to login or main waits on shared flags
 * (config, hadPermission, hadLoad, isBestNew, hadStart), so whichever callback arrives last starts
 * the skip countdown or calls next() directly. When a newer version exists, an update dialog
 * downloads the package on an AsyncTask and posts progress to UpHandler. The finished file is
 * renamed from a temp name, then checked against the installed app's signature before the system
 * installer is opened.
 */
package com.sellario.hunlian.ui.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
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
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import java.util.Arrays;

public class SplashActivity extends BaseActivity implements IVersionView, IAdverView, IConfigView {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * hadLoad is also set by getImageNull, so it means "no ad is still pending" rather than
     * strictly "an image is shown".
     */
    private boolean hadLoad = false; // 是否已经获取到广告图片
    private boolean hadPermission = false;// 是否已经有应用权限
    /**
     * Set when a path has started the countdown or navigation; the ad callbacks and the dialog's
     * cancel check it before starting.
     */
    private boolean hadStart = false;
    /**
     * True once config has arrived or a cached copy exists; the back key finishes the activity
     * only while this is false.
     */
    private boolean config = false;
    private LoginPresenter loginPresenter;
    private UpdateDialog updateDialog;
    private boolean isBestNew = false; //当前版本是否是最新版本
    private int checkStatus = 0;// 0 未检测，1 已检测，-1检测失败,
    protected static final String TAG = "Update::";
    /**
     * 下载的文件所在文件夹的绝对路径
     */
    protected String fileRootPath;
    /**
     * 下载的文件所在文件夹的相对路径
     */
    protected static final String fileDownloadPath = File.separator
            + Environment.DIRECTORY_DOWNLOADS + File.separator;

    /**
     * 下载的文件名
     */
    protected String fileName = "";
    /**
     * 临时文件名，数据传输完成后更名为正式文件名
     */
    protected String fileNametemp = "";
    /**
     * fileSzie holds the server-reported content length and fileCache the bytes written so far;
     * both are doubles so their ratio is fractional.
     */
    protected double fileSzie,
            fileCache;
    protected File downloaddir, downloadfile, downloadfiletemp;
    private int mProgress;
    private boolean isOnDownLoad = false;
    /**
     * Carries progress (100), install (101) and delayed config start (-3) messages back to this
     * activity.
     */
    private UpHandler upHandler;

    @Override
    public void initPresenter() {
        loginPresenter = new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loginPresenter.getAdver(this);
        upHandler = new UpHandler();
        // Config is not fetched directly; message -3 triggers it after 1500 ms, and getConfig then
        // chains the version check.
        upHandler.sendEmptyMessageDelayed(-3, 1500);
    }

    @SuppressLint("StaticFieldLeak")
    private void startDownload(String urls) {
        // The file name is the last URL path segment, e.g. ".../app-2.apk" gives "app-2.apk"; a
        // file already at that name is installed without downloading again.
        this.fileName = urls.substring(urls.lastIndexOf("/") + 1);
        // Bytes go to a fixed temp name and are renamed only on success, so a partial download
        // never sits under the name checked below.
        this.fileNametemp = "appupdate.tmp";
        this.downloaddir = new File(this.fileRootPath + fileDownloadPath);
        this.downloadfile = new File(this.fileRootPath + fileDownloadPath
                + fileName);
        this.downloadfiletemp = new File(this.fileRootPath + fileDownloadPath
                + fileNametemp);
        KLog.e("---------", downloaddir.getPath());
        if (FileUtil
                .pathExists(this.fileRootPath + fileDownloadPath + fileName)) {
            if (updateDialog != null) {
                updateDialog.setProgress(100);
            }
            install();
        } else {
            if (!downloaddir.exists()) {
                downloaddir.mkdirs();
            }
            // Network and file I/O run in doInBackground off the main thread; onPostExecute runs
            // back on the main thread to rename and schedule install.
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
                    try {
                        fileName = params[0]
                                .substring(params[0].lastIndexOf("/") + 1);
                        KLog.e(TAG, "---fileName = " + fileName);
                        URL url = new URL(params[0]);
                        URLConnection urlConnection = url.openConnection();
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        InputStream inputStream = urlConnection
                                .getInputStream();
                        // getContentLength returns -1 when the length is unknown; any non-positive
                        // size aborts with an IOException, so the progress division below never
                        // divides by zero.
                        fileSzie = urlConnection.getContentLength();
                        if (fileSzie > 0) {
                            if (null != inputStream) {
                                if (!downloaddir.exists()) {
                                    downloaddir.mkdirs();
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(
                                        downloadfiletemp);
                                try {
                                byte[] buffer = new byte[1024];
                                fileCache = 0;
                                while (true) {
                                    int bufferStream = inputStream
                                            .read(buffer);
                                    if (bufferStream == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0,
                                            bufferStream);
                                    fileCache += bufferStream;
                                    // Example: fileSzie 2048, first 1024 bytes give 50, then the
                                    // increment makes 51; the last chunk yields 101, which the
                                    // handler clamps to 100.
                                    mProgress = (int)
                                            (((float) fileCache / fileSzie) * (double) 100);
                                    mProgress++;
                                    // The background thread cannot touch the dialog, so each
                                    // chunk's progress is posted to upHandler.
                                    Message message = upHandler.obtainMessage();
                                    message.what = 100;
                                    message.obj = mProgress;
                                    upHandler.sendMessage(message);
                                }
                                } finally {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    Log.e("tag", "error: " + e.getMessage());
                                }
                                fileOutputStream.close();
                                }
                            } else {
                                throw new IOException("stream is null");
                            }
                        } else {
                            throw new IOException("无法获知文件大小 ");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Any I/O failure removes the temp file and returns null, which
                        // onPostExecute treats as the failure signal.
                        downloadfiletemp.delete();
                        return null;
                    }
                    return "下载成功";
                }

                @Override
                protected void onPostExecute(String result) {
                    isOnDownLoad = false;
                    if (result == null) {
                        ToastUtil.showToast("下载失败，请重试");
                        return;
                    }
                    if (downloadfiletemp.exists()) {
                        downloadfiletemp.renameTo(downloadfile);
                    }
                    if (upHandler == null) {
                        upHandler = new UpHandler();
                    } else {
                        // Queued progress messages are dropped before the install message is
                        // posted 500 ms later.
                        upHandler.removeCallbacksAndMessages(null);
                    }
                    upHandler.sendEmptyMessageDelayed(101, 500);
                    super.onPostExecute(result);
                }

            }.execute(urls);
        }
    }

    public void install() {
        File apkFile = new File(this.fileRootPath + fileDownloadPath + fileName);
        // A file that fails the check is deleted, so the next update attempt downloads again
        // instead of reusing it.
        if (!matchesInstalledSignature(apkFile)) {
            apkFile.delete();
            ToastUtil.showToast("安装包校验失败，请重新下载");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            File file = new File(fileRootPath + fileDownloadPath + fileName);
            Uri contentUri = FileProvider.getUriForFile(mActivity,
                    "com.sellario.hunlian.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(this.fileRootPath + fileDownloadPath + fileName)),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * True only if the archive parses, carries at least one signature, declares this app's package
     * name, and its signature array equals the installed app's; a missing package also yields
     * false.
     */
    private boolean matchesInstalledSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void getVersionSuccess(VersionBean versionBean) {
        checkStatus = 1;
        if (ToolUtil.getVersionCode(mActivity) < versionBean.getApp_code()) {
            isBestNew = false;
            if (updateDialog == null) {
                updateDialog = new UpdateDialog(mActivity, new UpdateDialog.CallBack() {

                    @Override
                    public void update() {
                        if (upHandler == null) {
                            upHandler = new UpHandler();
                        }
                        // On Android Q and later the app-specific downloads directory is used,
                        // which needs no storage permission request.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            fileRootPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                            startDownload(updateDialog.getUrl());
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(mActivity);
                            // requestEach emits one result per permission; the download starts
                            // only on the READ result so it is not started twice. A permanent
                            // denial closes the activity.
                            rxPermissions.requestEach(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> { // will emit 2 Permission objects
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    if (Manifest.permission.READ_EXTERNAL_STORAGE
                                            .equals(permission.name)) {
                                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) == false) {
                                            ToastUtil.showToast("没有安装存储卡，无法下载更新");
                                            return;
                                        }
                                        fileRootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
                                        hadPermission = true;
                                        startDownload(updateDialog.getUrl());
                                    }
                                    KLog.d(TAG, permission.name + " is granted.");
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtil.showToast("应用读写权限被禁止");
                                    finish();
                                }
                            }, throwable -> {// will emit a single Throwable if any error occurs.
                            });
                        }
                    }

                    @Override
                    public void cancel() {
                        // Leaving the update dialog continues startup only if nothing has started
                        // yet and config is in place.
                        if (hadStart == false && hadPermission && config) {
                            hadStart = true;
                            if (hadLoad)
                                countDownTimer.start();
                            else next();
                        }
                    }
                });
                updateDialog.setInfo(versionBean);
                // The back key is swallowed while the dialog is showing, so it cannot be dismissed
                // that way.
                updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        ToastUtil.showToast("正在下载请稍后");
                        return true;
                    }
                    return false;
                });
            }
            updateDialog.setUrl(versionBean.getApp_url());
            updateDialog.show();
        } else {
            isBestNew = true;
            // Already latest: start the countdown if the ad is ready, otherwise go straight on; if
            // flags are not yet set, a later ad callback takes over.
            if (hadPermission && config) {
                hadStart = true;
                if (hadLoad)
                    countDownTimer.start();
                else next();
            }
            KLog.d("已是最新版本");
        }
    }

    @Override
    public void getVersionFailed() {
        // 版本检测失败
        checkStatus = -1;
        // A failed version check continues startup the same way as the latest-version case,
        // without showing a dialog.
        if (hadPermission && config) {
            hadStart = true;
            if (hadLoad)
                countDownTimer.start();
            else next();
        }

    }

    /**
     * Routes to login when there is no cached user, no user_info, or an empty avatar or username;
     * otherwise to main. The clear-task flags plus finishExceptOne leave only the target activity
     * alive.
     */
    private void next() {
        UserBean user = UserCache.getUser();
        if (user == null) {
            openActivity(LoginActivity.class,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
        } else {
            if (user.getUser_info() == null) {
                openActivity(LoginActivity.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
            } else if (TextUtils.isEmpty(user.getAvatar()) || TextUtils.isEmpty(user.getUsername())) {
                openActivity(LoginActivity.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityManager.getActivity().finishExceptOne(LoginActivity.class);
            } else {
                openActivity(MainActivity.class,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityManager.getActivity().finishExceptOne(MainActivity.class);
            }
        }
    }

    /**
     * The skip button cancels the countdown so onFinish does not call next() a second time.
     */
    @OnClick(R.id.tv_close)
    public void onClick() {
        try {
            countDownTimer.cancel();
            next();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bound to the looper of the thread that creates it; it is created in initView and, on the
     * download path, in the dialog's update callback.
     */
    private class UpHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case -3: {
                    if (!isFinishing()) {
                        // hadPermission is set here before the config request, so later callbacks
                        // treat permission as granted from this point.
                        hadPermission = true;
                        loginPresenter.config(SplashActivity.this);
                    }
                }
                break;
                case 100: {
                    int progress = (int) msg.obj;
                    if (progress > 100) {
                        progress = 100;
                    }
                    updateDialog.setProgress(progress);
                }
                break;
                case 101: {
                    install();
                }
                break;
            }
        }
    }

    /**
     * Pending handler messages and the timer are stopped so no install, progress or navigation
     * callback runs on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (upHandler != null) {
            upHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getImageSuccess(String imagePath) {
        // The image path is appended to a fixed base URL; Glide callbacks hop to the UI thread
        // because they touch views and the shared flags.
        if (!mActivity.isDestroyed())
            Glide.with(getContext()).asBitmap().load("https://images.example/" + imagePath).listener(new RequestListener<Bitmap>() {
                // 广告图加载失败
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    runOnUiThread(() -> {
                        // On load failure it moves on here only if the version is already known to
                        // be latest; otherwise the version callbacks decide, seeing hadLoad still
                        // false and calling next().
                        if (hadStart == false && hadPermission && config && isBestNew) {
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
                        // Marking hadLoad lets a version callback that arrives later start the
                        // countdown instead of navigating at once.
                        hadLoad = true;
                        if (hadStart == false && hadPermission && config) {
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

    @Override
    public void getImageNull() {
        // With no ad configured, hadLoad is still set, so the version callbacks start the
        // countdown over an empty image.
        hadLoad = true;
    }

    @Override
    public void getConfig(ConfigBean configBean) {
        config = true;
        DataConfigCache.putConfigData(configBean);
        loginPresenter.updateVersion(this, null, "android");
    }

    @Override
    public void getConfigFailed() {
        // Falls back to the locally cached config; with it startup continues, without it config
        // stays false and the user can only leave with the back key.
        String dataConf = Hawk.get("data_config");
        if (!TextUtils.isEmpty(dataConf)) {
            // 这里如果拉取配置数据失败，但是有本地缓存配置，就用本地缓存
            config = true;
            loginPresenter.updateVersion(this, null, "android");
        } else {
            // 本地没有缓存配置
            ToastUtil.showToast("基础数据获取失败，请退出重试");
            config = false;
        }
    }

    /**
     * Counts down 4500 ms in 1000 ms steps; integer division shows roughly 4, 3, 2, 1, 0 on the
     * skip button before onFinish calls next().
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int js = (int) (millisUntilFinished / 1000L);
            tvClose.setText("跳过 " + js);
            KLog.d("倒计时：", "" + js);
            // The skip button becomes visible on the first tick.
            if (tvClose.getVisibility() == View.GONE)
                tvClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            next();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; it closes the screen only while config is still
        // missing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (config == false) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
