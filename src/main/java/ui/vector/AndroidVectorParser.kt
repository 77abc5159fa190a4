/*
 * Reads float attributes for an XmlResourceParser and keeps, in config, the OR of the
 * changing-configuration bits of every TypedArray read.
 */
package ui.vector

import androidx.compose.ui.graphics.vector.PathParser
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var config = 0
    val pathParser = PathParser()

    fun getNamedFloat(
        typedArray: TypedArray,
        name: String,
        resourceId: Int,
        defaultValue: Float
    ): Float {
        // The named attribute is checked on the XML element itself, so an absent attribute returns
        // defaultValue without reading typedArray. The configuration bits are still merged either
        // way.
        val hasValue = TypedArrayUtils.hasAttribute(xmlParser, name)
        val value = if (hasValue) typedArray.getFloat(resourceId, defaultValue) else defaultValue
        updateConfig(typedArray.changingConfigurations)
        return value
    }

    /**
     * Bits only accumulate and no method clears them: ORing 0x1 into 0x4 gives 0x5.
     */
    fun updateConfig(config: Int) {
        this.config = config or this.config
    }

    /**
     * config takes part in equality and hashing, so both change as getNamedFloat() or updateConfig() runs.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else
            other is AndroidVectorParser
                    && xmlParser == other.xmlParser
                    && config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString() = "AndroidVectorParser(" +
            "xmlParser=$xmlParser" +
            ", config=$config" +
            ')'
}
