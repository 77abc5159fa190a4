package app.appcompat.internal;

import support.AnimationCallback;

import callbacks.ActionModeCallback;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import viewcompat.InsetsHelper;
import viewcompat.ViewHelper;

import java.util.WeakHashMap;

/**
 * Runs when an action bar animation ends. Mode 0 completes a hide, and any other mode only clears
 * the animation and relays out.
 */
final  public class ActionModeHideTask extends AnimationCallback {

    public final DecorActionBar owner;

    public final int               mode;


    public ActionModeHideTask(DecorActionBar hideRunnable, int i) {
        super();
        mode = i;
        owner = hideRunnable;
    }

    @Override
    public final void onAnimationEnd() {

        DecorActionBar owner = this.owner;

        switch (mode) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists.
                if (owner.contentAnimationsEnabled) {
                    final View view = owner.contentView;
                    if (view != null) {
                        view.setTranslationY(0f);
                        owner.containerView.setTranslationY(0f);
                    }
                }
                owner.containerView.setVisibility(View.GONE);
                owner.containerView.setTransitioning(false);
                owner.currentAnimation = null;
                // A destroy that finish held back is delivered here, then cleared so it runs only
                // once.
                ActionModeCallback callback = owner.deferredCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(owner.deferredMode);
                    owner.deferredMode = null;
                    owner.deferredCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = owner.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap views = ViewHelper.viewMap;
                    InsetsHelper.requestApplyInsets(overlayLayout);
                }
                break;
            default:
                owner.currentAnimation = null;
                owner.containerView.requestLayout();
                break;
        }
    }
}
