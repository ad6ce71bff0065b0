/*
 * Inflates every layout file found under src/main/res/layout through DataBindingUtil with the app
 * theme. It then walks each binding's public instance fields by reflection, recursing into nested
 * bindings, and asserts that each field is non-null and of its declared type.
 */
package com.obnefen.medical.mobilklinik.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnefen.medical.mobilklinik.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every screen inflates its layout through its binding class: each layout of the app binds, and
 * each public view field of its binding holds a view of the declared type.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyLayoutInflatesThroughItsBindingWithEveryFieldBound() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The relative path resolves against the working directory, so the test must run from the
        // module root; otherwise list() returns null and the !! fails.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        // The count is fixed, so adding or removing a layout file means changing this number.
        assertEquals(31, names.size)
        for (name in names) {
            // crash_activity_view is looked up in the zenlevia.android.tools R class and every
            // other name in the app's R.layout; the static field's value is the layout id.
            val layoutId = (if (name == "crash_activity_view") zenlevia.android.tools.R.layout::class.java else R.layout::class.java)
                    .getField(name).getInt(null)
            // The FrameLayout only supplies a parent for layout parameters, since attachToRoot is
            // false.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false, null)
            assertNotNull(name, binding)
            checkFields(name, binding)
        }
    }

    private fun checkFields(name: String, binding: ViewDataBinding) {
        // Fields are checked class by class up the hierarchy, stopping before ViewDataBinding
        // itself. A nested binding is checked under its path, as in layout.field.
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            for (field in type.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }) {
                val value = field.get(binding)
                assertNotNull("$name.${field.name}", value)
                assertTrue("$name.${field.name}", field.type.isInstance(value))
                if (value is ViewDataBinding) checkFields("$name.${field.name}", value)
            }
            type = type.superclass
        }
    }
}
