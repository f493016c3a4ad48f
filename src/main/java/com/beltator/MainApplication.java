/*
 * Android application entry point that builds one React Native host per application instance. The
 * host runs with developer support off and registers the core React package plus MibeNiaPackage.
 */
package com.beltator;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.mibenia.MibeNiaPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // MainReactPackage supplies the framework's core modules, and MibeNiaPackage adds the
            // speech-recognition module.
            return Arrays.asList(new MainReactPackage(), new MibeNiaPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
