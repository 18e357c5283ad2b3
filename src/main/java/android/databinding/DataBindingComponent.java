package android.databinding;

/**
 * The component handed to every binding of the app. None of the app's layouts uses an instance
 * binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
