// Replacement for the pickaddress wheel library, which is not served. The app only binds this view
// (the picking itself goes through the app's own PickerUI), so it is a plain view.
package pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
