// Stands in for Carbon's SearchEditText: an edit text that filters a data source as the user types.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SearchEditText extends EditText {

    /** Told when the filtered items change. */
    public interface a_2 {
        void a();
    }

    /** The searched items: their count, and the words and the item at an index. */
    public interface b_2 {
        int a();

        String[] b(int index);

        Object getItem(int index);
    }

    public a_2 C0;
    /** The text as it was after the last change. */
    public String D0 = "";
    public b_2 F0;
    public final List<Object> G0 = new ArrayList<>();

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
