// Stand-in for an androidx.tracing internal: the label truncation Trace applies before
// beginSection (section names are limited to 127 characters).
package J3

object o6_2 {
    fun d(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
