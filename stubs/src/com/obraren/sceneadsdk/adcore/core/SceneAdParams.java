// Stand-in for the ad SDK's SceneAdParams and its builder. The setters keep the obfuscated names
// the app calls. This stand-in uses two of the values (the config callback and the request
// parameters); the rest (ids, keys, pages, versions, switches of the real SDK) are taken and not
// used.
package com.obraren.sceneadsdk.adcore.core;

public class SceneAdParams {
    private SceneAdSdk.b_2 configCallback;
    private d_2 requestParamsSupplier;

    public static Builder builder() {
        return new Builder();
    }

    public SceneAdSdk.b_2 getConfigCallback() {
        return configCallback;
    }

    public d_2 getRequestParamsSupplier() {
        return requestParamsSupplier;
    }

    public static class Builder {
        private final SceneAdParams params = new SceneAdParams();

        /** Called once the SDK is set up, so the app can start its config request. */
        public Builder a(SceneAdSdk.b_2 configCallback) {
            params.configCallback = configCallback;
            return this;
        }

        /** Common request parameters for the SDK's own requests. */
        public Builder a(d_2 requestParamsSupplier) {
            params.requestParamsSupplier = requestParamsSupplier;
            return this;
        }

        // Taken and not used by this stand-in.

        public Builder a(boolean value) {
            return this;
        }

        public Builder a(int value) {
            return this;
        }

        public Builder a(Class<?> value) {
            return this;
        }

        public Builder a(SceneAdSdk.a_2 value) {
            return this;
        }

        /** The app's page-jump listener, an app type, so it is taken as Object. */
        public Builder a(Object value) {
            return this;
        }

        public Builder b(Class<?> value) {
            return this;
        }

        public Builder b(boolean value) {
            return this;
        }

        public Builder b(int value) {
            return this;
        }

        public Builder b(String value) {
            return this;
        }

        public Builder c(Class<?> value) {
            return this;
        }

        public Builder c(String value) {
            return this;
        }

        public Builder d(String value) {
            return this;
        }

        public Builder e(String value) {
            return this;
        }

        public Builder e(boolean value) {
            return this;
        }

        public Builder f(String value) {
            return this;
        }

        public Builder f(boolean value) {
            return this;
        }

        public Builder g(boolean value) {
            return this;
        }

        public Builder j(boolean value) {
            return this;
        }

        public Builder j(String value) {
            return this;
        }

        public Builder k(String value) {
            return this;
        }

        public Builder l(String value) {
            return this;
        }

        public Builder m(String value) {
            return this;
        }

        public Builder n(String value) {
            return this;
        }

        public Builder o(String value) {
            return this;
        }

        public Builder p(String value) {
            return this;
        }

        public Builder q(String value) {
            return this;
        }

        public Builder r(String value) {
            return this;
        }

        public Builder s(String value) {
            return this;
        }

        public Builder u(String value) {
            return this;
        }

        public Builder v(String value) {
            return this;
        }

        public Builder z(String value) {
            return this;
        }

        public Builder A(String value) {
            return this;
        }

        public Builder B(String value) {
            return this;
        }

        public Builder E(String value) {
            return this;
        }

        public Builder F(String value) {
            return this;
        }

        public Builder G(String value) {
            return this;
        }

        public Builder H(String value) {
            return this;
        }

        public Builder I(String value) {
            return this;
        }

        public Builder J(String value) {
            return this;
        }

        public Builder P(String value) {
            return this;
        }

        public Builder Q(String value) {
            return this;
        }

        public Builder T(String value) {
            return this;
        }

        public Builder U(String value) {
            return this;
        }

        public SceneAdParams a() {
            return params;
        }
    }
}
