package app.ui

import android.content.Context
import app.actions.ClickAction
import app.helper.ToastHelper
import app.theme.AppFontFamily
import app.theme.SectionHeaderColor
import K3.G3_2
import K3.P3_2
import K3.Z2_2
import K3.a3_2
import K3.x3_2
import e0.P_2
import e0.S_2
import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.h0_2

/**
 * Returns Unit for every kind. Kinds 0 to 10 each pick one block, and any other value, including a
 * negative one, takes the else block.
 */
class AboutContent(val context: Context, val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        val modifier = K0.l_2.a
        val unit = Unit
        val ui = context
        when (kind) {
            0 -> {
                // p1 must be a y0.o_2 and p2 a Number, or the casts throw ClassCastException.
                val c0 = p1 as y0.o_2
                // Only the low two bits of p2 are tested. For example, 6 and 3 = 2, so p2 = 6
                // takes the c0.L() path when c0.x() is true.
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f120076)
                    O1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 0x1fffe)
                }
                return unit
            }
            1 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f1200a3)
                    O1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 0x1fffe)
                }
                return unit
            }
            2 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val align = K0.b_2.h0
                    val mod = androidx.compose.foundation.layout.c_2.b(modifier, 1f)
                    val measurePolicy = P_2.a(e0.j.a, align, c0, 48)
                    val comp = c0.P
                    val scope = c0.m()
                    val materialized = K0.a_2.c(mod, c0)
                    val factory = j1.i_2.b
                    // This c0.U() is matched by the c0.p(true) at the end of the block, so keep
                    // the two paired.
                    c0.U()
                    if (c0.O) c0.l(factory) else c0.d0()
                    // All properties are written in this order after c0.U(): measure policy,
                    // scope, key hash and then modifier.
                    y0.d_2.Q(j1.i_2.e, measurePolicy, c0)
                    y0.d_2.Q(j1.i_2.d, scope, c0)
                    val setKeyHash = j1.i_2.f
                    // The key-hash step runs only when c0.O is set or the stored value differs
                    // from comp.
                    if (c0.O || c0.G() != comp) B2.c_2.q(comp, c0, comp, setKeyHash)
                    y0.d_2.Q(j1.i_2.c, materialized, c0)
                    val str = T1.b_2.e(ui, 0x7f1201a1)
                    val font = AppFontFamily
                    val textStyle = (c0.k(U1_2.a) as T1_2).f
                    val textColor = (c0.k(u0.H_2.a) as u0.F_2).b
                    val weight = x1.t_2.e0
                    O1_2.b(str, androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(0x7f07033b, c0)), textColor, 0L, weight, font, 0L, null, 0L, 0, false, 0, 0, textStyle, c0, 0x1b0000, 0, 0xff98)
                    c0.p(true)
                }
                return unit
            }
            3 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val logo = G3_2.a()
                    val desc = T1.b_2.e(ui, 0x7f12001f)
                    val height = androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(0x7f0700ac, c0))
                    h0_2.b(logo, desc, height, 0L, c0, 0, 8)
                }
                return unit
            }
            4 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    // The MoreVert vector is built once and cached in its static holder
                    var cached = P3_2.a
                    if (cached == null) {
                        val b = X0.e_2("Filled.MoreVert", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fillType = X0.H_2.a
                        val pb = R0.Q_2(R0.u_2.b)
                        val pbb = X0.g_2(0)
                        // There are three groups, starting at y 8, 10 and 16 on x 12. In each
                        // group the relative x and y offsets add up to zero, for example x: +2 -2
                        // -2 +2, so each group ends where it began before the close call.
                        pbb.i(12f, 8f)
                        pbb.d(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        pbb.j(-0.9f, -2f, -2f, -2f)
                        pbb.j(-2f, 0.9f, -2f, 2f)
                        pbb.j(0.9f, 2f, 2f, 2f)
                        pbb.b()
                        pbb.i(12f, 10f)
                        pbb.d(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        pbb.j(0.9f, 2f, 2f, 2f)
                        pbb.j(2f, -0.9f, 2f, -2f)
                        pbb.j(-0.9f, -2f, -2f, -2f)
                        pbb.b()
                        pbb.i(12f, 16f)
                        pbb.d(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        pbb.j(0.9f, 2f, 2f, 2f)
                        pbb.j(2f, -0.9f, 2f, -2f)
                        pbb.j(-0.9f, -2f, -2f, -2f)
                        pbb.b()
                        X0.e_2.a(b, pbb.a, pb)
                        // The built vector is stored back into P3_2.a so later calls skip this
                        // block.
                        cached = b.b()
                        P3_2.a = cached
                    }
                    val moreDesc = T1.b_2.e(ui, 0x7f12010c)
                    h0_2.b(cached, moreDesc, null, R0.u_2.c, c0, 0xc00, 4)
                }
                return unit
            }
            5 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f12015e)
                    val font = AppFontFamily
                    val textStyle = (c0.k(U1_2.a) as T1_2).g
                    val weight = x1.t_2.e0
                    val textColor = (c0.k(u0.H_2.a) as u0.F_2).b
                    O1_2.b(text, androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(0x7f07033b, c0)), textColor, 0L, weight, font, 0L, null, 0L, 0, false, 0, 0, textStyle, c0, 0x1b0000, 0, 0xff98)
                }
                return unit
            }
            6 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f120181)
                    val font = AppFontFamily
                    val textStyle = (c0.k(U1_2.a) as T1_2).g
                    val weight = x1.t_2.e0
                    val textColor = (c0.k(u0.H_2.a) as u0.F_2).b
                    O1_2.b(text, androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(0x7f07033b, c0)), textColor, 0L, weight, font, 0L, null, 0L, 0, false, 0, 0, textStyle, c0, 0x1b0000, 0, 0xff98)
                }
                return unit
            }
            7 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val str1 = T1.b_2.e(ui, 0x7f120099)
                    val body = (c0.k(U1_2.a) as T1_2).j
                    val weight = x1.t_2.d0
                    // The header is drawn before the links, so it sits above them in the layout.
                    O1_2.b(str1, null, SectionHeaderColor, 0L, weight, AppFontFamily, 0L, null, 0L, 0, false, 0, 0, body, c0, 0x1b0180, 0, 0xff9a)
                    val str2 = T1.b_2.e(ui, 0x7f120095)
                    ToastHelper.link(str2, "https://www.company.example/iam/content-library/end-user-docs/setup-2fa", c0, 0x30)
                    // A spacer goes only between links, so there is none after the last one.
                    ToastHelper.spacer(0, c0)
                    val str3 = T1.b_2.e(ui, 0x7f120084)
                    ToastHelper.link(str3, "https://faq.company.example/kb/two-factor-authentication", c0, 0x30)
                    ToastHelper.spacer(0, c0)
                    val str4 = T1.b_2.e(ui, 0x7f120160)
                    ToastHelper.link(str4, "https://www.company.example/terms-and-policies/privacy-policy", c0, 0x30)
                    ToastHelper.spacer(0, c0)
                    val str5 = T1.b_2.e(ui, 0x7f12018d)
                    ToastHelper.link(str5, "https://www.company.example/terms-and-policies/terms-of-service", c0, 0x30)
                    ToastHelper.spacer(0, c0)
                    val str6 = T1.b_2.e(ui, 0x7f120066)
                    ToastHelper.link(str6, "https://www.company.example/contact", c0, 0x30)
                }
                return unit
            }
            8 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val str = T1.b_2.e(ui, 0x7f120022)
                    val headerColor = SectionHeaderColor
                    val localTypography = U1_2.a
                    val body = (c0.k(localTypography) as T1_2).j
                    val weight = x1.t_2.d0
                    val font = AppFontFamily
                    O1_2.b(str, null, headerColor, 0L, weight, font, 0L, null, 0L, 0, false, 0, 0, body, c0, 0x1b0180, 0, 0xff9a)
                    // The box below the header uses the same dimension resource, 0x7f070344, as
                    // the icon's end padding further down.
                    e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(0x7f070344, c0)), c0)
                    val align = K0.b_2.h0
                    val rowArrangement = e0.j.a
                    val r1 = P_2.a(rowArrangement, align, c0, 48)
                    val comp1 = c0.P
                    val scope1 = c0.m()
                    val mod1 = K0.a_2.c(modifier, c0)
                    val factory = j1.i_2.b
                    // Three groups open here and must close in reverse. The c0.U() calls here, at
                    // the column and at the clickable row are closed by the c0.p(true) calls after
                    // the version text (twice) and at the block's end.
                    c0.U()
                    if (c0.O) c0.l(factory) else c0.d0()
                    val setMeasurePolicy = j1.i_2.e
                    y0.d_2.Q(setMeasurePolicy, r1, c0)
                    val setLocals = j1.i_2.d
                    y0.d_2.Q(setLocals, scope1, c0)
                    val setKeyHash = j1.i_2.f
                    if (c0.O || c0.G() != comp1) B2.c_2.q(comp1, c0, comp1, setKeyHash)
                    val setModifier = j1.i_2.c
                    y0.d_2.Q(setModifier, mod1, c0)
                    val icon1 = Z2_2.a(0x7f0800d6, c0, 0)
                    val desc1 = T1.b_2.e(ui, 0x7f120156)
                    val localColors = u0.H_2.a
                    val clr1 = (c0.k(localColors) as u0.F_2).b
                    h0_2.a(icon1, desc1, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(0x7f0700ad, c0)), 0f, 0f, a3_2.a(0x7f070344, c0), 0f, 11), clr1, c0, 0, 0)
                    e0.c_2.a(androidx.compose.foundation.layout.a_2.i(modifier, a3_2.a(0x7f07033c, c0), 0f, 2), c0)
                    // The column uses the same factory, measure-policy, locals and modifier
                    // setters as the surrounding row. Only its policy, scope and modifier values
                    // differ.
                    val col = S_2.a()
                    val cp = e0.s_2.a(e0.j.c, K0.b_2.i0, c0, 0)
                    val comp2 = c0.P
                    val scope2 = c0.m()
                    val mod2 = K0.a_2.c(col, c0)
                    c0.U()
                    if (c0.O) c0.l(factory) else c0.d0()
                    y0.d_2.Q(setMeasurePolicy, cp, c0)
                    y0.d_2.Q(setLocals, scope2, c0)
                    if (c0.O || c0.G() != comp2) B2.c_2.q(comp2, c0, comp2, setKeyHash)
                    y0.d_2.Q(setModifier, mod2, c0)
                    val name = T1.b_2.e(ui, 0x7f1201a0)
                    val safeTitle = (c0.k(localTypography) as T1_2).m
                    val clr2 = (c0.k(localColors) as u0.F_2).b
                    O1_2.b(name, null, clr2, 0L, null, font, 0L, null, 0L, 0, false, 0, 0, safeTitle, c0, 0x180000, 0, 0xffba)
                    val version = "v4.0.0"
                    val labelSmall = (c0.k(localTypography) as T1_2).n
                    val clr3 = (c0.k(localColors) as u0.F_2).s
                    O1_2.b(version, null, clr3, 0L, null, font, 0L, null, 0L, 0, false, 0, 0, labelSmall, c0, 0x180000, 0, 0xffba)
                    // The first c0.p(true) closes the column and the second closes the first row.
                    // Removing either one leaves the following content inside the wrong group.
                    c0.p(true)
                    c0.p(true)
                    e0.c_2.a(androidx.compose.foundation.layout.a_2.i(modifier, 0f, a3_2.a(0x7f070345, c0), 1), c0)
                    ToastHelper.spacer(0, c0)
                    e0.c_2.a(androidx.compose.foundation.layout.a_2.i(modifier, 0f, a3_2.a(0x7f070345, c0), 1), c0)
                    val linkMod = androidx.compose.foundation.layout.c_2.b(modifier, 1f)
                    // c0.Q with this key is closed by the c0.p(false) after the cast below, so the
                    // remembered value stays in its own group.
                    c0.Q(1676116960)
                    val changed = c0.h(ui)
                    var rv = c0.G()
                    // ClickAction is rebuilt only when c0.h(ui) reports a change or the stored
                    // value is still the y0.l_2.a marker. Otherwise the earlier instance is
                    // reused.
                    if (changed || rv == y0.l_2.a) {
                        rv = ClickAction(ui, 0)
                        c0.a0(rv)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val fn0 = rv as Function0<Unit>
                    c0.p(false)
                    val topMod = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(linkMod, false, null, fn0, 7), 0f, a3_2.a(0x7f07033e, c0), 1)
                    // The second row reuses the row arrangement and alignment from the first row,
                    // so both rows line up.
                    val r2 = P_2.a(rowArrangement, align, c0, 48)
                    val comp3 = c0.P
                    val scope3 = c0.m()
                    val mod3 = K0.a_2.c(topMod, c0)
                    c0.U()
                    if (c0.O) c0.l(factory) else c0.d0()
                    y0.d_2.Q(setMeasurePolicy, r2, c0)
                    y0.d_2.Q(setLocals, scope3, c0)
                    if (c0.O || c0.G() != comp3) B2.c_2.q(comp3, c0, comp3, setKeyHash)
                    y0.d_2.Q(setModifier, mod3, c0)
                    val icon2 = Z2_2.a(0x7f080110, c0, 0)
                    val desc2 = T1.b_2.e(ui, 0x7f120156)
                    val clr4 = (c0.k(localColors) as u0.F_2).b
                    // The icon's size and end padding come from the same resources as the first
                    // row's icon, so the two icons match.
                    h0_2.a(icon2, desc2, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(0x7f0700ad, c0)), 0f, 0f, a3_2.a(0x7f070344, c0), 0f, 11), clr4, c0, 0, 0)
                    e0.c_2.a(androidx.compose.foundation.layout.a_2.i(modifier, a3_2.a(0x7f07033c, c0), 0f, 2), c0)
                    val str7 = T1.b_2.e(ui, 0x7f120156)
                    val safeSub = (c0.k(localTypography) as T1_2).m
                    val clr5 = (c0.k(localColors) as u0.F_2).b
                    O1_2.b(str7, S_2.a(), clr5, 0L, null, font, 0L, null, 0L, 0, false, 0, 0, safeSub, c0, 0x180000, 0, 0xffb8)
                    val back = x3_2.a()
                    val aboutDesc = T1.b_2.e(ui, 0x7f120027)
                    val clr6 = R0.u_2.c
                    val backH = androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(0x7f0700aa, c0))
                    h0_2.b(back, aboutDesc, backH, clr6, c0, 0xc00, 0)
                    c0.p(true)
                }
                return unit
            }
            9 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f12017d)
                    val font = AppFontFamily
                    val body = (c0.k(U1_2.a) as T1_2).g
                    O1_2.b(text, null, 0L, 0L, null, font, 0L, null, 0L, 0, false, 0, 0, body, c0, 0x180000, 0, 0xffbe)
                }
                return unit
            }
            10 -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f12019e)
                    O1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 0x1fffe)
                }
                return unit
            }
            else -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    val text = T1.b_2.e(ui, 0x7f12019d)
                    O1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 0x1fffe)
                }
                return unit
            }
        }
    }
}
