package app.scribe

/**
 * The app user's public id, sent as the patron id ("patid") of transmitter requests.
 */
data class UserInfo(val id: String?)
