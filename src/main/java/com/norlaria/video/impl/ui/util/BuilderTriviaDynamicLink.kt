/*
 * Builds a dynamic link for a trivia and opens the system share sheet with it. createLink builds a
 * long link from createURL and the values in ConstantsDynamicLinks, then asks Firebase to shorten
 * it. processShortLink sends the short link, or the long one when shortening fails, so the chooser
 * appears asynchronously after createLink returns.
 */
package com.norlaria.video.impl.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.*
import com.google.firebase.ktx.Firebase

object BuilderTriviaDynamicLink {

    fun createLink(context: Context, triviaId: Long, triviaName: String, triviaDescription: String, triviaImageUrl:String?){

            val link = createURL(triviaId)
            val isAbsoluteUri = link.isAbsolute
            print(isAbsoluteUri)

            val customDomainDynamicLink = ConstantsDynamicLinks.pageLink

            Firebase.dynamicLinks.dynamicLink {

                setLink(link)
                domainUriPrefix = customDomainDynamicLink

                androidParameters {
                    minimumVersion = 1
                }

                iosParameters("${ConstantsDynamicLinks.bundleID}"){
                    appStoreId = "APP_STORE_ID"
                    minimumVersion = "1.0.14"
                }


                socialMetaTagParameters {
                    title = "$triviaName"
                    description = "$triviaDescription"
                    imageUrl = Uri.parse(triviaImageUrl ?: "")
                }
            }.also { dynamicLink ->


                Firebase.dynamicLinks.shortLinkAsync {
                    longLink =  dynamicLink.uri
                }.addOnSuccessListener {
                    // Destructuring takes the first component of the result, the short link URI,
                    // which may be null.
                    val (shortLink) = it
                    context.processShortLink(shortLink)
                }.addOnFailureListener{
                    // A failure prints the message and shares the long link instead.
                    val error = it.message
                    println(error)
                    context.processShortLink(dynamicLink.uri)
                }

            }

    }

    private fun Context.processShortLink(shortLink: Uri?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Trivia Videoapp $shortLink")
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun createURL(triviaId:Long): Uri {
        // domain must end with a slash because trivia/ is appended directly, so id 42 gives a path
        // ending in trivia/42.
        val string =  "https://${ConstantsDynamicLinks.domain}trivia/$triviaId"
        return  Uri.parse(string)
    }


}
