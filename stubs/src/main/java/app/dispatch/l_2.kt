// Stand-in for an unidentified R8-merged library internal (app.dispatch.l_2) that TaskRunnable's
// kind 0 posts a task for: d holds its executor (i3.h_2).
package app.dispatch

class l_2(@JvmField val d: Any?)
