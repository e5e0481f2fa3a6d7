/*
 * Holds one ServiceImpl, assigned once in the constructor and never reassigned.
 */
package app.data;

public final class SettingsHolder {
    public final ServiceImpl settings;

    public SettingsHolder(ServiceImpl settings) {
        this.settings = settings;
    }
}
