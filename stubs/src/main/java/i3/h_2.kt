// Stand-in for an unidentified executor-like library internal (i3.h_2): o(task) runs the task at once.
package i3

class h_2 {
    fun o(task: Runnable) = task.run()
}
