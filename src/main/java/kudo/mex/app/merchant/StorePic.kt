package kudo.mex.app.merchant

class StorePic {
    // Always throw when read.
    val picUrl: String
        get() = throw NullPointerException()
    val thumbnail: Thumbnail
        get() = throw NullPointerException()
    val picName: String
        get() = throw NullPointerException()
}
