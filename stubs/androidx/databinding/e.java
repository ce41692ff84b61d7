// Stand-in for androidx.databinding.DataBindingComponent (databinding runtime), under the name the bindings use.
package androidx.databinding;

/** Holds the binding adapters of a component; this app's bindings call static adapters only. */
public interface e {
}
