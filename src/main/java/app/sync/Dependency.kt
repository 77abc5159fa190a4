package app.sync

import O4.k

import v7.g_2

/**
 * Pairs a mutex with a subscriber that starts null and may be assigned later.
 */
data class Dependency(val mutex: g_2, var subscriber: k? = null)
