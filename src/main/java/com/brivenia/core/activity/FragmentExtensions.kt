package com.brivenia.core.activity

import androidx.fragment.app.Fragment
import com.brivenia.core.R

/**
 * Adds [fragment] over the current screens in the host's one fragment container.
 */
fun Fragment.addFragment(fragment: Fragment, addToBackStack: Boolean = true) {
    // A fragment that is not attached to an activity adds nothing and returns silently.
    val transaction = activity?.supportFragmentManager?.beginTransaction() ?: return
    transaction.add(R.id.core_fragment_container, fragment)
    // The back-stack entry is named after the added fragment's class.
    if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
    transaction.commit()
}
