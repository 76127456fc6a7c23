/*
 * Paints a white corner cut-out: in the top-left quarter of its bounds it fills only the area
 * outside a quarter circle, leaving the curved part transparent. Drawing happens in an offscreen
 * layer so the SRC_OUT blend only affects this view's own pixels. Every constructor runs initPaint
 * before the first draw.
 */
package cn.norletor.game.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RoundView extends View {
    private Paint paint;

    public RoundView(Context context) {
        super(context);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE); // 设置颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置样式
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //位图 新 旧 混合 裁减
        int width = this.getWidth();
        int height = this.getHeight();
        int layer = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG); //用离屏缓冲 渲染

        // Destination shape: the 180 to 270 degree wedge of the full-bounds ellipse, meeting at
        // the center.
        canvas.drawArc(new RectF(0, 0, width, height), 180, 90, true, paint);
        // SRC_OUT keeps the next shape only where the destination is empty and clears the wedge
        // pixels beneath it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The rect is exactly the wedge's bounding quarter, so what remains is the region between
        // the arc and the top and left edges.
        canvas.drawRect(new RectF(0, 0, width / 2, height / 2), paint); // 设置上边和左边的相对坐标

        // Reset so the next onDraw draws the arc with a normal paint again.
        paint.setXfermode(null); //清空xfermode
        //输出离屏缓冲 内的 图形
        canvas.restoreToCount(layer);
    }

    public RoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
