// Stand-in for the Android data-binding runtime (android.databinding, not served by any registry
// here), written from the committed binding classes that call it.
package android.databinding;

/**
 * Supplies binding adapters to generated bindings. The app declares none, so this is empty.
 */
public interface DataBindingComponent {
}
