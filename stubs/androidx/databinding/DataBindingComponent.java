// Stand-in for androidx.databinding.DataBindingComponent (databinding runtime, not served).
package androidx.databinding;

/** Holds the binding adapters of a component; this app's bindings call static adapters only. */
public interface DataBindingComponent {
}
