/*
 * Renders text as a QR code bitmap with ZXing, and saves bitmaps as JPEG files under the external
 * DCIM folder, registering them with MediaStore. The short createQRCodeBitmap overload fills in
 * defaults and passes them to the full one. The full one returns null instead of throwing on empty
 * data, negative sizes or an encoding failure.
 */
package com.sellario.hunlian.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sellario.hunlian.app.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class QRCodeUtil {
    public static Bitmap createQRCodeBitmap(String data, int w, int h) {
        // The defaults are UTF-8 text, error-correction level "H", a margin of "2" and black on
        // white.
        return createQRCodeBitmap(data, w, h, "UTF-8",
                "H", "2", Color.BLACK, Color.WHITE);
    }

    public static Bitmap createQRCodeBitmap(String data, int w, int h, String character_set,
                                            String error_correction, String margin,
                                            int color_black, int color_white) {

        if (TextUtils.isEmpty(data)) {
            return null;
        }
        if (w < 0 || h < 0) {
            return null;
        }

        // Each hint is added only when its string is non-empty, so an empty argument leaves
        // ZXing's own default for that setting.
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE,
                    w, h, hints);
            // Fills a row-major ARGB buffer where module (x, y) lands at y * w + x, e.g. with w =
            // 200 the point (3, 1) is index 203. Set modules get color_black and unset ones
            // color_white.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = color_black;
                    } else {
                        pixels[y * w + x] = color_white;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 2 when the JPEG is written and registered, and 1 when compression fails or an I/O
     * error occurs.
     */
    public static int saveImageToGallery(Bitmap bitmap) {
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        // The name comes from the current time to the second, so two saves in the same second
        // share a name and the delete below replaces the earlier file.
        String fileName = time + ".jpg";
        String filePath;
        // Brand matches are exact and case-sensitive. The two listed brands save into DCIM/Camera,
        // and every other device saves into DCIM itself.
        if (Build.BRAND.equals("xiaomi")) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if (Build.BRAND.equals("Huawei")) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(filePath);
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                // Once the file is closed, it is inserted into MediaStore with its path as the
                // title, then a media-scanner broadcast for the same path is sent.
                MediaStore.Images.Media.insertImage(MyApplication.sContext.getContentResolver(),
                        file.getAbsolutePath(), filePath, null);
                MyApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                return 2;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
