/*
 * Stand-in for androidx.databinding.DataBindingComponent, the interface that the data binding
 * compiler generates in each app (no registry serves it). The app declares no binding adapters
 * that take a component, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
