// Stand-in for an AppCompat internal: the members of WindowDecorActionBar (package-private in
// androidx.appcompat.app) that ActionModeHideTask and ActionModeWrapper use.
package app.appcompat.internal;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class DecorActionBar {
    public Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer containerView;
    public ActionBarContextView contextView;
    public View contentView;
    /** The action mode on show, if any. */
    public ActionMode actionMode;
    /** The mode whose destroy waits for the bar to hide, and its callback. */
    public ActionMode deferredMode;
    public ActionMode.Callback deferredCallback;
    /** Whether finishing a mode defers its destroy until the bar hides. */
    public boolean deferDestroy;
    public boolean contentAnimationsEnabled;
    public boolean hideOnContentScroll;
    public ViewPropertyAnimatorCompatSet currentAnimation;

    /** Shows the bar's action-mode views (true) or its normal views (false); the stand-in does no animating. */
    public void animateToMode(boolean toActionMode) {
    }
}
