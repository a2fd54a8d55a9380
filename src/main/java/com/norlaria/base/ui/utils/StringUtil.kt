/*
 * String helpers for form checks, HTML handling and trimming list markers.
 */
package com.norlaria.base.ui.utils

import android.util.Patterns
import androidx.core.text.HtmlCompat

fun String.isValidEmail() = !isBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Six spaces pass the length check but fail the blank check.
 */
fun String.isValidPassword() = !isBlank() && length>=6

fun String.convertStringToUTF8(): String{
    val bytesUTF8 = this.toByteArray(Charsets.UTF_8)
    return String(bytesUTF8,Charsets.UTF_8)
}

fun String.fromHtml() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

fun String.getWordsFromHTML(): MutableList<String> {
    val wordList = ArrayList<String>()
    // The lazy group stops at the first closing tag, so each paragraph is matched on its own.
    // Without DOT_ALL, a paragraph that spans a line break is not matched.
    val matches = "<p>(.*?)</p>".toRegex().findAll(this)
    matches.forEach { matchResult ->
        val groupValues = matchResult.groupValues
        wordList.add(groupValues[1].trim())
    }
    return wordList
}

fun String.removeDotStart(): String{
    // Strips any run of leading asterisks, bullets, spaces and tabs, so "• \tItem" becomes "Item".
    return this.trimStart{ it == '*' || it == '•' || it ==' ' || it == '\t' }
}

fun String.getListItemsFromHTML(): MutableList<String> {
    val wordList = ArrayList<String>()
    // Follows the same matching rules as getWordsFromHTML, applied to list items.
    val matches = "<li>(.*?)</li>".toRegex().findAll(this)
    matches.forEach { matchResult ->
        val groupValues = matchResult.groupValues
        wordList.add(groupValues[1].trim())
    }
    return wordList
}
