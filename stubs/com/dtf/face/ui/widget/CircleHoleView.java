// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// a coloured mask with an oval hole (h x i pixels, centred) through which the camera preview shows.
// a(color) sets the mask colour. Public field names are kept from the callers.
package com.dtf.face.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CircleHoleView extends View {
    /** Hole width in pixels (0: the view width). */
    public int h;
    /** Hole height in pixels (0: the view height). */
    public int i;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CircleHoleView(Context context) {
        this(context, null);
    }

    public CircleHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void a(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), hh = getHeight();
        float holeW = h > 0 ? h : w, holeH = i > 0 ? i : hh;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, hh, Path.Direction.CW);
        path.addOval((w - holeW) / 2, (hh - holeH) / 2, (w + holeW) / 2, (hh + holeH) / 2, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
