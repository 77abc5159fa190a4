/*
 * Finishes an action-bar show or hide animation by updating the DecorActionBar it was built for.
 * The mode chooses the work. Mode 0 ends a hide: it parks the container view, runs any destroy
 * callback that ActionModeWrapper.finish put off, and requests insets again. Any other value only
 * ends the animation and lays the container out again.
 */
package app.appcompat.internal;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import androidx.appcompat.view.ActionMode;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import androidx.core.view.ViewCompat;

final  public class ActionModeHideTask extends ViewPropertyAnimatorListenerAdapter {

    /**
     * Bar whose fields this listener resets when the animation ends.
     */
    public final DecorActionBar owner;

    public final int               mode;


    public ActionModeHideTask(DecorActionBar owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View animatedView) {

        DecorActionBar owner = this.owner;

        switch (mode) {
            case 0:
                // Content translation is reset only when content animations are on. Content and
                // container both return to zero, so they stay lined up.
                if (owner.contentAnimationsEnabled) {
                    final View view = owner.contentView;
                    if (view != null) {
                        view.setTranslationY(0f);
                        owner.containerView.setTranslationY(0f);
                    }
                }
                owner.containerView.setVisibility(View.GONE);
                owner.containerView.setTransitioning(false);
                // Clearing the animation marks the bar as idle; both modes do this.
                owner.currentAnimation = null;
                // ActionModeWrapper.finish stores the deferred mode and callback together when the
                // owner defers destruction. Both are cleared after the call, so a later hide
                // cannot destroy the same mode twice.
                ActionMode.Callback callback = owner.deferredCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(owner.deferredMode);
                    owner.deferredMode = null;
                    owner.deferredCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
                if (overlayLayout != null) {
                    // Once the bar is gone, new insets are requested on the overlay layout, when
                    // one exists.
                    ViewCompat.requestApplyInsets(overlayLayout);
                }
                break;
            default:
                // Any nonzero mode, for example 1, skips the hide steps and only forces a new
                // layout of the container.
                owner.currentAnimation = null;
                owner.containerView.requestLayout();
                break;
        }
    }
}
