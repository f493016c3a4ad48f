/*
 * Exposes Android's platform speech recognizer to JavaScript as a React Native module named
 * "MibeNia". JavaScript must call makeSpeechRecognizer before start or stop, because both use the
 * recognizer that call creates. All three post their work to one handler on the main looper, so
 * they run on the main thread in the order they were called. Recognition callbacks go to a
 * MibeNiaListener built with the app event emitter.
 */
package com.mibenia;

import android.content.Intent;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.util.HashMap;
import java.util.Map;

public class MibeNiaModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    /**
     * Bound to the main looper, because SpeechRecognizer must be used from the main thread.
     */
    private final Handler handler;

    /**
     * Null until the first posted makeSpeechRecognizer task runs, and replaced by each later one.
     */
    private SpeechRecognizer speechRecognizer;

    @Override
    public String getName() {
        return "MibeNia";
    }

    /**
     * Nests the platform results key under "SpeechRecognizer", so JavaScript reads it as
     * SpeechRecognizer.RESULTS_RECOGNITION.
     */
    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> constants = new HashMap<String, Object>();
        Map<String, Object> extras = new HashMap<String, Object>();

        extras.put("RESULTS_RECOGNITION", SpeechRecognizer.RESULTS_RECOGNITION);

        constants.put("SpeechRecognizer", extras);

        return constants;
    }

    @ReactMethod
    public void isRecognitionAvailable(final Promise promise) {
        promise.resolve(SpeechRecognizer.isRecognitionAvailable(reactContext));
    }

    @ReactMethod
    public void makeSpeechRecognizer(final Promise promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doMakeSpeechRecognizer(promise);
            }
        });
    }

    private void doMakeSpeechRecognizer(final Promise promise) {
        // Destroys the previous recognizer so that repeated calls leave only one instance alive.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(reactContext);
        speechRecognizer.setRecognitionListener(new MibeNiaListener(
                reactContext.getJSModule(RCTNativeAppEventEmitter.class)));
        // Resolves only after the listener is attached, so awaiting this before start is enough.
        promise.resolve(null);
    }

    @ReactMethod
    public void start() {
        // The intent carries no extras, so the recognizer's default settings apply.
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        handler.post(new Runnable() {
            @Override
            public void run() {
                speechRecognizer.startListening(intent);
            }
        });
    }

    @ReactMethod
    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                speechRecognizer.stopListening();
            }
        });
    }

    public MibeNiaModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.handler = new Handler(reactContext.getMainLooper());
    }
}
