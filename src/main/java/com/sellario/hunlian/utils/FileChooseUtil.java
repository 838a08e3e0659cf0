/*
 * Launches PictureSelector's gallery or camera screens with preset options and clears its cache.
 * Every picker method starts from PictureSelector.create on the passed activity and chains
 * options. The image pickers share a common base: the ImageFactory engine, the WeChat-style
 * screen, no original-image toggle, zoom animation and compression. They differ in crop mode,
 * aspect ratio, selection count, compression threshold and request code. Each picker ends with
 * forResult, so the selection comes back to that activity's result callback under the given
 * request code, PictureConfig.CHOOSE_REQUEST unless the method takes its own code. clearCache asks
 * for storage write permission through RxPermissions and deletes PictureSelector's cached files
 * only if it is granted.
 */
package com.sellario.hunlian.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellario.hunlian.R;
import com.sellario.hunlian.factory.ImageFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FileChooseUtil {

    /***
     * 相册选择，圆形裁切
     * @param context
     */
    public static void openGalleryWithCircleCrop(FragmentActivity context){
        // Eight of the eleven pickers report under PictureConfig.CHOOSE_REQUEST, so the caller's
        // result handling cannot tell those launches apart by request code alone.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(1)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    public static void openCameraWithCircleCrop(FragmentActivity context, List<LocalMedia> selectList){
        // Same settings as openGalleryWithCircleCrop (single image, square crop under a circular
        // overlay), but the camera opens instead of the gallery.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(1)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照、矩形裁切，拍照后压缩
     */
    public static void openCameraWithCircleCrop(FragmentActivity context, int maxNum, List<LocalMedia> selectList, int widthRatio, int heightRatio){
        // Unlike the two-argument overload, no circular overlay is set, the crop frame is shown,
        // and the count and aspect come from the caller; widthRatio 16 and heightRatio 9, for
        // example, give a 16:9 crop box.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxNum)
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示拖动框
                .withAspectRatio(widthRatio, heightRatio)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 单张图片,拍照，不裁切
     * @param context
     */
    public static void openCaremaSingle(FragmentActivity context){
        // No minimumCompressSize is set here, so PictureSelector's own default threshold decides
        // which photos get compressed.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(1)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 单张图片,相册，不裁切
     * @param context
     */
    public static void openGallerySingle(FragmentActivity context, int requestCode){
        // The caller's requestCode goes to forResult, so this single-image pick can be routed
        // apart from the CHOOSE_REQUEST launches.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(1)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);
    }

    /**
     * 支持多选
     * @param context
     * @param maxSelectNum
     */
    public static void openGallery(FragmentActivity context, int maxSelectNum){
        // Multi-select with no crop; maxSelectNum caps the selection, e.g. 9 lets up to nine
        // images be returned in one result.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same options as the FragmentActivity overload; for a FragmentActivity argument Java picks
     * that more specific overload, so this one serves plain Activity callers.
     */
    public static void openGallery(Activity context, int maxSelectNum){
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void openCamera(FragmentActivity context, int maxSelectNum){
        // Camera counterpart of openGallery: no crop, 100 KB compression threshold, result under
        // CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照，可控结果调用
     * @param context
     */
    public static void openCameraForResult(FragmentActivity context, int maxSelectNum, int selectCode){
        // The threshold here is 1024 KB instead of 100, so an 800 KB photo stays uncompressed,
        // while openCamera would compress it; the result comes back under selectCode.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                .forResult(selectCode);
    }

    /**
     * 录制视频，可控结果调用
     */
    public static void openVideoForResult(FragmentActivity context, int maxSelectNum, int selectCode){
        // Records video rather than taking photos, and sets only the count, crop, compression and
        // threshold, leaving image engine, style and preview options at the library's defaults;
        // files under 10240 KB are not compressed.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .minimumCompressSize(1024 * 10)// 小于10240kb的文件不压缩
                .forResult(selectCode);
    }

    /**
     * 在选择图片页面打开裁切
     * @param maxSelectNum 最大选择数量
     * @param widthRatio 宽裁切比
     * @param heightRatio 高裁切比
     */
    public static void openGalleryWithRectCrop(FragmentActivity context, int maxSelectNum,
                                               List<LocalMedia> selectList, int widthRatio, int heightRatio){
        // Gallery counterpart of the rectangular-crop camera overload: crop frame shown,
        // caller-chosen aspect ratio and count, result under CHOOSE_REQUEST.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载 ps:如果是网络图片则必须要写
                .isZoomAnim(true)// 图片选择缩放效果 默认true
                .imageEngine(ImageFactory.createImageFactory())
                .isOriginalImageControl(false)//是否显示原图，适用于有需求对图片进行压缩 操作，但同时要求用户可查看原图的需求。
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .maxSelectNum(maxSelectNum)
                .isEnableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示拖动框
                .withAspectRatio(widthRatio, heightRatio)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 清除缓存(clearCache)
     */
    @SuppressLint("CheckResult")
    public static void clearCache(FragmentActivity context) {
        // RxPermissions is bound to this activity and emits one Boolean once the user answers the
        // permission request.
        RxPermissions permissions = new RxPermissions(context);
        permissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // true only when WRITE_EXTERNAL_STORAGE is granted; a refusal shows the
                        // permission message and deletes nothing.
                        if (value) {
                            // The image-type cache directory is cleared first, then all
                            // PictureSelector cache directories.
                            PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
                            PictureFileUtils.deleteAllCacheDirFile(context);
                        } else {
                            ToastUtil.showToast(context.getResources().getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
