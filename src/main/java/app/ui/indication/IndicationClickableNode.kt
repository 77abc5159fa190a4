/*
 * A Compose modifier node that runs onClick from key events and exposes a click action to
 * accessibility, while managing an interaction source and an indication node. Pointer input goes
 * to a SuspendingPointerInputModifierNode that is created on the first pointer event. focusNode
 * and clickableNode are delegated only while enabled. ensureIndication creates an interaction
 * source if none was supplied and binds one indication node built by the factory; when the caller
 * gives no source, this is put off until focus, pointer or key input. update compares each new
 * parameter with the stored one and only resets, re-delegates, rebuilds or invalidates semantics
 * for what changed.
 */
package app.ui.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toOffset
import kotlinx.coroutines.launch

/**
 * The constructor values are vars because update overwrites them in place when the node is reused
 * with new parameters.
 */
open class IndicationClickableNode(

    var interactionSource: MutableInteractionSource?,
    var indication: IndicationNodeFactory?,
    var enabled: Boolean,
    var label: String?,
    var semanticsProps: Role?,
    var onClick: Function0<Unit>

) : DelegatingNode(), PointerInputModifierNode, KeyInputModifierNode, FocusEventModifierNode, SemanticsModifierNode, TraversableNode {


    /**
     * Null until the first onPointerEvent, then kept, so onCancelPointerInput forwards nothing
     * before any pointer event has arrived.
     */
    var delegate: SuspendingPointerInputModifierNode? = null
    /**
     * The indication node currently delegated. Null means none is bound, which is the only case in
     * which ensureIndication builds one.
     */
    var boundContent: DelegatableNode? = null
    /**
     * Held so that resetPressInteractions and onCancelPointerInput can emit the matching Cancel or
     * Exit for an open interaction.
     */
    var pressInteraction: PressInteraction.Press? = null
    var hoverInteraction: HoverInteraction.Enter? = null
    val focusNode = app.ui.indication.I_2()
    val clickableNode = app.ui.indication.M_2(interactionSource)

    /**
     * Open key presses, keyed by native key code. A repeated KeyDown for a held key starts no
     * second press, and KeyUp finds the press to end here.
     */
    val pressInteractions = LinkedHashMap<Key, PressInteraction.Press>()
    /**
     * Centre of the node's bounds, recomputed on every pointer event and used as the position of
     * key presses.
     */
    var pressPosition = Offset.Zero
    /**
     * The source last supplied by the caller. interactionSource may instead hold one created by
     * ensureIndication, which onDetach drops when this is null.
     */
    var previousInteractionSource: MutableInteractionSource? = interactionSource

    /**
     * True when the caller gave no source but there is an indication factory; binding then waits
     * for focus, pointer or key input instead of onAttach.
     */
    var indicationPending = previousInteractionSource == null && indication != null

    /**
     * Every instance returns this same key object as its traverseKey.
     */
    val nodeKey: a0.g0_2 =
        companion.defaultKey

    override val traverseKey: Any
        get() {
        return nodeKey
    }


    /**
     * Runs last in applySemantics, so values a subclass sets here replace those set earlier.
     */
    open fun applyExtraSemantics(semantics: SemanticsPropertyReceiver) {}

    /**
     * Focus binds a pending indication even while disabled. clickableNode receives the focus state
     * only while enabled.
     */
    override fun onFocusEvent(focusState: FocusState) {
        if (focusState.isFocused) {
            ensureIndication()
        }
        if (enabled) {
            clickableNode.H(focusState)
        }
    }

    override val shouldMergeDescendantSemantics: Boolean
        get() {
        return true
    }

    /**
     * The OnClick action is set even when disabled. In that case the node is marked Disabled
     * instead of being passed to clickableNode.
     */
    override fun SemanticsPropertyReceiver.applySemantics() {
        val semantics = this
        val props = semanticsProps
        if (props != null) {
            semantics.role = (
                props
            )

        }
        val coroutineClosure1 = A1.e_2(9, this@IndicationClickableNode)
        semantics.set(
            SemanticsActions.OnClick,
            AccessibilityAction(label, coroutineClosure1)
        )
        if (enabled) {
            clickableNode.n(semantics)
        } else {
            semantics.set(
                SemanticsProperties.Disabled,
                Unit
            )
        }
        applyExtraSemantics(semantics)
    }

    override val shouldClearDescendantSemantics: Boolean
        get() {
        return false
    }

    /**
     * Cancel and Exit are emitted only when a source exists, yet all press and hover state is
     * cleared either way, so with no source the open interactions are dropped without any event.
     */
    fun resetPressInteractions() {
        var map = interactionSource
        if (map != null) {

            val press = pressInteraction
            if (press != null) {
                map.tryEmit(PressInteraction.Cancel(press))
            }

            val hover = hoverInteraction
            if (hover != null) {
                map.tryEmit(HoverInteraction.Exit(hover))
            }
        }

        for (pressInteraction in pressInteractions.values) {
            map?.tryEmit(PressInteraction.Cancel(pressInteraction))

        }
        pressInteraction = null
        hoverInteraction = null
        pressInteractions.clear()

    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Halve both halves of bounds
        val combined =
            ((bounds.width.toLong() shr 1) shl 32) or ((bounds.height.toLong() shr 1) and 0xFFFFFFFFL)
        // Example: bounds of 200 by 81 become 100 and 40 after the right shift, are packed into
        // one Long, and are unpacked to Offset(100, 40); odd sizes round down.
        pressPosition = IntOffset(
            (combined shr 32).toInt(),
            (combined and 0xFFFFFFFFL).toInt()
        ).toOffset()

        ensureIndication()
        // Enter and Exit are acted on only in the Main pass while enabled, so each event launches
        // at most once even though it passes through every pass.
        if (enabled && pass == PointerEventPass.Main) {
            val eventType = pointerEvent.type
            val eventTypeDown = PointerEventType.Enter
            val eventTypeEnd = PointerEventType.Exit
            if (eventType == eventTypeDown) {
                coroutineScope.launch(
                    block = a0.g_2(this, null)
                )
            } else if (eventType == eventTypeEnd) {
                coroutineScope.launch(
                    block = a0.h_2(this, null)
                )
            }

        }
        // The suspending node is created and delegated once. Every later event is forwarded to it,
        // including events received while disabled.
        if (delegate == null) {
            val pointerHandler = a0.i_2(this, null)
            val newDelegate = SuspendingPointerInputModifierNode(
                pointerHandler
            )
            delegate(newDelegate)
            delegate = newDelegate
        }
        delegate?.onPointerEvent(pointerEvent, pass, bounds)
    }

    /**
     * A pending indication is left for the first focus, pointer or key event. The child nodes are
     * delegated only if enabled, matching what update does when enabled changes.
     */
    override fun onAttach() {
        if (!indicationPending) {
            ensureIndication()
        }
        if (enabled) {
            delegate(focusNode)
            delegate(clickableNode)
        }
    }

    /**
     * Interactions are reset while interactionSource is still set, so cancels can still be
     * emitted. After that, a self-created source is dropped and the indication is undelegated, so
     * the next attach or input builds a fresh one.
     */
    override fun onDetach() {
        resetPressInteractions()

        if (previousInteractionSource == null) {
            interactionSource = null
        }

        val content = boundContent
        if (content != null) {
            undelegate(content)
        }

        boundContent = null


    }

    /**
     * Does nothing when an indication is already bound or there is no factory. Otherwise it
     * creates a source if none exists, passes that source to the factory, and delegates the
     * resulting node.
     */
    fun ensureIndication() {
        val owner = boundContent
        val factory = indication

        if (owner == null && factory != null) {
            if (interactionSource == null) {
                interactionSource = MutableInteractionSource()
            }
            clickableNode.I0(interactionSource)
            val source = interactionSource!!
            val content = factory.create(source)
            delegate(content)

            boundContent = content

        }

    }

    /**
     * Only KeyDown and KeyUp with one of three key codes are handled, read from the upper 32 bits
     * of the Compose key code. KeyDown opens a press once per key and consumes the event, while a
     * repeated KeyDown returns false. KeyUp ends any open press, calls onClick and consumes the
     * event. Everything else returns false.
     */
    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        ensureIndication()
        if (enabled) {
            if (keyEvent.type == KeyEventType.KeyDown) {
                val bits = (keyEvent.key.keyCode shr 32).toInt()

                if (bits == 23 || bits == 66 || bits == 160) {
                    val key = Key(keyEvent.nativeKeyEvent.keyCode).keyCode

                    // The map key comes from the native key code, so the KeyDown and KeyUp of the
                    // same key land on the same entry.
                    if (!pressInteractions.containsKey(Key(key))) {
                        val press = PressInteraction.Press(pressPosition)
                        val key2 = Key((keyEvent.nativeKeyEvent.keyCode)).keyCode
                        pressInteractions.put(Key(key2), press)
                        if (interactionSource != null) {
                            coroutineScope.launch(block = a0.e_2(this, press, null))
                        }
                        return true
                    }

                    return false
                }
            }
        }

        if (enabled) {
            val keyEvent2 = keyEvent.type
            if (keyEvent2 == KeyEventType.KeyUp) {
                val code = (keyEvent.key.keyCode shr 32).toInt()

                if (code == 23 || code == 66 || code == 160) {

                    val keyId = Key((keyEvent.nativeKeyEvent.keyCode)).keyCode

                    val remove = pressInteractions.remove(Key(keyId))
                    if (remove != null && interactionSource != null) {
                        coroutineScope.launch(
                            block = a0.f_2(
                                this,
                                remove,
                                null
                            )
                        )
                    }
                    // Runs on every matching KeyUp while enabled, even when no press was recorded
                    // for it, for example when KeyDown arrived while disabled.
                    onClick()

                    return true
                }
                return false
            }
            return false
        }
        return false
    }

    override fun onPreKeyEvent(keyEvent: KeyEvent): Boolean {
        return false
    }

    /**
     * Ends only the hover. Key presses and the pointer press stay recorded, and the suspending
     * pointer node is told to cancel as well.
     */
    override fun onCancelPointerInput() {
        interactionSource?.also { interactionSource ->
            hoverInteraction?.also {
                interactionSource.tryEmit(HoverInteraction.Exit(it))
            }
        }
        hoverInteraction = null
        delegate?.onCancelPointerInput()
    }

    object companion {
        val defaultKey = a0.g0_2(2)
    }


    /**
     * Called with fresh parameters when the node is reused. invalidateCache collects the changes
     * that require the indication to be rebuilt.
     */
    fun update(
        interactionSource: MutableInteractionSource?,
        indication: IndicationNodeFactory?,
        enabled: Boolean,
        label: String?,
        semanticsProps: Role?,
        onClick: Function0<Unit>
    ) {


        var invalidateCache = false


        // On a source change, interactions are reset before the switch, so their cancels go to the
        // source they were opened on.
        val sourceChanged = previousInteractionSource != interactionSource

        if (sourceChanged) {
            resetPressInteractions()
            previousInteractionSource = interactionSource

            this.interactionSource = interactionSource

            invalidateCache = true
        }


        if (this.indication != indication) {
            this.indication = indication

            invalidateCache = true
        }

        // Enabling delegates the two child nodes. Disabling undelegates them and resets
        // interactions. Semantics are invalidated in both cases, since applySemantics depends on
        // enabled.
        if (this.enabled != enabled) {
            if (enabled) {

                delegate(focusNode)
                delegate(clickableNode)
            } else {

                undelegate(focusNode)
                undelegate(clickableNode)
                resetPressInteractions()
            }
            invalidateSemantics()

            this.enabled = enabled

        }


        if (this.label != label) {
            this.label = label
            invalidateSemantics()
        }
        if (this.semanticsProps != semanticsProps) {
            this.semanticsProps = semanticsProps
            invalidateSemantics()
        }
        this.onClick = onClick


        // Example: dropping the caller's source while keeping a factory turns this true. Supplying
        // a source turns it false, and if nothing is bound yet, that alone forces a build below.
        val isIndicationPending = previousInteractionSource == null && this.indication != null
        if (indicationPending != isIndicationPending) {
            indicationPending = isIndicationPending
            // Nothing pending and nothing bound: the indication has to be rebuilt
            if (!isIndicationPending && boundContent == null) {
                invalidateCache = true
            }
        }


        if (invalidateCache) {
            // A rebuild happens when something is bound or nothing is pending, so a still-pending
            // indication with nothing bound stays deferred. If the factory is now null,
            // ensureIndication only clears the old node.
            if (boundContent != null || !indicationPending) {
                // Release old
                boundContent?.let { undelegate(it) }
                boundContent = null
                ensureIndication()
            }
        }

        // Runs on every update, not only when the source changed.
        clickableNode.I0(this.interactionSource)
    }


}
