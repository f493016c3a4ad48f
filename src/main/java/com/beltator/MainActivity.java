package com.beltator;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    @Override
    protected String getMainComponentName() {
        // Must match the component name registered with AppRegistry in JavaScript.
        return "beltator";
    }
}
