/*
 * Carries one action mode shown in the DecorActionBar's context view. Title, subtitle, custom view
 * and the title-optional flag go straight to that view, and menu events from the mode's own
 * MenuBuilder go to the client's ActionMode.Callback. A mode is live only while owner.actionMode
 * points to it; invalidate and finish do nothing otherwise. finish either calls
 * onDestroyActionMode at once or hands the mode and callback to the owner, so ActionModeHideTask
 * can call it when the hide animation ends. It then nulls the callback, so later menu events are
 * ignored.
 */
package app.appcompat.internal;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode
                              implements MenuBuilder.Callback {

    public final Context   context;

    /**
     * Menu made for each mode. Items default to showing as actions when there is room, and this
     * wrapper is the menu's callback.
     */
    public final MenuBuilder menu;

    public final DecorActionBar owner;

    /**
     * Held weakly so the mode does not keep a custom view alive by itself; getCustomView returns
     * null once the view is collected.
     */
    public WeakReference<View>    customViewRef;

    /**
     * Client callback. It is null after finish, and the menu handlers check for that before use.
     */
    public ActionMode.Callback            callback;

    public ActionModeWrapper(DecorActionBar owner, Context context, ActionMode.Callback callback) {

        this.owner = owner;
        this.context = context;
        this.callback = callback;

        MenuBuilder menu = new MenuBuilder(context);

        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        this.menu = menu;

        // Registering as the callback routes item selections and menu mode changes back to this
        // wrapper.
        this.menu.setCallback(this);
    }

    @Override
    public MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is made on each call, bound to the mode's context.
        return new SupportMenuInflater(context);
    }

    @Override
    public CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // A wrapper that was already replaced or finished must not run onPrepareActionMode.
        if (owner.actionMode != this) return;
        MenuBuilder menu_ = this.menu;
        // Item-change dispatch is paused so the callback's edits raise one update. The finally
        // block restarts dispatch even if the callback throws.
        menu_.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, menu_);
        } finally {
            menu_.startDispatchingItemsChanged();
        }
    }

    /**
     * After finish the callback is null, so selections return false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem item) {

        if (callback != null) {
            return callback.onActionItemClicked(this, item);
        }

        return false;
    }

    @Override
    public boolean isTitleOptional() {
        return owner.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        owner.contextView.setCustomView(view);
        customViewRef = new WeakReference<>(view);
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource strings resolve through the owner's context, not the mode's context.
        setSubtitle(owner.context.getResources().getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(owner.context.getResources().getString(resId));
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
        // Ignored after finish, when no callback is left to prepare the menu.
        if (callback == null) return;
        invalidate();
        owner.contextView.showOverflowMenu();
    }

    @Override
    public void setTitle(CharSequence title) {
        owner.contextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        super.setTitleOptionalHint(optional);
        owner.contextView.setTitleOptional(optional);
    }

    @Override
    public View getCustomView() {
        if(customViewRef != null) return customViewRef.get();
        return null;
    }

    @Override
    public void finish() {

        DecorActionBar owner = this.owner;

        // Only the current mode can finish; a second call returns here because actionMode was set
        // to null.
        if (owner.actionMode != this) return;

        // destruction is deferred until the bar can hide
        if (owner.deferDestroy) {
            owner.deferredMode = this;
            owner.deferredCallback = this.callback;
        } else {
            callback.onDestroyActionMode(this);
        }
        // Nulling the callback here makes later menu selections return false.
        this.callback = null;
        owner.animateToMode(false);
        ActionBarContextView contextView = owner.contextView;
        contextView.closeMode();
        // Restores the overlay's hide-on-scroll setting from the owner.
        owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
        // Clearing this last keeps the guard above in force until every step is done.
        owner.actionMode = null;
    }
}
