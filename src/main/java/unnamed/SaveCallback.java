package unnamed;

/**
 * Run by SaveDialog's button.
 */
public interface SaveCallback {

    void onSave();
}
