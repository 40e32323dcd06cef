/*
 * Sends images to WeChat through the SDK API held by SampleApplicationLike, or through Android's
 * share chooser after saving them as JPEG files. Each WeChat path first checks that the app is
 * installed and shows a toast when it is not. It then wraps the image in a WXImageObject inside a
 * WXMediaMessage, attaches a 120×120 thumbnail made by scaling and bmpToByteArray, and sends a
 * SendMessageToWX request tagged with a time-based transaction string. When WeChat is found, these
 * paths recycle the bitmap they were given. saveImageToGallery and getShareImageFileName supply
 * the file on disk that the chooser path shares.
 */
package com.nordenia.wlbcore.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class ShareUtil{

    /**
     * Edge length in pixels of the square thumbnail attached to every WeChat image message.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * 弹出微信的对话框分享图片
     *
     * @param bitmap 图片（bitmap类型）
     */
    //弹出微信的对话框分享图片
    public static final void wxSharePic(final Bitmap bitmap) {
        if (SampleApplicationLike.getInstance().getApi().isWXAppInstalled()) {
            //初始化一个WXImageObject对象
            WXImageObject imageObject = new WXImageObject(bitmap);

            //用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            // The source bitmap is recycled once the image object and the scaled copy exist, so
            // the caller must not draw or reuse it after this call.
            bitmap.recycle();
            // needRecycle true makes bmpToByteArray recycle the scaled copy as well; since that
            // copy is already square, the crop keeps all of it.
            mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
            req.message = mediaMessage;

            //调用api接口发送数据到微信
            SampleApplicationLike.getInstance().getApi().sendReq(req);
        } else {
            WLBToast.showToast(SampleApplicationContext.getContext(), "未安装微信，无法分享");
        }
    }

    /**
     * 微信分享图片
     * 对话框加载会话
     * @param bitmap
     * @param context
     */
    public static final void wxSharePic(final Bitmap bitmap,final Activity context) {
        if (SampleApplicationLike.getInstance().getApi().isWXAppInstalled()) {
            // The dialog is shown before the worker thread starts and is dismissed by that thread
            // when it finishes.
            final PaoPaoDialog paoPaoDialog = PaoPaoDialog.init(context);
            paoPaoDialog.show();
            // Scaling, JPEG encoding and building the request run off the calling thread; the
            // bitmap is recycled there too, so the caller must leave it alone once this method
            // returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int b=bitmap.getByteCount()/1000;
                    //初始化一个WXImageObject对象
                    WXImageObject imageObject = new WXImageObject(bitmap);

                    //用WXImageObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject;

                    //设置缩略图
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);

                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
                    req.message = mediaMessage;

                    //调用api接口发送数据到微信
                    SampleApplicationLike.getInstance().getApi().sendReq(req);

                    //把dialog消失放到UI进行
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            paoPaoDialog.dismiss();
                        }
                    });
                }
            }).start();
        } else {
            WLBToast.showToast(SampleApplicationContext.getContext(), "未安装微信，无法分享");
        }
    }

    /**
     * 把bitmap裁剪成正方形，再以JPEG格式转成byte[]
     *
     * @param bmp 图片（bitmap类型）
     * @param needRecycle 指定是否需要recycle
     * @return
     */
    public static final byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Crops to a square whose side is the shorter edge, anchored at the top-left corner: a
        // 300×200 bitmap keeps the 200×200 region starting at (0,0).
        int height,width;
        if(bmp.getHeight()>bmp.getWidth()) {
            width=bmp.getWidth();
            height=bmp.getWidth();
        }
        else {
            height=bmp.getHeight();
            width=bmp.getHeight();
        }

        // RGB_565 has no alpha channel, so any transparency is lost before the JPEG encoding.
        Bitmap small = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(small);
        // The loop body normally runs once and returns; only an exception from close() sends it
        // round again.
        while (true) {
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bmp, rect, rect, null);

            if (needRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The square copy is encoded at quality 100 and then recycled, because only the byte
            // array is returned.
            small.compress(Bitmap.CompressFormat.JPEG, 100, output);
            small.recycle();
            byte[] result = output.toByteArray();

            try {
                output.close();
                return result;
            } catch (Exception e) {
                height=bmp.getHeight();
                width=bmp.getHeight();
            }
        }
    }

    /**
     * 检查安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        // The SDK check comes first; only when it reports WeChat missing are the installed
        // packages scanned for the name "com.tencent.mm", and the first match returns true. A null
        // package list counts as not installed.
        if(!api.isWXAppInstalled()){
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equals("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;

    }

    /**
     * 弹出微信的对话框分享图片
     *
     * @param transaction
     * @param isFriends         是否分享到会话（false：分享到朋友圈）
     * @param bitmap
     * @param filePath          用于大图分享，filePath存在的话优先分享文件
     */
    //弹出微信的对话框分享图片
    public static void WXsharePic(String transaction,boolean isFriends,Bitmap bitmap,String filePath) {
        // This check uses isWeixinAvilible, so the package-list fallback applies here but not in
        // the two wxSharePic variants.
        if (isWeixinAvilible(SampleApplicationContext.getContext())) {
            WXImageObject imageObject ;
            // A non-empty filePath sends the image by path, which the @param note reserves for
            // large pictures. The bitmap is still used below for the thumbnail, so it must be
            // non-null in both cases.
            if(!StringUtils.isNullOrEmpty(filePath)){
                imageObject = new  WXImageObject();
                imageObject.setImagePath(filePath);
            }else {
                imageObject = new WXImageObject(bitmap);
            }

            //用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            bitmap.recycle();
            mediaMessage.thumbData = bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The caller's prefix is followed by the current milliseconds, so two shares with the
            // same prefix in different milliseconds get different transaction strings.
            req.transaction = transaction+Long.toString(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
            req.message = mediaMessage;
            // true sends the image to a chat session, false to the timeline scene.
            req.scene = isFriends?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            //调用api接口发送数据到微信
            SampleApplicationLike.getInstance().getApi().sendReq(req);
        } else {
            WLBToast.showToast(SampleApplicationContext.getContext(), "未安装微信，无法分享");
        }
    }

    /**
     * 通过系统分享面板分享图片
     *
     * @param bitmap
     * @param context
     */
    public static final void shareToMoment(Bitmap bitmap,Context context) {
        // The image is first written as a JPEG into the app's files directory, then inserted into
        // the MediaStore to get a URI that the receiving app can read.
        String fileName = getShareImageFileName();
        String path = saveImageToGallery(bitmap, fileName);

        Uri imageUri = null;
        try {
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    path, fileName, null);
            imageUri = Uri.parse(url);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpg");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        context.startActivity(Intent.createChooser(sharingIntent, "分享"));
    }
    /**
     * 保存图片后通过微信分享
     *
     * @param bitmap
     */
    public static final void shareToMoment(Bitmap bitmap) {
        String fileName = getShareImageFileName();
        String path = saveImageToGallery(bitmap, fileName);
        // Shares the bitmap data into a chat session, and the bitmap also gives the thumbnail.
        // The bitmap is recycled inside WXsharePic.
        WXsharePic("he"+System.currentTimeMillis(),true,bitmap,null);
    }

    /**
     * 文件名
     * @return
     */
    private static String getShareImageFileName(){
        // Two calls in the same millisecond return the same name, so the later save overwrites the
        // earlier file.
        return System.currentTimeMillis()+".jpg";
    }

    /**
     * 存入应用私有目录
     *
     * @param bmp
     * @param fileName
     * @return 图片路径
     */
    public static final String saveImageToGallery(Bitmap bmp,String fileName) {
        // mkdir creates only the last level, which is enough because the app's files directory
        // above it already exists.
        String dearFilePath = SampleApplicationContext.getContext().getFilesDir() +  File.separator + "dearxy";
        File appDir = new File(dearFilePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned whether or not the write succeeded, because an IOException is only
        // printed.
        return dearFilePath+"/"+fileName;
    }

}
