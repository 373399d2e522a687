// Stand-in: data-binding library's component (binding adapters); none here.
package androidx.databinding;

public interface DataBindingComponent {
}
