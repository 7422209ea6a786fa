package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app (empty when the app declares no
 * binding adapters); the checked-in data-binding classes name it, and code generation stays off.
 */
public interface DataBindingComponent {
}
