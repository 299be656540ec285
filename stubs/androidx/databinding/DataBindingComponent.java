// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served):
// the empty interface that bindings and mappers take as their component parameter.
package androidx.databinding;

public interface DataBindingComponent {
}
