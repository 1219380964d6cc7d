package unnamed;

/**
 * Type of AppConstants fields that no screen here uses.
 */
public class ImageLoader {
}
