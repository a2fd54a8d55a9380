/*
 * Holds mutable shared values that are read when building share links.
 */
package com.norlaria.video.impl.ui.util

object ConstantsDynamicLinks {

    var pageLink = "https://sharelinks.example"
    var bundleID = "COM.EXAMPLE.VIDEOAPP"
    var packageID = "com.example.videoapp"
    var domain = "www.videoapp.example/app/"

    var video = "video"
}
