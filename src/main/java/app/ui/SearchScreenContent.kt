package app.ui

import K3.a3_2
import K3.c3_2
import android.content.Context
import app.navigation.NavItem
import app.navigation.NavItemBadgeContent
import app.navigation.NavItemClickAction
import app.theme.AppColors
import e0.P_2
import e0.S_2
import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.X0_2
import u0.h0_2
import u0.l0_2
import y0.U_2

/**
 * One class draws three different layouts chosen by kind. The fields mean something different in
 * each branch, and each branch casts them to the types it expects.
 */
class SearchScreenContent : c7.e_2<Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val items: Any

    @JvmField
    val showDecoratorDialog: U_2<*>

    @JvmField
    val query: Any

    @JvmField
    val context: Any

    /**
     * This constructor is for kinds 0 and 1. For kind 0, items is the submit callback and query
     * holds a Boolean. For kind 1, items is a list, query holds the Boolean flag and
     * showDecoratorDialog holds the text.
     */
    constructor(items: Any, showDecoratorDialog: U_2<*>, query: U_2<*>, context: Context, kind: Int) {
        this.kind = kind
        this.items = items
        this.showDecoratorDialog = showDecoratorDialog
        this.query = query
        this.context = context
    }

    /**
     * This constructor fixes kind to 2, the navigation-bar branch. It is the only branch that
     * reads query as a String and context as D2.C_2.
     */
    constructor(items: List<*>, query: String, context: D2.C_2, showDecoratorDialog: U_2<*>) {
        kind = 2
        this.items = items
        this.query = query
        this.context = context
        this.showDecoratorDialog = showDecoratorDialog
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val modifier = K0.l_2.a
        val unit = O6.p_2.a
        val empty = y0.l_2.a
        when (kind) {
            0 -> {
                val composer = o as y0.o_2
                // When the low two bits of the flags equal 2 and composer.x() is true, the whole
                // body is skipped.
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Every Q(...) in this class is closed by p(false), and every U() by p(true).
                    // Adding or removing one without its partner leaves them unbalanced.
                    composer.Q(-1402206444)
                    val onSubmit = items as c7.c_2<*, *>
                    val changed = composer.f(onSubmit)
                    var action = composer.G()
                    // The action is rebuilt only when onSubmit has changed or the stored slot
                    // still holds the empty marker. Otherwise the stored action is reused.
                    if (changed || action === empty) {
                        action = SubmitValueAction(onSubmit, showDecoratorDialog, 0)
                        composer.a0(action)
                    }
                    composer.p(false)
                    // The button is enabled only while the Boolean in query is false and k7.e_2.r
                    // returns false for the text in showDecoratorDialog.
                    l0_2.h(
                        action as c7.a_2<*>,
                        null,
                        !((query as U_2<*>).value as Boolean) && !k7.e_2.r(showDecoratorDialog.value as String),
                        null,
                        null,
                        null,
                        G0.c_2.c(-147184337, ButtonLabelContent(context as Context, 1), composer),
                        composer,
                        805306368,
                        506
                    )
                }
            }
            1 -> {
                val composer = o as y0.o_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val column = e0.s_2.a(e0.j.c, K0.b_2.i0, composer, 0)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.c(modifier, composer)
                    val factory = j1.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, column, composer)
                    y0.d_2.Q(j1.i_2.d, locals, composer)
                    val setHash = j1.i_2.f
                    if (composer.O || composer.G() != hash) {
                        B2.c_2.q(hash, composer, hash, setHash)
                    }
                    y0.d_2.Q(j1.i_2.c, materialized, composer)
                    val value = showDecoratorDialog.value as String
                    val flagState = query as U_2<*>
                    val flag = flagState.value as Boolean
                    composer.Q(1498394626)
                    val list = items as List<*>
                    val changed = composer.h(list)
                    var onValueChange = composer.G()
                    // The handler is recreated only for a changed list or an empty slot, so the
                    // same instance is kept while the list stays the same.
                    if (changed || onValueChange === empty) {
                        onValueChange = ValueChangeHandler(list, showDecoratorDialog, flagState, 1)
                        composer.a0(onValueChange)
                    }
                    composer.p(false)
                    val ctx = context as Context
                    X0_2.a(
                        value,
                        onValueChange as c7.c_2<*, *>,
                        null,
                        false,
                        null,
                        G0.c_2.c(-758913465, LabelContent(ctx, 1), composer),
                        G0.c_2.c(-2085116716, TrailingContent(ctx, flagState), composer),
                        flag,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        384,
                        8376252
                    )
                    // This closes the U() opened for the column above; the Q/p(false) pair for the
                    // handler must stay between them.
                    composer.p(true)
                }
            }
            else -> {
                val composer = o as y0.o_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Kind 2 draws a row with one clickable column per entry in items.
                    val fill = androidx.compose.foundation.layout.c_2.b
                    val row = P_2.a(e0.j.f, K0.b_2.h0, composer, 54)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.c(fill, composer)
                    val factory = j1.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, row, composer)
                    y0.d_2.Q(j1.i_2.d, locals, composer)
                    val setHash = j1.i_2.f
                    if (composer.O || composer.G() != hash) {
                        B2.c_2.q(hash, composer, hash, setHash)
                    }
                    y0.d_2.Q(j1.i_2.c, materialized, composer)
                    composer.Q(495580381)
                    (items as List<*>).forEachIndexed { index, element ->
                        val item = element as NavItem
                        val route = item.route
                        // An item is selected when its route equals query exactly. If no route
                        // matches, no item is highlighted.
                        val selected = query as String == route
                        // the second entry shows a badge while the set is not empty
                        val showBadge = index == 1 && !(showDecoratorDialog.value as Set<*>).isEmpty()
                        val alignment = K0.b_2.j0
                        val arrangement = e0.j.d
                        val itemModifier = S_2.a()
                        composer.Q(-208051326)
                        var interaction = composer.G()
                        // The interaction source is created once and then kept. Unlike the click
                        // action, it is not rebuilt when anything changes.
                        if (interaction === empty) {
                            interaction = d0.k()
                            composer.a0(interaction)
                        }
                        val interactionSource = interaction as d0.k
                        composer.p(false)
                        composer.Q(-208046613)
                        val navController = context as D2.C_2
                        // This uses or rather than || so all three checks run every time, instead
                        // of stopping at the first change.
                        val changed = composer.g(selected) or composer.h(navController) or composer.f(item)
                        var click = composer.G()
                        if (changed || click === empty) {
                            click = NavItemClickAction(selected, navController, item)
                            composer.a0(click)
                        }
                        composer.p(false)
                        val clickable = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.a_2.c(
                                itemModifier,
                                interactionSource,
                                null,
                                false,
                                null,
                                click as c7.a_2<*>,
                                28
                            ),
                            0.0f,
                            a3_2.a(2131166014, composer),
                            1
                        )
                        val column = e0.s_2.a(arrangement, alignment, composer, 54)
                        val itemHash = composer.P
                        val itemLocals = composer.m()
                        val itemMaterialized = K0.a_2.c(clickable, composer)
                        val itemFactory = j1.i_2.b
                        composer.U()
                        if (composer.O) {
                            composer.l(itemFactory)
                        } else {
                            composer.d0()
                        }
                        y0.d_2.Q(j1.i_2.e, column, composer)
                        y0.d_2.Q(j1.i_2.d, itemLocals, composer)
                        val setItemHash = j1.i_2.f
                        if (composer.O || composer.G() != itemHash) {
                            B2.c_2.q(itemHash, composer, itemHash, setItemHash)
                        }
                        y0.d_2.Q(j1.i_2.c, itemMaterialized, composer)
                        // The second entry shows NavItemBadgeContent in place of its icon. Every
                        // other entry, and the second one while the set is empty, shows the plain
                        // icon.
                        if (showBadge) {
                            composer.Q(-600798214)
                            u0.l_2.b(
                                null,
                                G0.c_2.c(-1139376819, NavItemBadgeContent(item, selected), composer),
                                composer,
                                390
                            )
                            composer.p(false)
                        } else {
                            composer.Q(-599925843)
                            composer.Q(-434987618)
                            // A selected item uses AppColors.highlight; the others take the b
                            // colour from u0.H_2.a.
                            val tint = if (selected) AppColors.highlight else (composer.k(u0.H_2.a) as u0.F_2).b
                            composer.p(false)
                            val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(2131165269, composer))
                            h0_2.b(item.icon, null, iconModifier, tint, composer, 48, 0)
                            composer.p(false)
                        }
                        e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(2131166012, composer)), composer)
                        val label = c3_2.a(item.labelRes, composer)
                        val style = (composer.k(U1_2.a) as T1_2).n
                        composer.Q(-434954898)
                        val color = if (selected) AppColors.highlight else (composer.k(u0.H_2.a) as u0.F_2).b
                        composer.p(false)
                        // The fifth argument is x1.t_2.c0 when the item is selected and x1.t_2.b0
                        // otherwise.
                        O1_2.b(
                            label,
                            null,
                            color,
                            0L,
                            if (selected) x1.t_2.c0 else x1.t_2.b0,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            composer,
                            0,
                            0,
                            65498
                        )
                        composer.p(true)
                    }
                    // This p(false) closes the Q(495580381) opened before the loop, and the
                    // p(true) after it closes the row's U().
                    composer.p(false)
                    composer.p(true)
                }
            }
        }
        // All three branches return the same unit value, including when the body is skipped.
        return unit
    }
}
