/*
 * Ring-shaped progress view. setProgress clamps and stores a percentage and asks for a redraw.
 * onDraw paints a grey full ring, then an orange arc from the top, then the number in the middle,
 * all scaled to the smaller side of the view.
 */
package shop.wlxyc.com.wlxycshop.appUpdate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，按百分比填充并在中间显示百分数
 */
public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        // Inset by half the stroke so the thick line stays inside the square; a 200-pixel view
        // gives a stroke of 20 and an oval from 10 to 190.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
        // Starts at the top, -90 degrees, and sweeps clockwise: 25 gives 90 degrees, and 33 gives
        // 118.8 because the float divisor keeps the fraction.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline just
        // enough to center the glyphs vertically.
        canvas.drawText(progress + "%", size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
