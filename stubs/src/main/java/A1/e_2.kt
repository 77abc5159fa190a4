// Stand-in for an R8-merged Compose foundation lambda class: the accessibility click action
// IndicationClickableNode builds as e_2(kind, node); it runs the node's onClick and reports it
// handled.
package A1

import app.ui.indication.IndicationClickableNode

class e_2(val kind: Int, val node: IndicationClickableNode) : () -> Boolean {
    override fun invoke(): Boolean {
        node.onClick()
        return true
    }
}
