/*
 * A custom view that draws a white 4 px ring arc for a percentage and the remaining seconds as
 * text in its centre. Callers pass both values through update, which stores them and schedules a
 * redraw.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

// A ring filled to progress percent, with the seconds in its middle
public final class CircularProgressView extends View {

    public float progress;
    public int seconds;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4F);
    }

    public void update(float percent, int seconds) {
        this.progress = percent;
        this.seconds = seconds;
        // postInvalidate may be called from any thread; onDraw then runs on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starts at the top (-90 degrees) and sweeps clockwise 3.6 degrees per percent, inset 4 px
        // on each side. For example, progress 30 gives a 108-degree arc.
        canvas.drawArc(4F, 4F, getWidth() - 4F, getHeight() - 4F, -90F, 360F * progress / 100F, false, paint);
        // At zero or fewer seconds only the ring is drawn.
        if (seconds > 0) {
            canvas.drawText(String.valueOf(seconds), getWidth() / 2F, getHeight() / 2F, paint);
        }
    }
}
