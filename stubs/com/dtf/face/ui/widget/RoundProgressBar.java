// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// a ring that fills clockwise with progress / max. i() stops it (obfuscated name kept); it has no running
// animation, so only the drawn progress remains.
package com.dtf.face.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.BLUE);
    }

    public void setGradientColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void i() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (max <= 0 || progress <= 0) {
            return;
        }
        float inset = paint.getStrokeWidth() / 2;
        float sweep = 360f * Math.min(progress, max) / max;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90f, sweep, false, paint);
    }
}
