/*
 * Static bitmap and file helpers for photos. It builds and clears a photo directory under the
 * app's files dir, decodes large photos downsampled and turned upright, saves and copies them, and
 * draws grey or watermarked copies. compressBySize chains a bounds-only decode, computeSampleSize,
 * a full decode and a rotation driven by EXIF. The watermark method draws on a new mutable copy
 * and leaves the source bitmap unchanged. getSeverImageFullPath joins relative server paths onto
 * the configured ERP address.
 */
package com.nordenia.wlbcore.tools.imagetool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 图片工具：保存目录、压缩、旋转、缩放、水印、灰度
 */
public class ImageTools {

    /** 压缩后图片的最大边长 */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /** 压缩后图片的最大像素数 */
    private static final int COMPRESS_MAX_PIXELS = 960000;

    /**
     * 照片保存目录（应用文件目录下的 SAVE_PHOTO_DIC_NAME），以 / 结尾
     */
    public static String getPhotoPath(Context context) {
        // Delegates with the fixed directory name, so the directory is created on the first call.
        return getPhotoPathWithDicName(context, ConstValue.SAVE_PHOTO_DIC_NAME);
    }

    /**
     * 应用文件目录下名为 dicName 的目录（不存在则创建），以 / 结尾
     */
    public static String getPhotoPathWithDicName(Context context, String dicName) {
        File dir = new File(context.getFilesDir(), dicName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing slash lets callers append a file name directly; the path is returned
        // whether or not mkdirs succeeded.
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 清空照片保存目录中的文件
     */
    public static void clearPicturesFolder(Context context) {
        // getPhotoPath recreates the directory if it was missing, so the listing is then just
        // empty.
        File dir = new File(getPhotoPath(context));
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only plain files are deleted; subdirectories and their contents stay in place.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 以 JPEG 保存到 path 目录下的 photoName（目录不存在则创建）
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        // A null bitmap writes nothing and creates no file.
        if (photoBitmap == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            // Quality 100 asks for the highest JPEG quality; flush runs only when compress reports
            // success.
            if (photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            // A partly written file is deleted on an I/O error, so no truncated JPEG remains.
            photoFile.delete();
            e.printStackTrace();
        } finally {
            // Closed in finally, whether or not the write failed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies oldPath to newPath byte for byte in 4 KB chunks; a missing source returns without
     * creating the target, and any I/O error is only printed.
     */
    public static void copyFile(String oldPath, String newPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                return;
            }
            in = new FileInputStream(oldFile);
            out = new FileOutputStream(newPath);
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of file, and only the bytes actually read are written on each
            // pass.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按尺寸压缩读入图片（最大边 1280、像素数不超过 960000），并按拍摄方向转正；读不到时为 null
     */
    public static Bitmap compressBySize(String pathName) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight, without allocating
        // pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // Example: a 4000×3000 photo gives lowerBound ceil(sqrt(12000000 / 960000)) = 4 and
        // upperBound max(ceil(4000 / 1280), ceil(3000 / 1280)) = 4, so the sample size is 4 and
        // the decode is 1000×750.
        opts.inSampleSize = computeSampleSize(opts, COMPRESS_MAX_SIDE, COMPRESS_MAX_PIXELS);
        opts.inJustDecodeBounds = false;
        // The second pass decodes the pixels at that sample size; null means the file is missing
        // or cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
        if (bitmap == null) {
            return null;
        }
        // EXIF is read from the original file, since the decoded bitmap carries no orientation.
        int degree = getPhotoDigree(pathName);
        if (degree != 0) {
            bitmap = rotateBitmapWithOption(bitmap, degree);
        }
        return bitmap;
    }

    /**
     * 图片读入的采样率（2 的幂）：使边长不超过 minSideLength、像素数不超过 maxNumOfPixels，-1 表示不限
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        // Up to 8 the size is rounded up to a power of two (3 becomes 4, 5 becomes 8). Above 8 it
        // is rounded up to a multiple of 8 (9 becomes 16, 17 becomes 24). BitmapFactory itself
        // rounds a non-power-of-two sample size down to a power of two.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lowerBound is the smallest whole factor that brings the pixel count under the limit,
        // taken from the square root of the area ratio; -1 turns this limit off.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // upperBound is the whole factor that brings the longer side under minSideLength; -1 makes
        // it 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.max(Math.ceil(w / minSideLength), Math.ceil(h / minSideLength));
        // When the pixel limit needs more shrinking than the side limit, the pixel limit wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        // With both limits at -1 the image is not downsampled; with only the pixel limit,
        // lowerBound decides; otherwise upperBound, which is at least lowerBound here.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * 照片的拍摄旋转角度（0、90、180、270）
     */
    public static int getPhotoDigree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag counts as normal; flipped and transposed orientations also
            // fall through to 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // An unreadable file or an EXIF error leaves 0, so the bitmap is used unrotated.
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 按角度旋转图片；原图被回收
     */
    public static Bitmap rotateBitmapWithOption(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels; createBitmap can return the same instance when
        // no new bitmap is needed.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Recycling only when a new bitmap was made keeps the returned bitmap usable; the caller
        // must not use the argument after a rotation that made a new one.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 缩放到 width × height
     */
    public static Bitmap miniImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept: 800×600 to 400×400
        // scales by 0.5 and about 0.667.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The source bitmap is not recycled; the caller owns both.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 灰度图
     */
    public static Bitmap convertGreyImg(Bitmap img) {
        // A new ARGB bitmap of the same size is drawn through a zero-saturation colour matrix; img
        // is left unchanged.
        Bitmap grey = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grey);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(img, 0, 0, paint);
        return grey;
    }

    public static String formatDateDT(long times) {
        // A new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(times));
    }

    /**
     * 服务器图片的完整地址：已是完整地址时原样返回，否则接在 ERP 服务器地址后
     */
    public static String getSeverImageFullPath(String url) {
        // Null, empty and absolute http or https addresses are returned unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String server = AppConfig.getAppParams().getValue(AppConfig.ERPURL);
        if (TextUtils.isEmpty(server)) {
            // With no ERP address configured, the relative path is returned as is.
            return url;
        }
        // Exactly one slash joins the parts: server "base/" and url "img/a.jpg" give
        // "base/img/a.jpg".
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * 在图片左下角加水印：操作员、拍摄时间、地址
     */
    public static Bitmap createWatermarkBitmap(Bitmap src, String operator, String time, String address, int width) {
        return createWatermarkBitmap(src, operator, time, address, width, null);
    }

    /**
     * 在图片左下角加水印：客户、照片类型、操作员、拍摄时间、地址（无 model 时只有后三项）
     */
    public static Bitmap createWatermarkBitmap(Bitmap src, String operator, String time, String address, int width,
                                               PhotoManageWatermaskModel model) {
        if (src == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        // Model lines come first, so from the top: customer type, photo type, operator, time,
        // address; empty values are skipped and leave no gap.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getCtype())) {
                lines.add(model.getCtype());
            }
            if (!TextUtils.isEmpty(model.getPhototype())) {
                lines.add(model.getPhototype());
            }
            // A non-empty operator from the model replaces the operator argument.
            if (!TextUtils.isEmpty(model.getOperator())) {
                operator = model.getOperator();
            }
        }
        if (!TextUtils.isEmpty(operator)) {
            lines.add(operator);
        }
        if (!TextUtils.isEmpty(time)) {
            lines.add(time);
        }
        if (!TextUtils.isEmpty(address)) {
            lines.add(address);
        }
        // Drawing on a mutable ARGB copy leaves src unchanged; the caller owns both bitmaps.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The black shadow keeps white text readable on light backgrounds.
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // When positive, width caps the base used for the text size: a base of 1080 gives 36 px
        // text, and any base below 360 gets the 12 px floor.
        int base = width > 0 ? Math.min(width, result.getWidth()) : result.getWidth();
        float textSize = Math.max(base / 30f, 12f);
        paint.setTextSize(textSize);
        float margin = textSize / 2;
        // y is the first baseline, placed so that the last baseline sits margin above the bottom:
        // 3 lines at 36 px start 2 × 43.2 = 86.4 px higher.
        float y = result.getHeight() - margin - (lines.size() - 1) * textSize * 1.2f;
        for (String line : lines) {
            // Each line is drawn on a single row without wrapping.
            canvas.drawText(line, margin, y, paint);
            y += textSize * 1.2f;
        }
        return result;
    }
}
