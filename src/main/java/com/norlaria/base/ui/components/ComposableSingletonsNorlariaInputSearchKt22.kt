/*
 * Change callback that discards every text it receives, leaving callers' state untouched.
 */
package com.norlaria.base.ui.components

internal object ComposableSingletonsNorlariaInputSearchKt22 : Function1<String, Unit> {

  override fun invoke(it: String) = Unit
}
