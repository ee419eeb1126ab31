/*
 * A custom view that draws a solid white bar from the left edge, as wide as progress percent of
 * the view.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

// A bar filled to progress percent
public final class LinearProgressView extends View {

    public float progress;
    private final Paint paint = new Paint();

    public LinearProgressView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar's width is the view width times progress over 100, with full height. For
        // example, progress 30 on a 200 px view draws 60 px.
        canvas.drawRect(0F, 0F, getWidth() * progress / 100F, getHeight(), paint);
    }
}
