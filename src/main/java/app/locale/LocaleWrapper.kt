package app.locale

import java.util.Locale

/** Wraps a [Locale] and compares, hashes and prints it by its language tag. */
class LocaleWrapper(
    @JvmField val locale: Locale,
) {
    /**
     * Equality uses only the language tag, so two Locale objects with the same tag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleWrapper) {
            return false
        }
        return if (this === other) {
            true
        } else {
            locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    /**
     * Hashes the same tag that equals compares, keeping equal wrappers in the same hash bucket.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
