/*
 * Searches a LayoutNode's modifier node chain for semantics modifier nodes, reaching internal
 * Compose UI members through the suppressed visibility checks. Both functions share one traversal.
 * First, a single mask check on the head skips chains with no semantics at all. Next, the chain is
 * walked head to tail through child links. Finally, each node carrying the semantics bit is
 * expanded into its delegates depth first, using a lazily allocated stack. createSemanticsNode
 * stops at the first semantics node and builds a SemanticsNode from it, while
 * findMergingSemanticsNode stops at the first one that merges its descendants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode

// Kind-set bit of semantics modifier nodes.
private const val SEMANTICS_KIND = 8

/**
 * Builds a semantics node from the first semantics modifier node in the layout node's chain,
 * looking into delegating nodes as well.
 */
internal fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    // The head's aggregate mask covers every node in the chain, so a clear bit means no semantics
    // node exists and the whole search is skipped.
    val head = layoutNode.nodes.head
    var found: SemanticsModifierNode? = null
    if ((head.aggregateChildKindSet and SEMANTICS_KIND) != 0) {
        var next: Modifier.Node? = head
        outer@ while (next != null) {
            // A node's own kindSet includes the kinds of its delegates, so only these nodes need
            // expanding.
            if ((next.kindSet and SEMANTICS_KIND) != 0) {
                var node: Modifier.Node? = next
                // The stack is allocated only when one delegating node has two or more semantics
                // delegates. A single delegate is followed without allocation.
                var stack: MutableVector<Modifier.Node>? = null
                while (node != null) {
                    if (node is SemanticsModifierNode) {
                        found = node
                        break@outer
                    }
                    if ((node.kindSet and SEMANTICS_KIND) != 0 && node is DelegatingNode) {
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and SEMANTICS_KIND) != 0) {
                                count++
                                if (count == 1) {
                                    // With delegates A (semantics), B (not) and C (semantics), A
                                    // becomes node first. When C arrives, A and C are both pushed
                                    // and node is cleared, so C is popped before A.
                                    node = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (node != null) {
                                        stack.add(node)
                                        node = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // Exactly one matching delegate is now in node, so the loop re-examines it
                        // without touching the stack.
                        if (count == 1) {
                            continue
                        }
                    }
                    // When nothing matched here, or several delegates were pushed, the next
                    // pending node is popped. An empty or absent stack ends the expansion of this
                    // chain entry.
                    node = stack?.let { if (it.isNotEmpty()) it.removeAt(it.size - 1) else null }
                }
            }
            // This node's aggregate mask covers it and everything after it, so a clear bit ends
            // the walk early.
            if ((next.aggregateChildKindSet and SEMANTICS_KIND) == 0) {
                break
            }
            next = next.child
        }
    }
    // Both assertions require the chain to hold a semantics node and collapsedSemantics to be
    // non-null; otherwise a NullPointerException is thrown.
    val outerNode = found!!.node
    val config = layoutNode.collapsedSemantics!!
    return SemanticsNode(outerNode, mergingEnabled, layoutNode, config)
}

/**
 * Returns the first semantics modifier node in the layout node's chain that merges
 * its descendants' semantics, or null if there is none.
 */
internal fun findMergingSemanticsNode(layoutNode: LayoutNode): SemanticsModifierNode? {
    val head = layoutNode.nodes.head
    var found: SemanticsModifierNode? = null
    if ((head.aggregateChildKindSet and SEMANTICS_KIND) != 0) {
        var next: Modifier.Node? = head
        outer@ while (next != null) {
            if ((next.kindSet and SEMANTICS_KIND) != 0) {
                var node: Modifier.Node? = next
                var stack: MutableVector<Modifier.Node>? = null
                while (node != null) {
                    if (node is SemanticsModifierNode) {
                        // A semantics node that does not merge is not taken. Because of the
                        // else-if below, it is also never expanded as a delegating node and falls
                        // through to the stack pop.
                        if (node.shouldMergeDescendantSemantics) {
                            found = node
                            break@outer
                        }
                    } else if ((node.kindSet and SEMANTICS_KIND) != 0 && node is DelegatingNode) {
                        var delegate = node.delegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and SEMANTICS_KIND) != 0) {
                                count++
                                if (count == 1) {
                                    node = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (node != null) {
                                        stack.add(node)
                                        node = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    node = stack?.let { if (it.isNotEmpty()) it.removeAt(it.size - 1) else null }
                }
            }
            if ((next.aggregateChildKindSet and SEMANTICS_KIND) == 0) {
                break
            }
            next = next.child
        }
    }
    // Null when the chain has no semantics bit or no node merges its descendants.
    return found
}
