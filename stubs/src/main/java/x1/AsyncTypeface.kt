// Stand-ins for Compose UI text internals, read as AsyncTypefaceCache's Key (e_2) and
// AsyncTypefaceResult (d_2) (low confidence): the key and value types of CompactArrayMap.put,
// which calls nothing on them but hashCode and equals.
package x1

class e_2

class d_2
