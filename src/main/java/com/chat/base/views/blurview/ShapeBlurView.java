/*
 * On every draw a new bitmap of the view's size goes to the processor with radius 10; it is
 * blurred, drawn and the processor released only when prepare succeeds.
 */
package com.chat.base.views.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.sync.RobotSyncCallback;
import blur.BlurProcessor;

/** Blurred background: its processor blurs, or a translucent overlay shows where none can run. */
public class ShapeBlurView extends View {
    public BlurProcessor processor = new RobotSyncCallback(0);

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At least 1x1, as createBitmap rejects a zero size, e.g. before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        if (processor != null && processor.prepare(getContext(), bitmap, 10f)) {
            processor.blur(bitmap, bitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            processor.release();
        } else {
            // Alpha 0xCC is 204 of 255, about 80% opaque.
            canvas.drawColor(0xCCF2F2F2);
        }
    }
}
