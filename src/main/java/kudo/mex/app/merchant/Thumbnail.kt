/*
 * Declares no fields, so Gson fills nothing from a thumbnail object.
 */
package kudo.mex.app.merchant

class Thumbnail {
}
