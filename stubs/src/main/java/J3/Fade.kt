// Stand-ins for Compose animation internals (androidx.compose.animation.Fade and Slide, internal
// data classes): the parameter types of ui.functions.TransitionData, which reads nothing from them.
package J3

/** Stands for Fade. */
class I6_2

/** Stands for Slide. */
class G6
