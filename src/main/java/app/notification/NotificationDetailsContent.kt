package app.notification

import J3.Q6_2
import K0.l_2
import K3.F3_2
import K3.H3_2
import K3.I3_2
import K3.J3_2
import K3.K3_2
import K3.O3
import K3.a3_2
import R0.Q_2
import X0.g_2
import X0.q_2
import app.ui.indication.t0_2
import android.app.Activity
import android.content.Context
import app.components.ComposeDetailButton
import app.components.ComposeInfoRow
import app.components.NotificationHeader
import app.login.ReflectionLookup
import app.push.NotificationViewModel
import app.theme.AppFontFamily
import app.theme.LeftButtonColor
import app.theme.RightButtonColor
import app.ui.AboutContent
import app.ui.ConditionalDialog
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import e0.P_2
import e0.S_2
import e0.j
import e0.s_2
import kotlin.jvm.internal.Ref
import u0.H_2
import u0.O1_2
import u0.U1_2
import u0.l0_2
import y0.U_2
import y0.d_2
import y0.o_2

/**
 * Details screen content: a title, the header, the transaction name, four info rows and two action
 * buttons, plus a dialog while expandedState is true.
 */
class NotificationDetailsContent(
    val layoutState: t0_2,
    val context: Context,
    val response: NotificationResponse,
    val date: String,
    val ipAddressRef: Ref.ObjectRef<String>,
    val biometricEnabled: U_2<Boolean>,
    val viewModel: NotificationViewModel,
    val activity: Activity,
    val expandedState: U_2<Boolean>
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {

        // When the low two bits of changed equal 2 and composer.x() is true, only composer.L()
        // runs and nothing below is emitted. The stored button actions are not refreshed on that
        // pass.
        if ((changed and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = l_2.a

            // Outer column node
            val columnModifier = androidx.compose.foundation.layout.a_2.g(
                Q6_2.b(androidx.compose.foundation.layout.c_2.b, layoutState),
                a3_2.a(2131166018, composer)
            )
            val columnPolicy = s_2.a(j.d, K0.b_2.j0, composer, 54)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnContent = K0.a_2.c(columnModifier, composer)
            // createNode and the setters taken here are reused unchanged for the row node further
            // down.
            val createNode = j1.i_2.b
            composer.U()
            if (composer.O) {
                composer.l(createNode)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = j1.i_2.e
            d_2.Q(setMeasurePolicy, columnPolicy, composer)
            val setLocals = j1.i_2.d
            d_2.Q(setLocals, columnLocals, composer)
            val setKeyHash = j1.i_2.f
            // The key hash is written only when composer.O is set or the stored value differs, so
            // an unchanged pass skips the write.
            if (composer.O || composer.G() != columnKeyHash) {
                B2.c_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = j1.i_2.c
            d_2.Q(setModifier, columnContent, composer)

            val title = T1.b_2.e(context, 2131886249)
            val fontFamily = AppFontFamily
            val typographyLocal = U1_2.a
            val titleStyle = composer.k(typographyLocal).e
            val colorSchemeLocal = H_2.a
            O1_2.b(
                title, null, composer.k(colorSchemeLocal).b, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 1572864, 0, 65466
            )
            e0.c_2.a(androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(2131166011, composer)), composer)
            NotificationHeader(
                context,
                androidx.compose.foundation.layout.c_2.h(modifier, a3_2.a(2131165362, composer)),
                composer,
                0
            )
            e0.c_2.a(androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(2131166011, composer)), composer)
            // A missing transaction name falls back to the same string resource as the title.
            val transactionName = response.transactionName ?: T1.b_2.e(context, 2131886249)
            val transactionStyle = composer.k(typographyLocal).f
            O1_2.b(
                transactionName, null, composer.k(colorSchemeLocal).b, 0L, null, fontFamily, 0L, null, 0L, 0, false,
                0, 0, transactionStyle, composer, 1572864, 0, 65466
            )
            e0.c_2.a(androidx.compose.foundation.layout.a_2.g(modifier, a3_2.a(2131166011, composer)), composer)

            // Icons are built once and cached in their holder fields
            var accountIcon = F3_2.a
            // F3_2.a is filled on first use and read back on every later pass. The other three
            // icons follow the same pattern with their own holders.
            if (accountIcon == null) {
                val builder = X0.e_2("Filled.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = X0.H_2.a
                val fill = Q_2(R0.u_2.b)
                val path = g_2(0)
                path.i(12.0f, 2.0f)
                path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.j(4.48f, 10.0f, 10.0f, 10.0f)
                path.j(10.0f, -4.48f, 10.0f, -10.0f)
                val nodes = path.a
                nodes.add(q_2(17.52f, 2.0f, 12.0f, 2.0f))
                path.b()
                path.i(12.0f, 6.0f)
                path.d(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
                nodes.add(q_2(13.93f, 13.0f, 12.0f, 13.0f))
                path.j(-3.5f, -1.57f, -3.5f, -3.5f)
                nodes.add(q_2(10.07f, 6.0f, 12.0f, 6.0f))
                path.b()
                path.i(12.0f, 20.0f)
                path.d(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f)
                path.c(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f)
                path.j(4.45f, 0.8f, 6.14f, 2.12f)
                path.c(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f)
                path.b()
                X0.e_2.a(builder, nodes, fill)
                accountIcon = builder.b()
                F3_2.a = accountIcon
            }
            val userLabel = T1.b_2.e(context, 2131886495)
            val userKey = response.user?.userKey ?: ""
            ComposeInfoRow(accountIcon, userLabel, userKey, composer, 0)

            var calendarIcon = H3_2.a
            if (calendarIcon == null) {
                val builder = X0.e_2("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = X0.H_2.a
                val fill = Q_2(R0.u_2.b)
                val path = g_2(0)
                path.i(19.0f, 4.0f)
                path.f(-1.0f)
                path.m(2.0f)
                path.f(-2.0f)
                path.n(2.0f)
                path.e(8.0f)
                path.m(2.0f)
                path.e(6.0f)
                path.n(2.0f)
                path.e(5.0f)
                path.c(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                path.g(3.0f, 20.0f)
                path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.f(14.0f)
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(6.0f)
                path.c(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                path.b()
                path.i(19.0f, 20.0f)
                path.e(5.0f)
                path.m(10.0f)
                path.f(14.0f)
                path.m(20.0f)
                path.b()
                path.i(9.0f, 14.0f)
                path.e(7.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(14.0f)
                path.b()
                path.i(13.0f, 14.0f)
                path.f(-2.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(14.0f)
                path.b()
                path.i(17.0f, 14.0f)
                path.f(-2.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(14.0f)
                path.b()
                path.i(9.0f, 18.0f)
                path.e(7.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(18.0f)
                path.b()
                path.i(13.0f, 18.0f)
                path.f(-2.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(18.0f)
                path.b()
                path.i(17.0f, 18.0f)
                path.f(-2.0f)
                path.n(-2.0f)
                path.f(2.0f)
                path.m(18.0f)
                path.b()
                X0.e_2.a(builder, path.a, fill)
                calendarIcon = builder.b()
                H3_2.a = calendarIcon
            }
            val dateLabel = T1.b_2.e(context, 2131886479)
            ComposeInfoRow(calendarIcon, dateLabel, date, composer, 0)

            var locationIcon = O3.a
            if (locationIcon == null) {
                val builder = X0.e_2("Filled.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = X0.H_2.a
                val fill = Q_2(R0.u_2.b)
                val path = g_2(0)
                path.i(12.0f, 2.0f)
                path.c(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
                path.d(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
                path.j(7.0f, -7.75f, 7.0f, -13.0f)
                path.d(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                path.b()
                path.i(12.0f, 11.5f)
                path.d(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                path.j(1.12f, -2.5f, 2.5f, -2.5f)
                path.j(2.5f, 1.12f, 2.5f, 2.5f)
                path.j(-1.12f, 2.5f, -2.5f, 2.5f)
                path.b()
                X0.e_2.a(builder, path.a, fill)
                locationIcon = builder.b()
                O3.a = locationIcon
            }
            val locationLabel = T1.b_2.e(context, 2131886248)
            // ipAddressRef.element is read at the moment this runs. A plain Ref is not observed
            // state, so a later write shows only after something else causes this content to run
            // again.
            ComposeInfoRow(locationIcon, locationLabel, ipAddressRef.element, composer, 0)

            var computerIcon = K3_2.a
            if (computerIcon == null) {
                val builder = X0.e_2("Filled.Computer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = X0.H_2.a
                val fill = Q_2(R0.u_2.b)
                val path = g_2(0)
                path.i(20.0f, 18.0f)
                path.d(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                path.g(22.0f, 6.0f)
                path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.e(4.0f)
                path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.n(10.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(0.0f)
                path.n(2.0f)
                path.f(24.0f)
                path.n(-2.0f)
                path.f(-4.0f)
                path.b()
                path.i(4.0f, 6.0f)
                path.f(16.0f)
                path.n(10.0f)
                path.e(4.0f)
                path.m(6.0f)
                path.b()
                X0.e_2.a(builder, path.a, fill)
                computerIcon = builder.b()
                K3_2.a = computerIcon
            }
            val ipLabel = T1.b_2.e(context, 2131886242)
            // A null location or ipAddress shows the literal NA.
            val ipAddress = response.location?.ipAddress ?: "NA"
            ComposeInfoRow(computerIcon, ipLabel, ipAddress, composer, 0)
            e0.c_2.a(
                androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, a3_2.a(2131166011, composer), 1),
                composer
            )

            // Row node holding the two action buttons
            val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowPolicy = P_2.a(j.a, K0.b_2.g0, composer, 0)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowContent = K0.a_2.c(rowModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(createNode)
            } else {
                composer.d0()
            }
            d_2.Q(setMeasurePolicy, rowPolicy, composer)
            d_2.Q(setLocals, rowLocals, composer)
            if (composer.O || composer.G() != rowKeyHash) {
                B2.c_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            d_2.Q(setModifier, rowContent, composer)

            val firstIcon = J3_2.a()
            val firstLabel = T1.b_2.e(context, 2131886194)
            val firstColor = LeftButtonColor
            val firstModifier = S_2.a()
            composer.Q(46470858)
            // Boolean or, unlike ||, evaluates every operand, so all five checks run on each pass
            // even after one is true.
            val firstChanged = composer.h(response) or composer.f(biometricEnabled) or composer.h(viewModel) or
                composer.h(activity) or composer.h(context)
            var firstAction = composer.G()
            val empty = y0.l_2.a
            // The action is rebuilt when any captured input changed or the slot still holds the
            // empty marker, and a0 stores it for the next pass.
            if (firstChanged || firstAction === empty) {
                // kind 0 makes this button send false through sendNotificationResponse.
                firstAction = BiometricApprovalAction(response, viewModel, activity, context, biometricEnabled, 0)
                composer.a0(firstAction)
            }
            composer.p(false)
            // The cast assumes the slot read by G() holds the action stored just above.
            @Suppress("UNCHECKED_CAST")
            ComposeDetailButton(
                firstLabel, firstIcon, firstAction as Function0<Unit>, firstColor, firstModifier, composer, 3072
            )
            e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166017, composer)), composer)

            val secondIcon = I3_2.a()
            val secondLabel = T1.b_2.e(context, 2131886107)
            val secondColor = RightButtonColor
            val secondModifier = S_2.a()
            composer.Q(46523688)
            // These are the same five checks as the first button, so both actions are rebuilt on
            // the same inputs.
            val secondChanged = composer.h(response) or composer.f(biometricEnabled) or composer.h(viewModel) or
                composer.h(activity) or composer.h(context)
            var secondAction = composer.G()
            if (secondChanged || secondAction === empty) {
                // kind 1 makes this button send true.
                secondAction = BiometricApprovalAction(response, viewModel, activity, context, biometricEnabled, 1)
                composer.a0(secondAction)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            ComposeDetailButton(
                secondLabel, secondIcon, secondAction as Function0<Unit>, secondColor, secondModifier, composer, 3072
            )
            // There is one p(true) for each U() opened for the column and the row, and the dialog
            // below is emitted after both.
            composer.p(true)
            composer.p(true)

            // The dialog exists only while expandedState.value is true, and ConditionalDialog
            // receives that same state.
            if (expandedState.value) {
                composer.Q(1007600766)
                var dismissAction = composer.G()
                // No input is checked here, so one ReflectionLookup is kept for as long as the
                // slot holds it.
                if (dismissAction === empty) {
                    dismissAction = ReflectionLookup(10)
                    composer.a0(dismissAction)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                l0_2.a(
                    dismissAction as Function0<Unit>,
                    G0.c_2.c(-1940946583, ConditionalDialog(expandedState, context), composer),
                    null,
                    null,
                    G0.c_2.c(-1333250707, AboutContent(context, 10), composer),
                    G0.c_2.c(-107584914, AboutContent(context, 11), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526,
                    16284
                )
            }
        }
    }
}
