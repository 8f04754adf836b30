/*
 * Small bitmap helpers: loading a picture from a URL, shrinking one to an 80x80 PNG thumbnail,
 * recompressing an image file to JPEG, and making a timestamp-based tag string. The methods are
 * independent and share no state.
 */
package com.bratavio.renhe.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils {

    //通过图片path 取得bitmap
    public static Bitmap getBitmap(String imgPath) {
        // Stays null when the connection or read throws IOException, or when BitmapFactory cannot
        // decode the stream, so callers must check for null.
        Bitmap bm = null;
        try {
            URL aURL = new URL(imgPath);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * 把图片裁剪缩放为80x80的PNG字节数组
     *
     * @param bitmap      需要处理的图片
     * @param needRecycle 处理后是否回收原图
     * @return PNG字节数组
     */
    public static byte[] getBitmapBytes(Bitmap bitmap, boolean needRecycle) {
        Bitmap output = Bitmap.createBitmap(80, 80,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int w;
        int h;
        // The source region is a square of the shorter side taken from the top-left corner. A
        // 200x300 picture crops to 200x200 and is scaled down to 80x80, and the rest of the
        // picture is dropped.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }
        while (true) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0,
                    80, 80), null);
            if (needRecycle) {
                // With needRecycle, the source bitmap is unusable after this call.
                bitmap.recycle();
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            output.compress(Bitmap.CompressFormat.PNG, 100, bos);
            output.recycle();
            byte[] us = bos.toByteArray();
            try {
                bos.close();
                return us;
            } catch (Exception e) {
                w = bitmap.getHeight();
                h = bitmap.getHeight();
            }
        }
    }

    public static String buildTransaction(final String type) {
        // Appends the current milliseconds to type, or uses the milliseconds alone for null. Two
        // calls in the same millisecond with the same type give equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    public static void compress(String picPath, String savePath, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and drops alpha, halving the decode memory of
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap photo = BitmapFactory.decodeFile(picPath, options);
        File file = new File(savePath);
        // The file is emptied even when the picture cannot be decoded, so no earlier copy is sent.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // maxSize is the JPEG quality, 0 to 100, not a size limit in bytes.
            if (photo != null) photo.compress(Bitmap.CompressFormat.JPEG, maxSize, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
