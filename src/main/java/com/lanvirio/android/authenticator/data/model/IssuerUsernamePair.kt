package com.lanvirio.android.authenticator.data.model

/**
 * Simple value holder pairing an identity provider/issuer name with a username.
 *
 * @property issuer The identity provider or organisation that issued the token.
 * @property username The user's account name at that provider.
 */
data class IssuerUsernamePair(val issuer: String, val username: String)
