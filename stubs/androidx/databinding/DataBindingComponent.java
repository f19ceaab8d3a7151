// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates into every app that uses data binding (it lists a getter per class holding instance
// binding adapters). No compiler runs here and the app's mappers bind no layouts, so it has none.
package androidx.databinding;

public interface DataBindingComponent {
}
