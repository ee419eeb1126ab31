// Stand-in for a Smaato SDK internal (the controller of a VAST element view) that the merged lambdas in com.amazon.device.ads call; it holds its view and animation helper.
package elementview;

import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public class ElementViewController {
    public boolean visible;
    public AnimationHelper animationHelper;
    private VastElementView view;

    public VastElementView getView() {
        return view;
    }
}
