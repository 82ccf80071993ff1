// Stand-in for SmartRefreshLayout 1.0.x's MaterialHeader (com.scwang.smartrefresh.header), which no
// registry here serves: a 60dp header that draws a progress ring in the first scheme colour and,
// when asked, a wave behind it.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialHeader extends View implements RefreshHeader {

    private int[] colorSchemeColors = {Color.DKGRAY};
    private boolean showBezierWave = true;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final Path wave = new Path();

    public MaterialHeader(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtil.dp2px(3));
        wavePaint.setColor(Color.LTGRAY);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            colorSchemeColors = colors;
            invalidate();
        }
        return this;
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), DensityUtil.dp2px(60));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (showBezierWave) {
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(width, 0);
            wave.lineTo(width, height / 2f);
            wave.quadTo(width / 2f, height * 1.2f, 0, height / 2f);
            wave.close();
            canvas.drawPath(wave, wavePaint);
        }
        float radius = DensityUtil.dp2px(12);
        ring.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        ringPaint.setColor(colorSchemeColors[0]);
        // Draws one fixed three-quarter arc that never turns, whereas the library's MaterialHeader
        // spins an animated Material progress ring while a refresh runs.
        canvas.drawArc(ring, -90, 270, false, ringPaint);
    }
}
