/*
 * View that draws five stars in a row: each is a gray star overlaid with an orange copy clipped to
 * the part of the score that falls in that slot, so any fraction fills part of a star. setStar
 * clamps the score and asks for a redraw. onMeasure requests five star widths plus padding.
 */
package shop.wlxyc.com.wlxycshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import shop.wlxyc.com.wlxycshop.utils.FontDisplayUtil;

/**
 * 五角星评分条，按分数填充星星（可半颗）
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16dp, used as both the width and the height of one star slot.
     */
    private final int starSize;
    private float star;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = FontDisplayUtil.dip2px(context, 16);
    }

    public void setStar(float star) {
        // Clamped to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize follows an exact or at-most size from the parent, and uses 5 star widths
        // plus padding when unconstrained.
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One path is built per draw and reused for all five stars by translating the canvas.
        Path path = starPath();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * starSize, getPaddingTop());
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(path, paint);
            // Fill share of star i: with star 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star 4
            // gets 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // Clips to the left part of the slot; restore undoes both this clip and the
                // translation.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(Color.rgb(0xFF, 0xA5, 0x00));
                canvas.drawPath(path, paint);
            }
            canvas.restore();
        }
    }

    private Path starPath() {
        Path path = new Path();
        float r = starSize / 2f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at the top (minus 90 degrees), alternating
            // outer radius r and inner radius 0.4r to form the spikes.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            // Adding r centres the star in the starSize square.
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
