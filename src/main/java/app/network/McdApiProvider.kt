/*
 * Supplies the McdApi client that the payload sender uses.
 */
package app.network

interface McdApiProvider {
    val api: McdApi
}
