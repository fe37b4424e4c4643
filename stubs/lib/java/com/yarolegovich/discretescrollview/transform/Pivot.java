/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a small replacement written for this app; not the library's code. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            switch (this) {
                case LEFT:
                    view.setPivotX(0);
                    break;
                case CENTER:
                    view.setPivotX(view.getWidth() / 2f);
                    break;
                case RIGHT:
                    view.setPivotX(view.getWidth());
                    break;
            }
        }
    }
}
