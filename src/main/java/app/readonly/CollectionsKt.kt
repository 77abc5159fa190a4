package app.readonly

import app.state.Buffer

// Returns the builder itself when it holds elements, otherwise the shared empty instance.
fun Buffer.nonEmptyOrDefault(): Buffer {
    val state = this.state
    // prepare() runs before size is read, so the size check sees the prepared state.
    state.prepare()
    if (state.size > 0) {
        return this
    }
    return Buffer.EMPTY
}

fun <T> Set<T>.plusElement( value : T ) =
	LinkedHashSet<T>( hashCapacity( this.size + 1 ) ).apply {
		addAll( this@plusElement )
		add( value )
	}
