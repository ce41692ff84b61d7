// Stands in for Carbon's RecyclerView.OnItemClickedListener: a row of a list was clicked.
package w2;

import android.view.View;

public interface d_2 {
    void c(View view, int position);
}
