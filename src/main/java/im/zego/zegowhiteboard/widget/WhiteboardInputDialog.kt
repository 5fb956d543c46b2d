/*
 * show stores the graph and the creation flag before showing the dialog, onCreateDialog builds an
 * edit field over that graph, and onDismiss hands the graph to the finish listener. Both listeners
 * are set separately and either may be absent, in which case its call is skipped.
 */
package im.zego.zegowhiteboard.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import im.zego.zegowhiteboard.graph.TextGraph

/**
 * Edits the text of a text graph: each change goes to the graph at once, and closing the dialog
 * finishes the edit (isCreating tells a new text from an edited one).
 */
class WhiteboardInputDialog : DialogFragment() {
    private var onUpdate: ((TextGraph) -> Unit)? = null
    private var onFinish: ((TextGraph, Boolean) -> Unit)? = null
    private var graph: TextGraph? = null
    private var creating = false

    fun setOnTextUpdateListener(listener: (TextGraph) -> Unit) {
        onUpdate = listener
    }

    fun setOnTextFinishListener(listener: (TextGraph, Boolean) -> Unit) {
        onFinish = listener
    }

    fun show(manager: FragmentManager, tag: String, textGraph: TextGraph, isCreating: Boolean) {
        // Ignored while the dialog is already shown, so the first graph stays in place.
        if (isAdded) return
        graph = textGraph
        creating = isCreating
        show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val g = graph
        val edit = EditText(requireContext())
        // After the fragment is recreated the graph field starts out null, so the field opens
        // blank with no watcher and no listener is called.
        if (g != null) {
            edit.setText(g.text)
            edit.setSelection(g.caretIndex())
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Each edit writes the whole text back into the graph before notifying the update
                // listener.
                override fun afterTextChanged(s: Editable) {
                    g.setText(s.toString())
                    onUpdate?.invoke(g)
                }
            })
        }
        // The OK button has no listener of its own; the dialog's default dismissal on click leads
        // to onDismiss.
        return AlertDialog.Builder(requireContext())
            .setView(edit)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val g = graph ?: return
        // Cleared before the call, so the finish listener fires once per shown graph.
        graph = null
        onFinish?.invoke(g, creating)
    }

    override fun dismiss() {
        // Allows dismissing after state is saved and does nothing when the fragment is not added.
        if (isAdded) dismissAllowingStateLoss()
    }
}
