package app.ui.indication

import J3.b7_2
import J3.h6_2

import android.view.KeyEvent

open class IndicationClickableNode(

    var interactionSource: d0.k?,
    var indication: app.ui.indication.X_2?,
    var enabled: Boolean,
    var label: String?,
    var semanticsProps: q1.f_2?,
    var onClick: Function0<Unit>

) : j1.m_2(), j1.k0_2, b1.d_2, P0.c_2, j1.m0_2, j1.p0 {


    var delegate: d1.D_2? = null
    var boundContent: j1.l_2? = null
    var pressInteraction: d0.m_2? = null
    var hoverInteraction: d0.h_2? = null
    val focusNode = app.ui.indication.I_2()
    val clickableNode = app.ui.indication.M_2(interactionSource)

    /**
     * Holds one press per held key, so the matching key-up can find and end the press that its
     * key-down started.
     */
    val pressInteractions = LinkedHashMap<b1.a_2, d0.m_2>()
    var pressPosition = 0L
    var previousInteractionSource: d0.k? = interactionSource

    /**
     * True only when no interaction source was passed in and there is an indication to show;
     * building the indication then waits until focus, a pointer event or a key needs it.
     */
    var indicationPending = previousInteractionSource == null && indication != null

    val nodeKey: a0.g0_2 =
        companion.defaultKey

    /**
     * Every instance returns the same shared key from the companion object.
     */
    override fun p(): Any {
        return nodeKey
    }


    open fun applyExtraSemantics(semantics: q1.i_2) {}

    /**
     * Gaining focus builds the indication. The clickable node only sees focus changes while
     * enabled.
     */
    override fun H(focusState: P0.s_2) {
        if (focusState.a()) {
            ensureIndication()
        }
        if (enabled) {
            clickableNode.H(focusState)
        }
    }

    override fun e0(): Boolean {
        return true
    }

    override fun n(semantics: q1.i_2) {
        val props = semanticsProps
        if (props != null) {
            q1.r_2.e(
                semantics, props.a
            )

        }
        val coroutineClosure1 = A1.e_2(9, this)
        semantics.d(
            q1.h_2.b,
            q1.a_2(label, coroutineClosure1)
        )
        if (enabled) {
            clickableNode.n(semantics)
        } else {
            semantics.d(
                q1.p_2.i,
                Unit
            )
        }
        applyExtraSemantics(semantics)
    }

    override fun u0(): Boolean {
        return false
    }

    /**
     * Sends a wrapped interaction to the source for the pointer press, the hover and every key
     * press still held, then forgets them all. With no source, the state is only cleared.
     */
    fun resetPressInteractions() {
        var map = interactionSource
        if (map != null) {

            val press = pressInteraction
            if (press != null) {
                map.b(d0.l_2(press))
            }

            val hover = hoverInteraction
            if (hover != null) {
                map.b(d0.i_2(hover))
            }
        }

        for (pressInteraction in pressInteractions.values) {
            map?.b(d0.l_2(pressInteraction))

        }
        pressInteraction = null
        hoverInteraction = null
        pressInteractions.clear()

    }

    /**
     * The result is half the bounds in each dimension. For example, 200 x 100 gives a press
     * position of (100, 50), which later key presses start from.
     */
    override fun q(pointerEvent: d1.i_2, pass: d1.j, bounds: Long) {
        // Halve both packed 32-bit halves of bounds
        val combined =
            ((bounds shr 33) shl 32) or (((bounds shl 32) shr 33) and 0xFFFFFFFFL)
        pressPosition = h6_2.a(
            (combined shr 32).toInt(),
            (combined and 0xFFFFFFFFL).toInt()
        )

        ensureIndication()
        if (enabled && pass == d1.j.Main) {
            val eventType = pointerEvent.d
            val eventTypeDown = 4
            val eventTypeEnd = 5
            if (eventType == eventTypeDown) {
                m7.x_2.s(
                    t0(),
                    null,
                    a0.g_2(this, null),
                    3
                )
            } else if (eventType == eventTypeEnd) {
                m7.x_2.s(
                    t0(),
                    null,
                    a0.h_2(this, null),
                    3
                )
            }

        }
        // The pointer delegate is created and attached once, on the first pointer event, before
        // any event is forwarded to it.
        if (delegate == null) {
            val pointerHandler = a0.i_2(this, null)
            val newDelegate = d1.D_2(
                null,
                null,
                pointerHandler
            )
            F0(newDelegate)
            delegate = newDelegate
        }
        delegate?.q(pointerEvent, pass, bounds)
    }

    override fun x0() {
        // While the indication is pending, attaching does not build it. Focus and clickable
        // children are attached only when enabled.
        if (!indicationPending) {
            ensureIndication()
        }
        if (enabled) {
            F0(focusNode)
            F0(clickableNode)
        }
    }

    override fun y0() {
        resetPressInteractions()

        // A source built inside ensureIndication is dropped here, so the next attach builds a
        // fresh one. A source passed in by the caller is kept.
        if (previousInteractionSource == null) {
            interactionSource = null
        }

        val content = boundContent
        if (content != null) {
            G0(content)
        }

        boundContent = null


    }

    /**
     * Does nothing if content is already bound or there is no indication. It may create the
     * interaction source, and passes it to the clickable node before the factory uses it.
     */
    fun ensureIndication() {
        val owner = boundContent
        val factory = indication

        if (owner == null && factory != null) {
            if (interactionSource == null) {
                interactionSource = d0.k()
            }
            clickableNode.I0(interactionSource)
            val source = interactionSource!!
            val content = factory.a(source)
            F0(content)

            boundContent = content

        }

    }

    override fun O(keyEvent: KeyEvent): Boolean {
        ensureIndication()
        if (enabled) {
            if (b1.c_2.b(keyEvent) == 2) {
                val bits = (b1.c_2.a(keyEvent) shr 32).toInt()

                if (bits == 23 || bits == 66 || bits == 160) {
                    val key = b7_2.a(keyEvent.keyCode)

                    // A repeated down for a key that is already held is not consumed and starts no
                    // second press.
                    if (!pressInteractions.containsKey(b1.a_2(key))) {
                        val press = d0.m_2(pressPosition)
                        val key2 = b7_2.a((keyEvent.keyCode))
                        pressInteractions.put(b1.a_2(key2), press)
                        // The press is recorded even without a source, so the key-up still finds
                        // it.
                        if (interactionSource != null) {
                            m7.x_2.s(t0(), null, a0.e_2(this, press, null), 3)
                        }
                        return true
                    }

                    return false
                }
            }
        }

        if (enabled) {
            val keyEvent2 = b1.c_2.b(keyEvent)
            if (keyEvent2 == 1) {
                val code = (b1.c_2.a(keyEvent) shr 32).toInt()

                if (code == 23 || code == 66 || code == 160) {

                    val keyId = b7_2.a((keyEvent.keyCode))

                    val remove = pressInteractions.remove(b1.a_2(keyId))
                    if (remove != null && interactionSource != null) {
                        m7.x_2.s(
                            t0(),
                            null,
                            a0.f_2(
                                this,
                                remove,
                                null
                            ),
                            3
                        )
                    }
                    // Runs on every matching key-up, even when no down was recorded for that key.
                    onClick()

                    return true
                }
                return false
            }
            return false
        }
        return false
    }

    override fun k(keyEvent: KeyEvent): Boolean {
        return false
    }

    /**
     * Only the hover is ended here. Key and pointer presses stay tracked.
     */
    override fun a0() {
        interactionSource?.also { interactionSource ->
            hoverInteraction?.also {
                interactionSource.b(d0.i_2(it))
            }
        }
        hoverInteraction = null
        delegate?.a0()
    }

    object companion {
        val defaultKey = a0.g0_2(2)
    }


    fun update(
        interactionSource: d0.k?,
        indication: app.ui.indication.X_2?,
        enabled: Boolean,
        label: String?,
        semanticsProps: q1.f_2?,
        onClick: Function0<Unit>
    ) {


        var invalidateCache = false


        // The comparison uses the caller's last source, not interactionSource, which may hold one
        // built internally.
        val sourceChanged = previousInteractionSource != interactionSource

        if (sourceChanged) {
            // Interactions are ended before the switch, so they reach the source they started on.
            resetPressInteractions()
            previousInteractionSource = interactionSource

            this.interactionSource = interactionSource

            invalidateCache = true
        }


        if (this.indication != indication) {
            this.indication = indication

            invalidateCache = true
        }

        if (this.enabled != enabled) {
            if (enabled) {

                F0(focusNode)
                F0(clickableNode)
            } else {

                G0(focusNode)
                G0(clickableNode)
                // Disabling ends all outstanding presses, since the nodes that handled them are
                // detached.
                resetPressInteractions()
            }
            j1.f_2.o(this)

            this.enabled = enabled

        }


        if (this.label != label) {
            this.label = label
            j1.f_2.o(this)
        }
        if (this.semanticsProps != semanticsProps) {
            this.semanticsProps = semanticsProps
            j1.f_2.o(this)
        }
        this.onClick = onClick


        val isIndicationPending = previousInteractionSource == null && this.indication != null
        if (indicationPending != isIndicationPending) {
            indicationPending = isIndicationPending
            // Nothing pending and nothing bound: the indication has to be rebuilt
            if (!isIndicationPending && boundContent == null) {
                invalidateCache = true
            }
        }


        if (invalidateCache) {
            // While the indication is still pending and nothing is bound, rebuilding is left to a
            // later ensureIndication call.
            if (boundContent != null || !indicationPending) {
                // Release old
                boundContent?.let { G0(it) }
                boundContent = null
                ensureIndication()
            }
        }

        // Always receives the current source, including one built internally.
        clickableNode.I0(this.interactionSource)
    }


}
