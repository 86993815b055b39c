package androidx.databinding;

/**
 * Generated data-binding glue: the component interface the data binding compiler writes for an
 * app. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
