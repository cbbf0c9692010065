package android.databinding;

/**
 * The component that the data binding compiler generates. Every binding adapter here is static
 * (WallpaperHandler's), so it asks for no instances and declares nothing.
 */
public interface DataBindingComponent {
}
