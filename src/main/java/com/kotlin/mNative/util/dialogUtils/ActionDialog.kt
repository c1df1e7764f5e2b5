/*
 * Shows a titled list of strings in an AlertDialog and reports the tapped position through
 * DialogClickListener.
 */
package com.kotlin.mNative.util.dialogUtils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

interface DialogClickListener {
    fun onItemClick(position: Int)
}

/** A list of actions; picking one gives its position to the listener. */
class ActionDialog : DialogFragment() {

    private var title: String? = null
    private var list: List<String> = emptyList()
    private var listener: DialogClickListener? = null

    /**
     * Must be called before the dialog is created, because onCreateDialog reads these fields once
     * when it builds the dialog.
     */
    fun setData(title: String?, list: ArrayList<String>, listener: DialogClickListener) {
        this.title = title
        this.list = list
        this.listener = listener
    }

    /**
     * The list is copied into an array at build time. setItems dismisses the dialog after a pick,
     * and a null listener makes picks do nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(list.toTypedArray()) { _, position -> listener?.onItemClick(position) }
            .create()
}
