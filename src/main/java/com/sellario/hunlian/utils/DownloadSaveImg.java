/*
 * Downloads an image from a URL on a background thread, decodes it into a bitmap, writes it as a
 * JPEG into shared photo storage and toasts the outcome. donwloadImg stores the context and URL in
 * static fields, shows a wait dialog and starts saveFileRunnable. The runnable picks saveSignImage
 * or saveFile, records the result text in mSaveMessage and posts to messageHandler, which
 * dismisses the dialog and shows the toast. All of this state lives in static fields shared by the
 * caller, the worker thread and the handler, so each call's values replace the previous call's.
 */
package com.sellario.hunlian.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.tools.SdkVersionUtils;
import com.socks.library.KLog;
import com.sellario.hunlian.widget.dialog.WaitDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

public class DownloadSaveImg {
    private static final String TAG = "DonwloadSaveImg";
    /**
     * Holds the last decoded download; the worker thread writes it, the save methods read it, and
     * nothing clears it between calls.
     */
    private static Bitmap mBitmap;
    /**
     * Result text, written on the worker thread before the message is posted and read by
     * messageHandler when it shows the toast.
     */
    private static String mSaveMessage = "失败";
    private static WaitDialog mSaveDialog;
    private static String filePath;
    private static Context context;

    /**
     * The context and path go into static fields before the thread starts because the runnable
     * reads them from there. The context must be a FragmentActivity for the dialog cast. The
     * dialog is built when none is open and released once the result is shown.
     */
    public static void donwloadImg(Context mContext, String mFilePath) {
        context = mContext;
        filePath = mFilePath;
        if (mSaveDialog == null) {
            mSaveDialog = new WaitDialog((FragmentActivity) context);
        }
        if (!mSaveDialog.isShowing()) {
            mSaveDialog.show();
        }
        new Thread(saveFileRunnable).start();
    }

    private static Runnable saveFileRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // With an empty or null path nothing is downloaded and mBitmap keeps the bitmap
                // from an earlier call, or null if there was none.
                if (!TextUtils.isEmpty(filePath)) {
                    //从网络获取图片
                    InputStream stream = new URL(filePath).openStream();
                    // decodeStream returns null for data it cannot decode; compress on a null
                    // bitmap then throws, and either save path ends in the failure message.
                    mBitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                }

                // Both save methods return 2 on success and 1 on failure, so only a return of
                // exactly 2 yields the success text.
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    mSaveMessage = saveSignImage(context, mBitmap) == 2 ? "图片保存成功！" : "图片保存失败！";
                } else {
                    mSaveMessage = saveFile(context, mBitmap) == 2 ? "图片保存成功！" : "图片保存失败！";
                }
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // A message is always posted, even after an exception, so the dialog gets dismissed.
            // Any exception sets the failure message.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * 创建一个handler对象
     * 在主线程中获取消息
     */
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The Handler was built with no Looper argument, so it runs on the looper of the
            // thread that initialised this class; nulling mSaveDialog makes the next donwloadImg
            // build a fresh dialog.
            if (mSaveDialog != null) {
                mSaveDialog.dismiss();
                mSaveDialog = null;
            }
            KLog.d(TAG, mSaveMessage);
            ToastUtil.showToast(mSaveMessage);
        }

    };

    /**
     * 保存文件 2成功，1失败。
     *
     * @param bm
     */
    @Deprecated
    public static int saveFile(Context context, Bitmap bm) {
        // Only the storage root is checked; if the DCIM or DCIM/Camera folder is missing, new
        // FileOutputStream throws FileNotFoundException and the method returns 1.
        File pictureDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!pictureDir.exists()) {
            pictureDir.mkdir();
        }
        String savePath;
        String uuid = UUID.randomUUID().toString() + ".jpg";
        // Exact, case-sensitive match on Build.BRAND: either string sends the file to DCIM/Camera,
        // any other brand to DCIM, e.g. <root>/DCIM/<uuid>.jpg.
        if (Build.BRAND.equals("xiaomi") || Build.BRAND.equals("Huawei")) {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + "Camera/"
                    + uuid;
        } else {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + uuid;
        }

        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
        // 首先保存图片
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            // 然后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);

            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * 保存文件Q
     *
     * @param context
     * @param bitmap
     * @return 2成功，1失败
     */
    public static int saveSignImage(Context context, Bitmap bitmap) {
        try {
            //1.1设置文件名
            String filename = "";
            String uuid = UUID.randomUUID().toString();
            filename = uuid + ".jpg";
            //1.2设置内容
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            // From Q on, RELATIVE_PATH places the row under DCIM; below Q the DATA column is set
            // to the public Pictures directory path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            //1.3插入
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // insert returns null when the row cannot be created; the null check then skips
            // writing and the method falls through to return 1.
            Uri insertUri = context.getContentResolver().insert(external, values);
            //保存图片
            if (insertUri != null) {
                try (OutputStream os = context.getContentResolver().openOutputStream(insertUri)) {
                    if (os != null) {
                        // The JPEG is written at quality 90 straight into the content URI's
                        // stream, which try-with-resources closes after the return value is set.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                        return 2;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }
}
