/*
 * FrameLayout that paints a white rounded card with a soft drop shadow behind its children. The
 * constructor fixes a 4 dp shadow radius and a 6 dp corner radius. It also grows the padding by
 * the shadow radius so that children sit inside the card. onDraw then draws the card, inset by
 * that same radius, before the children are drawn.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的圆角白底容器：内容四周留出阴影的宽度
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 4 * density;
        mCornerRadius = 6 * density;
        mShadowPaint.setColor(Color.WHITE);
        // The shadow blur equals the shadow radius, and the shadow is offset one dp downward with
        // no horizontal shift.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, density, Color.parseColor("#33000000"));
        // 阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; clearing this flag is what lets the card be painted.
        setWillNotDraw(false);
        // The shadow width is added to any padding that came from attributes; at density 2, each
        // side gains 8 px.
        int padding = (int) mShadowRadius;
        setPadding(getPaddingLeft() + padding, getPaddingTop() + padding,
                getPaddingRight() + padding, getPaddingBottom() + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by the shadow radius on all four sides, so the blur stays within the
        // view's bounds instead of being clipped.
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        super.onDraw(canvas);
    }
}
