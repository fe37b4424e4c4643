/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a small replacement written for this app; not the library's code. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /**
     * @param position the item's distance from the centre in item widths, from -1 to 1 (0 = centred)
     */
    void transformItem(View item, float position);
}
