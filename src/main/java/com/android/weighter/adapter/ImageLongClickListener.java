/*
 * Saves the image shown in a long-pressed ImageView as a PNG in the app's images directory. The
 * file is named after a hash of the image's source path, so the same image always maps to the same
 * file. When the drawable is a bitmap drawable holding a bitmap, that bitmap is used as is; any
 * other drawable is first rendered onto a new bitmap. After a successful save it asks the system
 * to scan the file and shows a toast with the full path.
 */
package com.android.weighter.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.android.weighter.commonlib.app.StoragePaths;
import com.android.weighter.commonlib.util.DigestUtil;
import com.android.weighter.commonlib.util.FileUtil;
import com.android.weighter.commonlib.util.ToastUtil;

/**
 * 图片长按监听器
 */
final class ImageLongClickListener implements View.OnLongClickListener {
    final ImagePagerAdapter adapter;
    final String path;

    ImageLongClickListener(ImagePagerAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final boolean onLongClick(View v) {
        String hash = DigestUtil.hash(path);
        String dir = StoragePaths.getImagesDir();
        // An empty hash leaves no file name, so the press does nothing.
        if (!TextUtils.isEmpty(hash)) {
            if (v instanceof ImageView) {
                String filename = hash + ".png";
                Drawable drawable = ((ImageView) v).getDrawable();
                boolean draw2Canvas = true;
                Bitmap bitmap = null;
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
                        if (bitmapDrawable.getBitmap() != null) {
                            bitmap = bitmapDrawable.getBitmap();
                            draw2Canvas = false;
                        }
                    }
                    if (draw2Canvas) {
                        // A drawable with no intrinsic size, such as one reporting -1, is drawn
                        // into a 1x1 bitmap, so createBitmap never gets a zero or negative size.
                        if (drawable.getIntrinsicWidth() <= 0
                                || drawable.getIntrinsicHeight() <= 0) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        } else {
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                        }
                        Canvas canvas = new Canvas(bitmap);
                        // The bounds must cover the canvas, or the drawable would draw at whatever
                        // bounds it had before.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }

                    // The last argument is true only when the file does not exist yet; FileUtil
                    // decides what it means.
                    if (FileUtil.saveBitmap(dir, filename, bitmap, v.getContext(),
                            !FileUtil.fileExists(dir, filename))) {
                        // 触发系统扫描
                        FileUtil.scanFiles(v.getContext(),
                                new String[] { dir + filename },
                                new String[] { MimeTypeMap.getSingleton().getMimeTypeFromExtension("png") });
                        ToastUtil.show("图片已保存：" + StoragePaths.getImagesDir() + filename);
                    }
                }
            }
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
