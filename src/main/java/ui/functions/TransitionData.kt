package ui.functions

import J3.G6
import J3.I6_2

class TransitionData(
    fade: I6_2?,
    slide: G6?,
    effectsMap: LinkedHashMap<Any?, Any?>?,
    defaults: Int
) {
    // Bit 0x10 of defaults turns hold off, bit 0x20 selects an empty effects map
    val hold: Boolean = (defaults and 0x10) == 0
    /**
     * With bit 0x20 set, a null map passed in also becomes empty.
     */
    val effectsMap: Map<Any?, Any?>? = if ((defaults and 0x20) != 0) emptyMap() else effectsMap

    /**
     * Equality covers only hold and effectsMap; fade and slide are never stored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionData) return false
        if (hold != other.hold) return false
        return effectsMap == other.effectsMap
    }

    /**
     * A null effectsMap hashes as 0, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return hold.hashCode() * 31 + (effectsMap?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TransitionData(fade=null, slide=null, changeSize=null, scale=null, hold=$hold, effectsMap=$effectsMap)"
}
