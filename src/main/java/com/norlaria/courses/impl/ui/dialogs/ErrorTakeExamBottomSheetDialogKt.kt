/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.norlaria.courses.impl.ui.dialogs

class ErrorTakeExamBottomSheetDialogKt
