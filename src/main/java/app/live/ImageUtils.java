package app.live;

import StringDecoder.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import exif.ExifReader;
import app.download.FileUtils;
import app.call5.LogHelper;
import app.core4.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class ImageUtils {

    /**
     * Returns the file's digest as a lowercase hex string. Returns null for a path that is not a
     * regular file or when reading fails. Failures to create the digest or open the stream are
     * rethrown unchecked.
     */
    public static String fileMd5(String path) {
        File file = null;
        try {
            // The File constructor throws NullPointerException for a null path, which leaves file
            // null, so the method returns null.
            file = new File(path);
        } catch (Exception e) {
            ;
        }
        if (null == file)
            return null;
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile())
            return null;
        MessageDigest digest;
        FileInputStream in;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
            in = new FileInputStream(file);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.closeQuietly(in);
            return null;
        }

        byte[] md5 = digest.digest();
        StringBuilder md5str = new StringBuilder(StringDecoder.decode(""));
        if (md5 != null && md5.length != 0) {
            int length = md5.length;
            int i = 0;
            while (i < length) {
                int t = md5[i];
                // Masking with 0xFF maps negative bytes into 0..255, and a leading zero pads
                // single hex digits, so every byte gives two characters. For example, -16 gives
                // "f0" and 5 gives "05".
                String h = Integer.toHexString(t & 0xFF);
                if (h.length() < 2) {
                    md5str.append(0);
                }
                md5str.append(h);
                i++;
            }
        } else {
            md5str = null;
        }
        return md5str == null ? null : md5str.toString();
    }

    /**
     * Returns the input unchanged for normal or unrecognised orientations. Otherwise returns a new
     * transformed bitmap and recycles the input. On OutOfMemoryError it returns null and leaves
     * the input unrecycled.
     */
    public static Bitmap rotateByExif(Bitmap bm, int orientation) {
        Matrix m = new Matrix();
        LogHelper.logValue("oiteint=naro", new StringBuilder(), orientation, Logger.instance, StringDecoder.decode("ddquol-ap"));
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return bm;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:   // 水平翻转
                m.setScale(-1, 1);//水平翻转后，图片宽高不会变化，因此不用重新设置图片bounds
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:        // 180度
                m.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: //垂直翻转，相当于旋转180度+水平翻转
                m.setRotate(180);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:          // 转置, 相当于顺时针旋转90度+水平翻转
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:          // 顺时针旋转90度
                m.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:         // 横置, 相当于逆时针旋转90度+水平翻转
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:         // 逆时针旋转90度
                m.setRotate(-90);
                break;
        }
        Bitmap bmp = null;
        try {
            // For 90 and 270 degree cases the output's width and height are swapped relative to
            // bm. The true flag filters the transformed pixels.
            bmp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            bm.recycle();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Returns null for a null path or a file that cannot be decoded. Otherwise the EXIF-rotated
     * image is encoded as JPEG at quality 90 and then as Base64 without line breaks.
     */
    public static String compressToBase64(String filePath) {
        if (filePath == null) {
            return null;
        }
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so bmp is
        // null here.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        // ow holds the height and ww the width.
        int ow = options.outHeight;
        int ww = options.outWidth;
        // Sampling doubles only while both halved sides stay at least 1024. For 4000x3000, the
        // halves 2000x1500 give be=2, then 1000x750 stops, so the decode is about 2000x1500. For
        // 3000x800 the height half is 400, so be stays 1.
        if (ow>1024 || ww>1024) {
            int be = 1;
            ow /= 2;
            ww /= 2;
            while (ow/be>=1024 && ww/be>=1024) { be*=2; };
            options.inSampleSize = be;
        }
        options.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(filePath, options);
        if (bmp == null) {
            return null;
        }
        int orientation;
        try {
            ExifReader reader = new ExifReader(filePath);
            // A failure to read the EXIF tag propagates unchecked, and no string is returned.
            orientation = reader.getInt(0, StringDecoder.decode("Oiattneionr"));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        bitmap = rotateByExif(bmp, orientation);
        ByteArrayOutputStream baos = null;
        String res = null;
        try {
            baos = new ByteArrayOutputStream();
            // If rotation ran out of memory, bitmap is null, nothing is written, and zero bytes
            // are encoded.
            if(null != bitmap){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            }
            baos.flush();
            baos.close();
            res = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced. It lets callers write throw
        // sneakyThrow(e) so the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
