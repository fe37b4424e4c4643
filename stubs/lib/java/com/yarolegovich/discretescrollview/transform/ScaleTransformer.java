/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a small replacement written for this app; not the library's code. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Scales the centred item to maxScale and the others down to minScale by their distance.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private Pivot.X pivotX = Pivot.X.CENTER;
    private float maxScale = 1f;
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        item.setPivotY(item.getHeight() / 2f);
        float scale = maxScale - (maxScale - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
