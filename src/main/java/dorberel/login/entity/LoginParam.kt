/*
 * Holds the login request values: a code and a grant type, both required and non-null.
 */
package dorberel.login.entity

data class LoginParam (val Code: String, val grantType: String)
