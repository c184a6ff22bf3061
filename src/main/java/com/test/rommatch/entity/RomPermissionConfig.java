/*
 * Mutable holder describing how a ROM was matched and which AutoPermission entries apply to it,
 * built either through the all-fields constructor or through the fluent Builder. Both paths store
 * the given values as they are, including the permissions map reference, with no validation and no
 * defaults beyond Java's zero values in the Builder.
 */
package com.test.rommatch.entity;

import java.util.Map;

public class RomPermissionConfig {
    /**
     * Nothing here ties matched to autoRequired; they are independent flags set by whoever builds
     * the config.
     */
    private boolean matched;
    private boolean autoRequired;
    private String romName;
    private String romVersion;
    private String brand;
    private int sdkVersion;
    /**
     * Keyed by Integer; the map is held by reference, so changes made through getPermissions or
     * through the caller's own map are seen by every holder of this config.
     */
    private Map<Integer, AutoPermission> permissions;

    /**
     * Argument order matches the Builder's build call; romName, romVersion and brand are adjacent
     * Strings, so swapped arguments still compile.
     */
    public RomPermissionConfig(boolean matched, boolean autoRequired, String romName, String romVersion,
                               String brand, int sdkVersion, Map<Integer, AutoPermission> permissions) {
        this.matched = matched;
        this.autoRequired = autoRequired;
        this.romName = romName;
        this.romVersion = romVersion;
        this.brand = brand;
        this.sdkVersion = sdkVersion;
        this.permissions = permissions;
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean isAutoRequired() {
        return autoRequired;
    }

    public void setAutoRequired(boolean autoRequired) {
        this.autoRequired = autoRequired;
    }

    public String getRomName() {
        return romName;
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Returns the stored map itself, which is null if none was set.
     */
    public Map<Integer, AutoPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(Map<Integer, AutoPermission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Fields that are not set stay false, null or 0 in the built config.
     */
    public static class Builder {
        private boolean matched;
        private boolean autoRequired;
        private String romName;
        private String romVersion;
        private String brand;
        private int sdkVersion;
        private Map<Integer, AutoPermission> permissions;

        public Builder withMatched(boolean matched) {
            this.matched = matched;
            return this;
        }

        public Builder withAutoRequired(boolean autoRequired) {
            this.autoRequired = autoRequired;
            return this;
        }

        public Builder withRomName(String romName) {
            this.romName = romName;
            return this;
        }

        public Builder withRomVersion(String romVersion) {
            this.romVersion = romVersion;
            return this;
        }

        public Builder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder withSdkVersion(int sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder withPermissions(Map<Integer, AutoPermission> permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Each call makes a new config from the current Builder values; configs built from one
         * Builder share its permissions map.
         */
        public RomPermissionConfig build() {
            return new RomPermissionConfig(matched, autoRequired, romName, romVersion, brand, sdkVersion, permissions);

        }
    }
}
