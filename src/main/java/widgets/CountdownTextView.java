/*
 * A LearnMoreTextView, so it takes the overlay's text colour, whose text is the given seconds as
 * plain digits: 7 shows "7".
 */
package widgets;

import android.content.Context;

// Shows the seconds left (or passed) of the ad
public final class CountdownTextView extends LearnMoreTextView {

    public CountdownTextView(Context context) {
        super(context);
    }

    public void setRemaining(int seconds) {
        setText(String.valueOf(seconds));
    }
}
