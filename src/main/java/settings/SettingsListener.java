package settings;

/** The host of the settings window. */
public interface SettingsListener {
    /** Reads the purchase state again and refreshes the ads. */
    void loadPurchaseState();
}
