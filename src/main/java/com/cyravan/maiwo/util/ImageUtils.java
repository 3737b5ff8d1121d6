/*
 * Draws a location caption onto a photo file, saves bitmaps as JPEG, and reads an image's pixel
 * size without decoding its pixels. addWatermark takes the city from the location JSON cached
 * under location_city_info in SPUtils and returns a new bitmap, which saveBitmap can then write to
 * a file.
 */
package com.cyravan.maiwo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.bean.CityInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap addWatermark(Context context, File file) {

        String cityInfo = SPUtils.getInstance().getString("location_city_info");

        CityInfo cityBean = JsonUtils.fromJson(cityInfo, CityInfo.class);

        String cityName;

        // With no cached location the city is empty, so only the fixed prefix is drawn.
        cityName = (cityBean == null) ? "" : cityBean.getCity();

        Bitmap photo = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap.Config bitmapConfig = photo.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, hence the mutable copy; ARGB_8888 is used when the
        // decoded config is unknown.
        photo = photo.copy(bitmapConfig, true);

        //文字大小
        int fontSize = 30;
        float scale = context.getResources().getDisplayMetrics().density;

        // 30dp in pixels: at density 3 the text is 90px.
        fontSize = (int) (fontSize * scale);
        //电子水印
        String eleWatermark = "拍摄：" + cityName;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(photo);

        textPaint.setColor(Color.RED);
        textPaint.setTextSize(fontSize);
        textPaint.setShadowLayer(1, 0, 1, Color.WHITE);
        // Wraps the text to the photo width less 30px, which matches the 30px left offset, so
        // lines end at the right edge.
        StaticLayout layout = new StaticLayout(eleWatermark, textPaint, photo.getWidth() - 30,
                Layout.Alignment.ALIGN_NORMAL,
                1.f, 0.f, true);

        int top = 50;
        int left = 30;
        // Shifts the origin so the caption starts 30px from the left and 50px from the top.
        canvas.translate(left, top);
        layout.draw(canvas);
        return photo;
    }

    public static File saveBitmap(Bitmap bitmap, String fileName) {
        // Creates missing parent directories and overwrites the file at JPEG quality 80; any
        // IOException returns null.
        File file = FileUtils2.toFile(fileName);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int[] getImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header, so no pixel memory is allocated; the result is {width,
        // height}.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{width, height};
    }

}
