/*
 * Builds shareable short links for a video, a course or a specialization, then hands each link to
 * the system share sheet. Each public method first forms a web URL on the configured domain. It
 * wraps that URL in a long dynamic link that carries Android, iOS and social preview parameters,
 * then asks Firebase to shorten it asynchronously. The matching private process method then opens
 * a chooser with a text message and the short link; on failure the error message is printed and
 * the long link is shared instead. The object holds no state, so calls are independent of each
 * other.
 */
package com.norlaria.video.impl.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.component1
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

object BuilderDynamicLink {

    /**
     * Returns before the link exists; the share sheet appears later, from the success callback.
     */
    fun createLink(
        context: Context,
        video: NorlariaVideoModel
    ) {
        val sharableLink: Uri = createURL(video)
        println(sharableLink.isAbsolute)

        val pageLink = ConstantsDynamicLinks.pageLink

        val user = video.user
        val firstName = user?.firstName
        val lastName = user?.lastName
        val username = user?.username.orEmpty()

        val dynamicLink = Firebase.dynamicLinks.dynamicLink {
            link = sharableLink // URL compartible y abible
            domainUriPrefix = pageLink // URL RD de la app
            androidParameters {
                minimumVersion = 1
            }
            iosParameters(ConstantsDynamicLinks.bundleID) {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = "1.0.14"
            }
            socialMetaTagParameters {
                // Uses the @username form only when both names test as empty. For example,
                // firstName "" and lastName "" with username "ana" give a title starting "@ana";
                // otherwise both names are joined with a space.
                title = if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
                    "@$username en Aprendia"
                } else {
                    "$firstName $lastName en Aprendia"
                }
                description = video.description
                // A missing image is passed to Uri.parse as an empty string instead of leaving the
                // image URL unset.
                imageUrl = Uri.parse(video.image ?: "")
            }
        }

        // Shortening runs as a Firebase Task built from the long link's uri, so exactly one of the
        // two listeners below fires later, on success or on failure.
        Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }.addOnSuccessListener {
            // component1 destructures the ShortDynamicLink result into its short link Uri.
            processShortLink(context, it.component1())
        }.addOnFailureListener {
            println(it.message)
            processShortLink(context, dynamicLink.uri)
        }
    }

    /**
     * Follows the same flow as createLink, but the link path and preview come from the course
     * name, description, banner and slug passed in.
     */
    fun createCourseLink(
        context: Context,
        courseName: String,
        courseDescription: String,
        bannerUrl: String,
        slug: String
    ) {
        val sharableLink: Uri = createCourseURL(slug)
        println(sharableLink.isAbsolute)

        val pageLink = ConstantsDynamicLinks.pageLink

        val dynamicLink = Firebase.dynamicLinks.dynamicLink {
            link = sharableLink
            domainUriPrefix = pageLink
            androidParameters {
                minimumVersion = 1
            }
            iosParameters(ConstantsDynamicLinks.bundleID) {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = "1.0.14"
            }
            socialMetaTagParameters {
                title = courseName
                // The description goes through fromHtml so the social preview shows plain text
                // instead of HTML markup.
                description = courseDescription.fromHtml().toString()
                imageUrl = Uri.parse(bannerUrl)
            }
        }

        Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }.addOnSuccessListener {
            processCourseShortLink(context, it.component1())
        }.addOnFailureListener {
            println(it.message)
            processCourseShortLink(context, dynamicLink.uri)
        }
    }

    /**
     * Mirrors createCourseLink, using the specializations path and its own share message.
     */
    fun createSpecializationLink(
        context: Context,
        specializationName: String,
        specializationDescription: String,
        bannerUrl: String,
        slug: String
    ) {
        val sharableLink: Uri = createSpecializationURL(slug)
        println(sharableLink.isAbsolute)

        val pageLink = ConstantsDynamicLinks.pageLink

        val dynamicLink = Firebase.dynamicLinks.dynamicLink {
            link = sharableLink
            domainUriPrefix = pageLink
            androidParameters {
                minimumVersion = 1
            }
            iosParameters(ConstantsDynamicLinks.bundleID) {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = "1.0.14"
            }
            socialMetaTagParameters {
                title = specializationName
                description = specializationDescription.fromHtml().toString()
                imageUrl = Uri.parse(bannerUrl)
            }
        }

        Firebase.dynamicLinks.shortLinkAsync {
            longLink = dynamicLink.uri
        }.addOnSuccessListener {
            processSpecializationShortLink(context, it.component1())
        }.addOnFailureListener {
            println(it.message)
            processSpecializationShortLink(context, dynamicLink.uri)
        }
    }

    /**
     * Wraps the short link in a plain-text ACTION_SEND intent whose message introduces a video.
     */
    private fun processShortLink(context: Context, shortLink: Uri?) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Mira este video increíble que encontré en Aprendia $shortLink")
            type = "text/plain"
            // A null chooser title leaves the system default heading, and the chooser lists any
            // app that accepts plain text.
            context.startActivity(Intent.createChooser(this, null))
        }
    }

    private fun processCourseShortLink(context: Context, shortLink: Uri?) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Mira este curso: $shortLink")
            type = "text/plain"
            context.startActivity(Intent.createChooser(this, null))
        }
    }

    private fun processSpecializationShortLink(context: Context, shortLink: Uri?) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Mira esta especialización: $shortLink")
            type = "text/plain"
            context.startActivity(Intent.createChooser(this, null))
        }
    }

    private fun createURL(
        video: NorlariaVideoModel
    ): Uri {
        return Uri.parse(
            "https://" + ConstantsDynamicLinks.domain + "${video.user?.id}/${video.id}"
        )
    }

    private fun createCourseURL(
        slug: String
    ): Uri {
        return Uri.parse("https://" + ConstantsDynamicLinks.domain + "cursos-online/$slug")
    }

    private fun createSpecializationURL(
        slug: String
    ): Uri {
        // The slug is appended unencoded, so any characters in it go into the path exactly as
        // given.
        return Uri.parse("https://" + ConstantsDynamicLinks.domain + "especializaciones/$slug")
    }
}
