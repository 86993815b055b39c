/*
 * Function object that closes whichever ToolkitDialog it is invoked with.
 */
package app.menu

import ui.dialog.ToolkitDialog

internal object DismissDialogAction : (ToolkitDialog) -> Unit {
    override fun invoke(dialog: ToolkitDialog) = dialog.dismiss()
}
