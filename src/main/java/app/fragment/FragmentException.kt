package app.fragment

import t2.q_2

/**
 * Carries the fragment the failure belongs to; message may be null.
 */
class FragmentException(val fragment: q_2, message: String?) : RuntimeException(message)
