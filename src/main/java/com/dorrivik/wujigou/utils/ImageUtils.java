/*
 * Bitmap helpers that measure memory size, compress to JPEG bytes, a file or a smaller bitmap,
 * scale to a fixed thumbnail size, and draw a 500×400 share card. Both mergeBitmap overloads draw
 * the images, a name line and a price line, then pass the measured price width to setTypePaint.
 * setTypePaint uses type to choose the text drawn after the price and calls a setTypeCanvas
 * overload to outline that text with a rounded rectangle. compressImage always recycles its input,
 * and createBitmapThumbnail and bmpToByteArray do so when their flag is set, so callers must not
 * reuse the source afterwards.
 */
package com.dorrivik.wujigou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;

import com.dorrivik.wujigou.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageUtils {

    /**
     * 计算bitmap的大小
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // From API 19 this counts the whole allocated buffer, which can exceed the pixel data when
        // a bitmap is reused. API 12 to 18 use getByteCount, and older levels use row bytes times
        // height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }

        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 将图片保存为文件
     */
    public static File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at JPEG quality 50 into memory, then copies the bytes to temp.jpg in the
        // external storage root, so each call overwrites the same file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            // Copies in 100 KB chunks until read returns -1.
            byte[] buffer = new byte[100 * 1024];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            // Failures are only printed; the File object is returned either way.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // The loop runs while the output exceeds 150 KB in whole kilobytes, so up to 154,623 bytes
        // passes. Because options drops after each compress, the first retry repeats quality 100,
        // and later passes use 90, 80 and so on down to 0, after which options becomes -10 and the
        // loop stops.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 大于150kb时逐步降低质量
        while (baos.size() / 1024 > 150 && options >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The input is recycled here; the returned bitmap is a new one decoded from the final JPEG
        // bytes.
        bitmap.recycle();
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }

    /**
     * 创建图片缩略图
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycler) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = 450;
        // The target is a fixed 450×360, with width and height scaled separately, so a 900×900
        // source becomes 450×360 and its aspect ratio changes.
        int newHeight = 360;
        // 计算缩放比例
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight = ((float)newHeight) / height;
        // A source that is already exactly 450×360 would get scale 1; it is shrunk to 0.9 instead,
        // giving 405×324.
        if (scaleWidth == 1 && scaleHeight == 1) {
            scaleWidth = 0.9f;
            scaleHeight = 0.9f;
        }
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        // The source is recycled only when the caller asks; the returned bitmap is the scaled
        // result.
        if (needRecycler)
            bitMap.recycle();
        return newBitMap;
    }

    public static byte[] bmepToByteArray(final Bitmap bmp){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Uses JPEG quality 100 with no resizing, and leaves the input untouched.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Draws the top-left 400×400 area of bmp, unscaled because source and destination
        // rectangles are equal, into an RGB_565 bitmap with no alpha channel, then encodes it as
        // JPEG at quality 100.
        int width=400,height=400;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        while (true) {
            Rect drawRect = new Rect(0, 0, width, height);//实际绘制区域
            Rect rect = new Rect(0, 0, width, height);//原来的区域

            canvas.drawBitmap(bmp,rect,drawRect,null);

            // The source can be recycled once it has been drawn, because the pixels now live in
            // the scratch bitmap.
            if (needRecycle){
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // The scratch bitmap is freed after encoding; only the JPEG bytes are returned.
            bitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                width=bmp.getHeight();
                height=bmp.getHeight();
            }
        }
    }

    /**
     * 合并图片
     *
     * @param bit1 bitmap
     * @param bit2 bitmap
     * @param type 标签类型
     * @param name 名称
     * @param price 价格
     * @param preMoney 附加文字
     * @return bitmap
     */
    public static Bitmap mergeBitmap(Bitmap bit1, Bitmap bit2, int type, String name, String price, String preMoney) {

        //合成图片
        Bitmap newBM = Bitmap.createBitmap(500, 400, bit1.getConfig());
        // The layout is fixed: white background, logo at (10,40), second image at (250,40), name
        // baseline at y=290 and price baseline at y=360. Images are drawn at their natural size,
        // so callers must size them to fit, and the card takes bit1's bitmap config.
        Canvas canvas = new Canvas(newBM);
        canvas.drawColor(Color.WHITE);
        //Logo
        Matrix matrix = new Matrix();
        matrix.setTranslate(10, 40);
        canvas.drawBitmap(bit1, matrix, null);
        //Image
        Matrix matrix2 = new Matrix();
        matrix2.setTranslate(250, 40);
        canvas.drawBitmap(bit2, matrix2, null);

        canvas.drawBitmap(newBM, 0, 0, null);

        Paint textPain = new Paint();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_font_dark));
        textPain.setTextSize(30);
        // Names longer than 13 characters are cut to 13 plus "...", so a 20-character name shows
        // 16 characters.
        if (name.length() > 13)
            name = name.substring(0, 13) + "...";
        canvas.drawText(name, 20, 290, textPain);

        // reset clears the name's style so the price gets its own color and 40px size.
        textPain.reset();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_price));
        textPain.setTextSize(40);
        // pWidth is the rounded width of the formatted price, and every x position after the price
        // comes from it; for example, a 100px price puts default-type text at x=160.
        int pWidth = (int) (textPain.measureText(GlobalUtils.getPrice(price)) + 0.5f);
        canvas.drawText(GlobalUtils.getPrice(price), 20, 360, textPain);

        setTypePaint(canvas, textPain, type, pWidth, preMoney);

        return newBM;
    }

    public static Bitmap mergeBitmap(Bitmap bit1, int type, String name, String price, String preMoney) {

        //合成图片
        Bitmap newBM = Bitmap.createBitmap(500, 400, bit1.getConfig());
        // Same card as the two-image overload, with only the logo drawn.
        Canvas canvas = new Canvas(newBM);
        canvas.drawColor(Color.WHITE);
        //Logo
        Matrix matrix = new Matrix();
        matrix.setTranslate(10, 40);
        canvas.drawBitmap(bit1, matrix, null);

        canvas.drawBitmap(newBM, 0, 0, null);

        Paint textPain = new Paint();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_font_dark));
        textPain.setTextSize(30);
        if (name.length() > 13)
            name = name.substring(0, 13) + "...";
        canvas.drawText(name, 20, 290, textPain);

        textPain.reset();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_price));
        textPain.setTextSize(40);
        // The measured width places the type text after the price, as in the other overload.
        int pWidth = (int) (textPain.measureText(GlobalUtils.getPrice(price)) + 0.5f);
        canvas.drawText(GlobalUtils.getPrice(price), 20, 360, textPain);

        setTypePaint(canvas, textPain, type, pWidth, preMoney);

        return newBM;
    }

    private static void setTypePaint(Canvas canvas, Paint textPain, int type, int pWidth, String preMoney){
        textPain.reset();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        // Type 0 draws nothing after the price. Type 2 draws the struck-through original price,
        // formatted through getPrice, then a fixed label in a box. Any other value draws preMoney
        // as given, in the price color, inside a box.
        switch (type){
            case 0:
                break;
            case 2:
                textPain.setColor(GlobalUtils.getColor(R.color.color_font_normal));
                textPain.setTextSize(25);
                textPain.setStrikeThruText(true);
                int pWidth2 = (int) (textPain.measureText(preMoney) + 0.5f);
                String money2 = GlobalUtils.getPrice(preMoney);
                // The struck price starts at x = pWidth + 40, on baseline 357, which is slightly
                // above the 360 price baseline.
                canvas.drawText(money2, 20 + pWidth + 20, 357, textPain);

                textPain.reset();
                textPain.setAntiAlias(true);
                textPain.setDither(true);
                textPain.setColor(GlobalUtils.getColor(R.color.color_price));
                textPain.setTextSize(25);
                int pWidth3 = (int) (textPain.measureText("限时抢购") + 0.5f);
                // The label starts at x = pWidth + pWidth2 + 85, after the struck price and a gap.
                canvas.drawText("限时抢购", 20 + pWidth + 40 + pWidth2 + 25, 357, textPain);

                setTypeCanvas(canvas, textPain, pWidth, pWidth2, pWidth3);
                break;
            default:
                textPain.setColor(GlobalUtils.getColor(R.color.color_price));
                textPain.setTextSize(25);
                int pWidth1 = (int) (textPain.measureText(preMoney) + 0.5f);
                // For default types the text starts at x = pWidth + 60; with pWidth 100 that is
                // x=160.
                canvas.drawText(preMoney, 20 + pWidth + 40, 357, textPain);

                setTypeCanvas(canvas, textPain, pWidth, pWidth1);
                break;
        }
    }

    private static void setTypeCanvas(Canvas canvas, Paint textPain, int pWidth, int pWidth2){
        textPain.reset();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_price));
        textPain.setStyle(Paint.Style.STROKE);//不填充
        textPain.setStrokeWidth(1);  //线柱宽度
        // The box runs from x = pWidth + 50 to pWidth + pWidth2 + 70 and from y=335 to 360,
        // leaving about 10px on each side of text drawn at pWidth + 60; with pWidth 100 and a 50px
        // text it spans 150 to 220.
        canvas.drawRoundRect(new RectF(20 + pWidth + 30, 335, 20 + pWidth + 30 + pWidth2 + 20, 360), 5.0f, 5.0f, textPain); //第二个参数是x半径，第三个参数是y半径
    }

    private static void setTypeCanvas(Canvas canvas, Paint textPain, int pWidth, int pWidth2, int pWidth3){
        textPain.reset();
        textPain.setAntiAlias(true);
        textPain.setDither(true);
        textPain.setColor(GlobalUtils.getColor(R.color.color_price));
        textPain.setStyle(Paint.Style.STROKE);//不填充
        textPain.setStrokeWidth(1);  //线柱宽度
        // The label box runs from x = pWidth + pWidth2 + 80 to pWidth + pWidth2 + pWidth3 + 90,
        // leaving 5px on each side of the label drawn at pWidth + pWidth2 + 85.
        canvas.drawRoundRect(new RectF(20 + pWidth + 40 + pWidth2 + 20, 335, 20 + pWidth + 30 + pWidth2 + 20 + pWidth3 + 20, 360), 5.0f, 5.0f, textPain); //第二个参数是x半径，第三个参数是y半径
    }

    public static void imageCompoundSecond(Bitmap drawable, Bitmap drawable2){

        // Array containing the two images.
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(drawable);
        layers[1] = new BitmapDrawable(drawable2);
        // Stacks the two bitmaps as layers, the second over the first, with zero insets on both.
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
    }

}
