// Stands in for Carbon's DropDown: an edit text that opens a list of choices.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DropDown extends EditText {

    /** True while the popup list is open. */
    public boolean I0;

    public DropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called when a row of the popup list is clicked. */
    public interface c_2 extends w2.d_2 {
    }

    /** A row of the popup list. */
    public static class i_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public i_2(View itemView) {
            super(itemView);
        }
    }
}
