// Stand-in for Material Components' SwipeDismissBehavior (not on the class path): its drag helper
// (field a, the library's viewDragHelper) and the listener told of a dismiss.
package com.google.android.material.behavior;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior<V extends View> {
    public ViewDragHelper a;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
